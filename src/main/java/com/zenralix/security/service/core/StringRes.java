/*
 * Re-exports string resource ids from the app's R class under the same names. They cover titles
 * for app states and permissions, detail labels, provider messages and rule messages, so code in
 * this package can refer to them as StringRes fields. There is no logic here, only constants.
 */
package com.zenralix.security.service.core;

import com.zenralix.security.iunios.R;

public final class StringRes
{
    /**
     * Each value equals the R.string field of the same name, so removing or renaming that string
     * resource breaks this file at compile time. The ints are ids, and the text comes from
     * resolving them against a Context's Resources.
     */
    public static final int access_title = R.string.access_title;
    public static final int allowed_network_title = R.string.allowed_network_title;
    public static final int app_flag_title = R.string.app_flag_title;
    public static final int app_mode_title = R.string.app_mode_title;
    public static final int auto_run_title = R.string.auto_run_title;
    public static final int background_title = R.string.background_title;
    public static final int block_intent_title = R.string.block_intent_title;
    public static final int clear_app_title = R.string.clear_app_title;
    /**
     * Fields run in alphabetical order by name, as here where the detail_ group sits between
     * clear_app_title and exempt_title, and new entries should keep that order.
     */
    public static final int detail_code_label = R.string.detail_code_label;
    public static final int detail_content_label = R.string.detail_content_label;
    public static final int detail_first_label = R.string.detail_first_label;
    public static final int detail_second_label = R.string.detail_second_label;
    public static final int detail_second_missing = R.string.detail_second_missing;
    public static final int detail_title = R.string.detail_title;
    public static final int exempt_title = R.string.exempt_title;
    public static final int gps_provider_message = R.string.gps_provider_message;
    public static final int hidden_title = R.string.hidden_title;
    public static final int locked_title = R.string.locked_title;
    public static final int monitored_change_message = R.string.monitored_change_message;
    public static final int monitored_change_title = R.string.monitored_change_title;
    public static final int monitored_title = R.string.monitored_title;
    public static final int network_secondary_title = R.string.network_secondary_title;
    public static final int network_title = R.string.network_title;
    public static final int number_title = R.string.number_title;
    public static final int other_provider_message = R.string.other_provider_message;
    public static final int permission_others_title = R.string.permission_others_title;
    public static final int permission_owner_shared_title = R.string.permission_owner_shared_title;
    public static final int permission_owner_title = R.string.permission_owner_title;
    public static final int permission_title = R.string.permission_title;
    public static final int protected_title = R.string.protected_title;
    public static final int provider_message = R.string.provider_message;
    public static final int provider_title = R.string.provider_title;
    public static final int restricted_title = R.string.restricted_title;
    /**
     * The rule_ group has five message ids (any, exact, host, init and listen), and each needs its
     * own string resource.
     */
    public static final int rule_any_message = R.string.rule_any_message;
    public static final int rule_exact_message = R.string.rule_exact_message;
    public static final int rule_host_message = R.string.rule_host_message;
    public static final int rule_init_message = R.string.rule_init_message;
    public static final int rule_listen_message = R.string.rule_listen_message;
    public static final int run_in_background_title = R.string.run_in_background_title;
    public static final int send_broadcast_title = R.string.send_broadcast_title;
    public static final int start_activity_title = R.string.start_activity_title;
    public static final int start_service_title = R.string.start_service_title;
    public static final int suspicious_title = R.string.suspicious_title;
    public static final int system_app_title = R.string.system_app_title;
    public static final int tracked_title = R.string.tracked_title;
    public static final int trusted_title = R.string.trusted_title;
    public static final int unknown_host = R.string.unknown_host;
    /**
     * whitelist_title is the last entry in that order. The class is final and holds only static
     * fields, so no instance is ever needed to read them.
     */
    public static final int whitelist_title = R.string.whitelist_title;
}
