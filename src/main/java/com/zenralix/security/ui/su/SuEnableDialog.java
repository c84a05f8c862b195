/*
 * Shows a full-screen su prompt whose text and button actions depend on the launching intent. A
 * true extra_su_disabled shows the unavailable message. With no extra_pkg_uid, it offers to turn
 * the su service on, and only that accept button writes a preference. With a uid, the app is
 * looked up and its label fills the message. Every button and the back key end by finishing the
 * activity.
 */
package com.zenralix.security.ui.su;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zenralix.security.iunios.R;
import com.zenralix.security.utility.AppInfo;
import com.zenralix.security.utility.PrivacyAppInfo;

public class SuEnableDialog extends Activity {
    private PrivacyAppInfo pkgInfo;
    private Button rejectButton;
    private Button acceptButton;
    private TextView titleView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_su_dialog);
        // A transparent background and MATCH_PARENT in both dimensions let the dialog layout cover
        // the whole window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        titleView = (TextView) findViewById(R.id.event_title);
        rejectButton = (Button) findViewById(R.id.reject);
        acceptButton = (Button) findViewById(R.id.accept);
        if (getIntent().getBooleanExtra("extra_su_disabled", false)) {
            titleView.setText(R.string.Su_Unavailable);
            rejectButton.setText(android.R.string.cancel);
            acceptButton.setText(android.R.string.ok);
            rejectButton.setOnClickListener(new UnavailableCancelListener(this));
            acceptButton.setOnClickListener(new UnavailableOkListener(this));
            return;
        }
        // -1 is the default when the extra is absent and selects the generic enable prompt.
        int uid = getIntent().getIntExtra("extra_pkg_uid", -1);
        if (uid == -1) {
            titleView.setText(R.string.Dashboard_Su_Enable_Content);
            rejectButton.setText(android.R.string.cancel);
            acceptButton.setText(android.R.string.ok);
            rejectButton.setOnClickListener(new CancelClickListener(this));
            acceptButton.setOnClickListener(new EnableSuClickListener(this));
            return;
        }
        // A lookup exception is swallowed, leaving pkgInfo null, which the next check treats like
        // an unknown uid by closing at once.
        try {
            this.pkgInfo = AppInfo.getAppInfoByUid(this, uid);
        } catch (Exception e) {
        }
        if (this.pkgInfo == null) {
            finish();
            return;
        }
        titleView.setText(getString(R.string.Su_Enable_Dialog, this.pkgInfo.getLabel()));
        rejectButton.setText(android.R.string.cancel);
        acceptButton.setText(android.R.string.ok);
        rejectButton.setOnClickListener(new CloseClickListener(this));
        acceptButton.setOnClickListener(new DismissClickListener(this));
    }
}
