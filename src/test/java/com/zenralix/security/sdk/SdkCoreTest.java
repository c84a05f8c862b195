/*
 * Drives the SDK bridge and the hook handler against Robolectric's package manager: setUp takes
 * the bridge from HipsManager, creates the SecurityService the application started, and only then
 * asks a HookHost for the hooks. Helpers install a package with its requests granted, rewrite one
 * permission level, collect local broadcasts and fetch a package's events newest first. Each test
 * scans a package before hooking it, then checks the stored record, the logged events, the config
 * rules or the broadcasts, idling the main looper before reading local broadcasts.
 */
package com.zenralix.security.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.protobuf.UnknownFieldSet;
import com.zenralix.security.host.HookHost;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.ipc2.HipsController;
import com.zenralix.security.service.core.ipc2.PackageRule;
import com.zenralix.security.service.core.ipc2.PermissionConfig;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.controllers.IAppController;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.core.sdk.storage.SignatureUtil;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.privacy.HipsManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The SDK as the app builds it at start; the handler is reached as a hook host gets it, from the
 * service the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    private static final String PKG = "com.example.texter";

    private Application app;
    private SDKBridge sdk;
    private HipsController hooks;
    /**
     * install pre-increments this, so the first package gets uid 10101; JUnit builds a new
     * instance per test, so each test starts over from 10100.
     */
    private int uid = 10100;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sdk = HipsManager.fetchSdkInstance();
        HookHost host = new HookHost();
        // Built from the start intent the application queued; the hooks are read from the host
        // only after this, since the handler comes from that service.
        Robolectric.buildService(SecurityService.class, shadowOf(app).getNextStartedService()).create();
        hooks = host.hooks();
    }

    /** Installs an app granted what it requests and with its APK path, as on a device. */
    private void install(String pkg, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = ++uid;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Grants are keyed by uid, which the pre-increment above left equal to this package's uid.
        shadowOf(app).grantPermissions(0, uid, permissions);
    }

    /**
     * Only intents sent after registration are collected, and callers idle the main looper before
     * reading the list.
     */
    private List<Intent> listen(String action) {
        final List<Intent> heard = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, "com.zenralix.security.intent." + action);
        return heard;
    }

    /**
     * The whole record is loaded and saved back, so the package's other levels and its mask are
     * kept; the assert fails the test if the save is refused.
     */
    private void setLevel(String pkg, int permId, int level) {
        PermissionBits bits = sdk.loadPermissionRecord(pkg);
        bits.setLevel(permId, level);
        assertTrue(sdk.savePermissionState(pkg, bits));
    }

    private EventLog[] logs(String pkg) {
        // Only the package part of the clause is set; _id DESC puts the most recently appended
        // event at index 0.
        return sdk.queryEventLogs(EventLog.buildWhereClause(new String[] { pkg }, null, null, null, null).toString(), "_id DESC");
    }

    @Test
    public void scanRecordsRequestedPermissionsAndAnnouncesPackage() {
        install(PKG, 0, "android.permission.SEND_SMS", "android.permission.INTERNET");
        List<Intent> added = listen("package_add");
        assertTrue(sdk.scanPackage(PKG));
        shadowOf(Looper.getMainLooper()).idle();
        PermissionBits bits = sdk.loadPermissionRecord(PKG);
        // SEND_SMS, both INTERNET entries, and notifications, which every user app gets
        assertEquals(1 | 128 | 256 | 32768, bits.getPermissionMask());
        assertFalse(bits.isTrusted());
        assertEquals(1, added.size());
        assertEquals(PKG, added.get(0).getStringExtra("pkg_name"));
        // The announcement carries the record byte for byte as the store serializes it.
        assertArrayEquals(bits.serialize(), added.get(0).getByteArrayExtra("package"));
    }

    @Test
    public void savedLevelReadsBackAndIsAnnounced() {
        install(PKG, 0, "android.permission.SEND_SMS");
        sdk.scanPackage(PKG);
        List<Intent> changed = listen("package_permission");
        // Listening starts after the scan, so only this change is counted; it sets permission 1 to
        // level 1.
        setLevel(PKG, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sdk.loadPermissionRecord(PKG).getLevel(1));
        assertEquals(1, changed.size());
        assertEquals(1, changed.get(0).getIntExtra("permId", 0));
    }

    @Test
    public void appendedEventIsFoundByItsClauseAndDeleted() {
        long now = System.currentTimeMillis();
        assertTrue(sdk.appendEvent(new EventLog(PKG, 1, now, "t", "m", 1, new byte[0])) >= 0);
        sdk.appendEvent(new EventLog("com.example.other", 1, now, "o", "m", 1, new byte[0]));
        // The clause repeats the package, the 1 and the timestamp the event was built with; the
        // other package's event shares the rest and is excluded by package alone.
        String where = EventLog.buildWhereClause(new String[] { PKG }, new int[] { 1 }, now, now, 1).toString();
        EventLog[] found = sdk.queryEventLogs(where, null);
        assertEquals(1, found.length);
        assertEquals("t", found[0].getTitle());
        assertEquals(1, sdk.deleteEvents(where));
        assertEquals(0, sdk.queryEventLogs(where, null).length);
        assertEquals(1, logs("com.example.other").length);
    }

    @Test
    public void sentPduIsDecodedIntoTheLoggedEvent() throws Exception {
        install(PKG, 0, "android.permission.SEND_SMS");
        sdk.scanPackage(PKG);
        // SMS-SUBMIT without its SMSC part: to +8613800138000 (13 digits, international), GSM 7-bit
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[] { 1, 0, 13, (byte) 0x91, 0x68, 0x31, 0x08, 0x10, (byte) 0x83, 0, (byte) 0xF0, 0, 0 });
        String text = "Hello world 42";
        pdu.write(text.length());
        // Packs the text as 7-bit septets, low bits first: each char goes in above the pending
        // bits and every full octet is written out. For "He", 'H' (72) waits as 7 bits; 'e' (101)
        // shifted by 7 is 12928, pending becomes 13000, octet 0xC8 is written and 50 is kept as 6
        // bits.
        int bits = 0, count = 0;
        for (char c : text.toCharArray()) {
            bits |= c << count;
            for (count += 7; count >= 8; count -= 8, bits >>>= 8)
                pdu.write(bits);
        }
        if (count > 0)
            pdu.write(bits);
        // A null service-centre part means the PDU begins at its first octet.
        hooks.sendRawPdu(PKG, null, pdu.toByteArray(), 0);
        EventLog[] logs = logs(PKG);
        assertEquals(1, logs.length);
        assertEquals("Send SMS to +8613800138000", logs[0].getTitle());
        assertTrue(logs[0].getContent(), logs[0].getContent().startsWith("To:+8613800138000\n"));
        assertTrue(logs[0].getContent(), logs[0].getContent().endsWith(":" + text));
    }

    @Test
    public void ucs2PduWithServiceCentreAndValidityIsDecoded() throws Exception {
        install(PKG, 0, "android.permission.SEND_SMS");
        sdk.scanPackage(PKG);
        byte[] smsc = { 8, (byte) 0x91, 0x68, 0x31, 0x08, 0x10, 0, 0x05, (byte) 0xF0 };
        // relative validity period (one octet) before the UCS-2 text
        byte[] pdu = { 0x11, 0, 4, (byte) 0x81, 0x55, 0x45, 0, 8, (byte) 0xA7, 4, 0x4F, 0x60, 0x59, 0x7D };
        hooks.sendRawPdu(PKG, smsc, pdu, 0);
        String content = logs(PKG)[0].getContent();
        assertTrue(content, content.contains(":+8613800100500\n"));
        // The UCS-2 text is two characters, checked by their escapes.
        assertTrue(content, content.endsWith(":\u4f60\u597d"));
    }

    /** No level stored: the permission's default, prompt, applies, which the app answers with allow and announces. */
    @Test
    public void unsetLevelFollowsTheDefaultPrompt() throws Exception {
        install(PKG, 0, "android.permission.CALL_PHONE");
        sdk.scanPackage(PKG);
        // This is the hook path: with no stored level the default prompt is answered with allow,
        // so it returns true and logs that answer as the newest event.
        assertTrue(hooks.isTrusted(PKG));
        assertEquals(3, logs(PKG)[0].getAction());
        // The prompt's notice goes out as a context broadcast, not a local one, so it is read from
        // the shadow's sent broadcasts, newest last.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.zenralix.security.intent.app_perm_triggered", sent.get(sent.size() - 1).getAction());
    }

    /** The bundled list gives the app's own rule; an upload from the hooks replaces the extra rules. */
    @Test
    public void configHoldsOwnRuleAndUploadedExtraRules() throws Exception {
        IAppController controller = ReflectionHelpers.getField(sdk, "appController");
        // appController is private and read by reflection; the bundled config's first rule is the
        // app's own, pinned to its package, its signing-certificate hash and an allow mask with
        // all 31 non-sign bits set.
        PackageRule own = PermissionConfig.parseFrom(new ByteArrayInputStream(controller.getConfig())).getRule(0);
        assertEquals(app.getPackageName(), own.getPackageName());
        assertEquals(SignatureUtil.getSignatureHash(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES).signatures), own.getSignature());
        assertEquals(Integer.MAX_VALUE, own.getAllowMask());

        controller.setExtraRules(6, Arrays.asList(PackageRule.newBuilder().setPackageName("com.example.old").build()));
        // The second upload replaces the first, so two rules remain, not three.
        controller.setExtraRules(7, Arrays.asList(PackageRule.newBuilder().setPackageName(PKG).build(), own));
        byte[] config = controller.getConfig();
        PermissionConfig read = PermissionConfig.parseFrom(new ByteArrayInputStream(config));
        assertEquals(2, read.getExtraRuleCount());
        assertEquals(PKG, read.getExtraRule(0).getPackageName());
        // UnknownFieldSet parses the bytes without the schema, showing that field 1 holds, as a
        // varint, the 7 given with the last upload.
        assertEquals(7L, (long) UnknownFieldSet.parseFrom(config).getField(1).getVarintList().get(0));
    }

    @Test
    public void systemAppIsTrustedAndGoesUnlogged() throws Exception {
        install(PKG, ApplicationInfo.FLAG_SYSTEM, "android.permission.CALL_PHONE");
        sdk.scanPackage(PKG);
        assertTrue(sdk.loadPermissionRecord(PKG).isTrusted());
        // The hook still runs, but with the record trusted it logs nothing, unlike the prompt
        // case.
        hooks.isTrusted(PKG);
        assertEquals(0, logs(PKG).length);
    }
}
