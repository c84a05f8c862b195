/*
 * A preference listener that, when the changed entry has the forge_sendreport key, rebuilds the
 * privacy policy and sends its bytes through HipsManager.
 */
package com.zenralix.security.service.privacy;

import com.zenralix.security.PrefEntry;
import com.zenralix.security.PrefListener;

final class ForgeReportListener implements PrefListener {
    ForgeReportListener() {
    }

    @Override
    public final void onPrefChanged(PrefEntry pref) {
        if (pref.hasKey("forge_sendreport")) {
            HipsManager.dispatchPayload(PrivacyConfig.buildPolicyConfig().toByteArray());
        }
    }
}
