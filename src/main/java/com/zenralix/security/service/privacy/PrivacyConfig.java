/*
 * Builds the privacy policy and keeps the default action of each permission in step across
 * processes. buildPolicyConfig combines fixed content rules with the default level and status of
 * every Permission into a PolicyConfig. setDefaultAction stores a level both in Permission and in
 * the default_actions JSON preference, then broadcasts it. DefaultActionReceiver in other
 * processes then reloads the JSON through restoreDefaultActions. init wires up the receiver and
 * applies the stored levels, and in hips mode it also starts HipsManager.
 */
package com.zenralix.security.service.privacy;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.zenralix.security.Preferences;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.ipc2.PolicyConfig;
import com.zenralix.security.service.core.ipc2.Rule;
import com.zenralix.security.service.core.ipc2.RuleSet;
import com.zenralix.security.service.core.ipc2.RuleSetBuilder;
import com.zenralix.security.service.core.ipc2.Tag;
import com.zenralix.security.service.core.sdk.PackageScanManager;
import com.zenralix.security.service.core.sdk.storage.AppInfo;
import com.zenralix.security.service.manager.LocalBroadcastManager;

import org.json.JSONObject;

public final class PrivacyConfig {
    public static int actionAllow;
    public static int actionAsk;
    public static int actionDeny;

    static {
        actionDeny = 0;
        actionAsk = 1;
        actionAllow = actionAsk;
    }

    static PolicyConfig buildPolicyConfig() {
        RuleSetBuilder newBuilder = RuleSet.newBuilder();
        newBuilder.addRules(Rule.newBuilder().setName("com.android.contacts").setValues("*").setFlag(8).setFlag2(true).setEnabled(true));
        newBuilder.addRules(Rule.newBuilder().setName("contacts").setValues("*").setFlag(8).setFlag2(true).setEnabled(true));
        newBuilder.addRules(Rule.newBuilder().setName("call_log").setValues("*").setFlag(16).setFlag2(true).setEnabled(true));
        newBuilder.addRules(Rule.newBuilder().setName("sms").setValues("*").setFlag(4).setFlag2(true).setEnabled(true));
        newBuilder.addRules(Rule.newBuilder().setName("mms").setValues("*").setFlag(262144).setFlag2(true).setEnabled(true));
        newBuilder.addRules(Rule.newBuilder().setName("mms-sms").setValues("*").setFlag(4).setFlag2(true).setEnabled(true));
        newBuilder.addRules(Rule.newBuilder().setName("settings").setValues("system").setFlag(8192).setFlag2(true).setEnabled(true));
        newBuilder.addTags(Tag.newBuilder().setName("PUT_system").setCount(8192).setEnabled(false));
        long levelBits = 0;
        long statusBits = 0;
        // Two bits per permission, placed by the index of the permission's id bit.
        for (Permission permission : Permission.getAll().getPermissions()) {
            // Only the lowest set bit of the id counts. For example, id 8 has three trailing
            // zeros, so its level goes in bits 6 and 7. An int id has at most 32 bit positions, so
            // the shift stays below 64. A value above 3 would reach into the next permission's
            // pair.
            levelBits |= ((long) permission.getDefaultLevel()) << (Integer.numberOfTrailingZeros(permission.getId()) * 2);
            statusBits |= ((long) permission.getStatus()) << (Integer.numberOfTrailingZeros(permission.getId()) * 2);
        }
        return PolicyConfig.newBuilder().setRuleSet(newBuilder).setFlagOne(levelBits).setFlagTwo(statusBits).setFlagSix(false).build();
    }

    public static void setDefaultAction(int id, int level) {
        JSONObject jSONObject;
        try {
            // A missing or unparsable preference starts a new, empty object, which drops whatever
            // was stored before.
            jSONObject = new JSONObject(Preferences.getString("default_actions"));
        } catch (Exception e) {
            jSONObject = new JSONObject();
        }
        // The level in memory changes before saving, and it stays changed even if saving fails.
        Permission.updatePermissionLevel(id, level);
        try {
            // Keys are the decimal id. For example, id 8 with level 1 stores "8":1, which
            // restoreDefaultActions looks up the same way.
            jSONObject.put(Integer.toString(id), level);
            Preferences.setString("default_actions", jSONObject.toString());
        } catch (Exception e2) {
        }
        // The broadcast is sent even when saving failed. Receivers in other processes then reload
        // from the preference, not from the extras.
        LocalBroadcastManager.getInstance().sendBroadcast( new Intent("com.zenralix.security.intent.default_action").putExtra("pid", Process.myPid()).putExtra("permId", id).putExtra("action", level));
    }

    public static void init(Application application, boolean hips) {
        DefaultActionReceiver defaultActionReceiver = new DefaultActionReceiver(hips);
        if (hips) {
            Preferences.registerListener(new ForgeReportListener());
        }
        LocalBroadcastManager.getInstance().registerReceiver(defaultActionReceiver, "com.zenralix.security.intent.default_action");
        Permission.disableFlags(actionDeny);
        Permission.getAll().getPermission(128).markDone();
        Permission.getAll().getPermission(256).markDone();
        // Runs after the markDone calls, so stored per-id levels are what remain.
        restoreDefaultActions();
        AppInfo.register(new AppInfo("shell", "Interactive Shell", "android", Process.SHELL_UID));
        if (hips) {
            // The PrivacySdkHolder builds its policy once, when it is constructed here.
            new HipsManager(new PackageScanManager(new PrivacySdkHolder(application)));
        }
    }

    /**
     * Applies each stored level to the permission with the same id, and ignores keys that match no
     * permission. A missing or invalid preference, or a value that is not a number, stops the loop
     * silently, possibly after some levels were already applied.
     */
    static void restoreDefaultActions() {
        try {
            JSONObject jSONObject = new JSONObject(Preferences.getString("default_actions"));
            for (Permission permission : Permission.getAll().getPermissions()) {
                String toString = Integer.toString(permission.getId());
                if (jSONObject.has(toString)) {
                    permission.setDefaultLevel(jSONObject.getInt(toString));
                }
            }
        } catch (Exception e) {
        }
    }
}
