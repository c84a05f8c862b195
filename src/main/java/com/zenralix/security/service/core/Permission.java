/*
 * Builds a fixed catalog of static Permission entries, each with a single-bit id, title, label and
 * description string resources, a default level, a NotifyLevel set and the Android permission
 * names it stands for. The entries are gathered into four PermissionGroups in GROUPS and into
 * ALL_GROUPS, which is used for lookup by id. The static methods work on this shared catalog under
 * the class lock: disableFlags hides bits from every group, findGroup and listVisible pick groups
 * by their current mask, and updatePermissionLevel changes an entry's default level through
 * ALL_GROUPS. Per-entry state, defaultLevel and status, is changed by instance methods that take
 * no lock.
 */
package com.zenralix.security.service.core;

import android.content.Context;

import com.zenralix.security.service.Strings;

import java.util.ArrayList;

public final class Permission extends Level {
    private final int descriptionRes;
    private final LevelSet handler;
    private final String[] permissions;
    private final int permissionLabelRes;
    private int defaultLevel;
    private int status;
    /**
     * Constructor arguments run in this order: id, title, label and description resources,
     * starting default level, level set, then the Android permission names. Every id in this
     * catalog is a distinct power of two, so a group mask is the OR of its members' ids.
     */
    private static final Permission SEND_SMS = new Permission(1, Strings.send_sms_title, Strings.send_sms_label, Strings.send_sms_description, 2, NotifyLevel.allLevels, "android.permission.SEND_SMS");
    /**
     * No permission names follow the level set, so the varargs array is empty and getPermissions
     * returns a zero-length array. SU and FLAG_268435456 are built the same way.
     */
    private static final Permission SEND_INTENT = new Permission(524288, Strings.flag_524288_title, Strings.flag_524288_label, Strings.flag_524288_description, 2, NotifyLevel.allLevels);
    private static final Permission CALL_PHONE = new Permission(2, Strings.call_phone_title, Strings.call_phone_label, Strings.call_phone_description, 2, NotifyLevel.allLevels, "android.permission.CALL_PHONE", "android.permission.MODIFY_PHONE_STATE");
    private static final Permission PROCESS_OUTGOING_CALLS = new Permission(1024, Strings.process_outgoing_calls_title, Strings.process_outgoing_calls_label, Strings.process_outgoing_calls_description, 3, NotifyLevel.allLevels, "android.permission.PROCESS_OUTGOING_CALLS");
    private static final Permission MODIFY_AUDIO_SETTINGS = new Permission(2048, Strings.modify_audio_settings_title, Strings.modify_audio_settings_label, Strings.modify_audio_settings_description, 2, NotifyLevel.allLevels, "android.permission.MODIFY_AUDIO_SETTINGS");
    private static final Permission READ_SMS = new Permission(4, Strings.read_sms_title, Strings.read_sms_label, Strings.read_sms_description, 2, NotifyLevel.allLevels, "android.permission.READ_SMS", "android.permission.WRITE_SMS");
    private static final Permission READ_CONTACTS = new Permission(8, Strings.read_contacts_title, Strings.read_contacts_label, Strings.read_contacts_description, 2, NotifyLevel.allLevels, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
    /**
     * Shares its Android permissions with READ_CONTACTS but has its own id, so each one is toggled
     * on its own. READ_MMS and INTERNET_256 follow the same pattern.
     */
    private static final Permission READ_CALL_LOG = new Permission(16, Strings.contacts_flag_16_title, Strings.contacts_flag_16_label, Strings.contacts_flag_16_description, 2, NotifyLevel.allLevels, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
    private static final Permission READ_MMS = new Permission(262144, Strings.sms_flag_262144_title, Strings.sms_flag_262144_label, Strings.sms_flag_262144_description, 2, NotifyLevel.allLevels, "android.permission.READ_SMS", "android.permission.WRITE_SMS");
    private static final Permission LOCATION = new Permission(32, Strings.location_title, Strings.location_label, Strings.location_description, 2, NotifyLevel.allLevels, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    private static final Permission READ_PHONE_STATE = new Permission(64, Strings.read_phone_state_title, Strings.read_phone_state_label, Strings.read_phone_state_description, 3, NotifyLevel.allLevels, "android.permission.READ_PHONE_STATE");
    private static final Permission INTERNET_128 = new Permission(128, Strings.internet_128_title, Strings.internet_128_label, Strings.internet_128_description, 3, NotifyLevel.allLevels, "android.permission.INTERNET");
    private static final Permission INTERNET_256 = new Permission(256, Strings.internet_256_title, Strings.internet_256_label, Strings.internet_256_description, 3, NotifyLevel.allLevels, "android.permission.INTERNET");
    private static final Permission CAMERA = new Permission(4096, Strings.camera_title, Strings.camera_label, Strings.camera_description, 2, NotifyLevel.allLevels, "android.permission.CAMERA");
    private static final Permission RECORD_AUDIO = new Permission(131072, Strings.record_audio_title, Strings.record_audio_label, Strings.record_audio_description, 2, NotifyLevel.allLevels, "android.permission.RECORD_AUDIO");
    private static final Permission SU = new Permission(512, Strings.flag_512_title, Strings.flag_512_label, Strings.flag_512_description, 2, NotifyLevel.allLevels);
    private static final Permission WRITE_SETTINGS = new Permission(8192, Strings.write_settings_title, Strings.write_settings_label, Strings.write_settings_description, 3, NotifyLevel.allLevels, "android.permission.WRITE_SETTINGS");
    private static final Permission WRITE_SETTINGS_65536 = new Permission(65536, Strings.write_settings_title, Strings.write_settings_label, Strings.write_settings_description, 3, NotifyLevel.allLevels, "android.permission.WRITE_SETTINGS");
    private static final Permission CHANGE_NETWORK_STATE = new Permission(1048576, Strings.change_network_state_title, Strings.change_network_state_label, Strings.change_network_state_description, 3, NotifyLevel.allLevels, "android.permission.CHANGE_NETWORK_STATE");
    private static final Permission CHANGE_WIFI_STATE = new Permission(2097152, Strings.change_wifi_state_title, Strings.change_wifi_state_label, Strings.change_wifi_state_description, 3, NotifyLevel.allLevels, "android.permission.CHANGE_WIFI_STATE");
    private static final Permission BLUETOOTH_ADMIN = new Permission(4194304, Strings.bluetooth_admin_title, Strings.bluetooth_admin_label, Strings.bluetooth_admin_description, 3, NotifyLevel.allLevels, "android.permission.BLUETOOTH_ADMIN");
    /**
     * Passes 0 for all three string resources and uses NotifyLevel.filteredLevels instead of
     * allLevels. It belongs to none of the four groups and appears only in the ALL_GROUPS member
     * list.
     */
    private static final Permission NOTIFICATION = new Permission(32768, 0, 0, 0, 3, NotifyLevel.filteredLevels);
    private static final Permission FLAG_268435456 = new Permission(268435456, Strings.flag_268435456_title, Strings.flag_268435456_label, Strings.flag_268435456_description, 3, NotifyLevel.allLevels);
    /**
     * The mask is the OR of its nine members' ids: 4+8+16+32+64+4096+8192+131072+262144 = 405628.
     */
    private static final PermissionGroup GROUP_A = new PermissionGroup(405628, Strings.group_a_title, READ_SMS, READ_CONTACTS, READ_CALL_LOG, LOCATION, READ_PHONE_STATE, RECORD_AUDIO, CAMERA, WRITE_SETTINGS, READ_MMS);
    /**
     * The mask is likewise the sum of its nine ids:
     * 1+2+1024+2048+524288+1048576+2097152+4194304+268435456 = 276302851.
     */
    private static final PermissionGroup GROUP_B = new PermissionGroup(276302851, Strings.group_b_title, SEND_SMS, CALL_PHONE, PROCESS_OUTGOING_CALLS, MODIFY_AUDIO_SETTINGS, SEND_INTENT, CHANGE_NETWORK_STATE, CHANGE_WIFI_STATE, BLUETOOTH_ADMIN, FLAG_268435456);
    /**
     * 128|256 = 384. GROUP_D holds only bit 512.
     */
    private static final PermissionGroup GROUP_C = new PermissionGroup(384, Strings.group_c_title, INTERNET_128, INTERNET_256);
    private static final PermissionGroup GROUP_D = new PermissionGroup(512, Strings.group_d_title, SU);
    /**
     * The order here sets the order listVisible returns and which group findGroup picks when two
     * current masks are equal.
     */
    private static final PermissionGroup[] GROUPS = new PermissionGroup[] { GROUP_A, GROUP_B, GROUP_C, GROUP_D };
    /**
     * The mask is the union of the four group masks: 405628|276302851|384|512 = 276709375.
     * NOTIFICATION is listed as a member, but bit 32768 is not in the mask. So getPermission can
     * still find it, while getLevel never reports it.
     */
    private static final PermissionGroup ALL_GROUPS = new PermissionGroup(276709375, 0, new Permission[] { SEND_SMS, CALL_PHONE, SEND_INTENT, PROCESS_OUTGOING_CALLS, MODIFY_AUDIO_SETTINGS, READ_SMS, READ_MMS, READ_CONTACTS, READ_CALL_LOG, LOCATION, READ_PHONE_STATE, INTERNET_128, INTERNET_256, SU, WRITE_SETTINGS, RECORD_AUDIO, CAMERA, CHANGE_NETWORK_STATE, CHANGE_WIFI_STATE, BLUETOOTH_ADMIN, NOTIFICATION, FLAG_268435456 });
    
    /**
     * status starts at 0. defaultLevel holds the starting level until setDefaultLevel replaces it.
     */
    private Permission(final int id, final int titleRes, final int permissionLabelRes, final int descriptionRes, final int defaultLevel, final LevelSet handler, final String... permissions) {
        super(id, titleRes);
        this.permissionLabelRes = permissionLabelRes;
        this.descriptionRes = descriptionRes;
        this.defaultLevel = defaultLevel;
        this.handler = handler;
        this.permissions = permissions;
        this.status = 0;
    }
    
    /**
     * Looks the entry up among the active members of ALL_GROUPS, so the id must be present and not
     * hidden by disableFlags. Otherwise getPermission returns null and dereferencing it throws
     * NullPointerException. A level of 0 is stored as 3 by setDefaultLevel.
     */
    public static final synchronized void updatePermissionLevel(final int id, final int level) {
        Permission.ALL_GROUPS.getPermission(id).setDefaultLevel(level);
    }
    
    /**
     * Each group rebuilds its active members from its full list, so masks do not pile up across
     * calls. For example, disableFlags(512) empties GROUP_D and makes its mask 0, and a later
     * disableFlags(0) makes every member active again. ALL_GROUPS is updated too, so lookups by id
     * stop finding hidden entries.
     */
    public static final synchronized void disableFlags(final int mask) {
        for (int length = Permission.GROUPS.length, i = 0; i < length; ++i) {
            Permission.GROUPS[i].applyMask(mask);
        }
        Permission.ALL_GROUPS.applyMask(mask);
    }
    
    /**
     * Compares n with each group's current, masked value rather than its original mask, and
     * returns the first match in GROUPS order or null. After disableFlags(128), GROUP_C reports
     * 256, so findGroup(384) gives null and findGroup(256) gives GROUP_C.
     */
    public static final synchronized PermissionGroup findGroup(final int n) {
        PermissionGroup permissionGroup = null;
        for (int i = 0; i < Permission.GROUPS.length; ++i) {
            if (Permission.GROUPS[i].getLevel() == n) {
                permissionGroup = Permission.GROUPS[i];
                break;
            }
        }
        return permissionGroup;
    }
    
    /**
     * Returns a new list on each call holding the groups whose current mask is not 0, in GROUPS
     * order. A group whose every bit was passed to disableFlags is left out.
     */
    public static final synchronized ArrayList listVisible() {
        final ArrayList<PermissionGroup> list = new ArrayList<PermissionGroup>();
        for (final PermissionGroup permissionGroup : Permission.GROUPS) {
            if (permissionGroup.getLevel() != 0) {
                list.add(permissionGroup);
            }
        }
        return list;
    }
    
    /**
     * Returns the shared ALL_GROUPS object itself, so its active members reflect every earlier
     * disableFlags call.
     */
    public static final synchronized PermissionGroup getAll() {
        return Permission.ALL_GROUPS;
    }
    
    public final int getPermissionLabelRes() {
        return this.permissionLabelRes;
    }
    
    public final String getPermissionLabel(final Context context) {
        return context.getString(this.permissionLabelRes);
    }
    
    /**
     * The extra arguments fill the format placeholders of the description resource, as
     * Context.getString(int, Object...) does.
     */
    public final String getDescription(final Context context, final Object... array) {
        return context.getString(this.descriptionRes, array);
    }
    
    /**
     * A value of 0 is stored as 3, so defaultLevel never holds 0. Any other value, including a
     * negative one, is kept as given.
     */
    public final void setDefaultLevel(int level) {
        if (level == 0) {
            level = 3;
        }
        this.defaultLevel = level;
    }
    
    public final int getDescriptionRes() {
        return this.descriptionRes;
    }
    
    public final int getDefaultLevel() {
        return this.defaultLevel;
    }
    
    public final int getStatus() {
        return this.status;
    }
    
    /**
     * Sets status to 3. Status starts at 0 and nothing else here changes it, so once marked it
     * stays 3.
     */
    public final void markDone() {
        this.status = 3;
    }
    
    /**
     * Returns the set given at construction: filteredLevels for NOTIFICATION and allLevels for
     * every other entry.
     */
    public final LevelSet getHandler() {
        return this.handler;
    }
    
    /**
     * Returns the internal array, not a copy, so a caller's writes change the entry's permission
     * names for everyone.
     */
    public final String[] getPermissions() {
        return this.permissions;
    }
}
