/*
 * Robolectric tests of the HIPS call path: setUp installs one package, lets the SDK scan it,
 * builds the HookHost and creates the service the app started. Each test then sets permission
 * levels through the SDK, drives calls through the host's HipsController and checks the answers
 * and the event logs the SDK stores. Calls go both to the local controller from hooks() and to the
 * proxy from remoteHooks(), and one test compares their replies. The test that changes a global
 * default action puts it back in finally.
 */
package com.zenralix.security.hips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.ListView;

import com.zenralix.security.host.HookHost;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.ipc2.HipsController;
import com.zenralix.security.service.core.ipc2.PolicyConfig;
import com.zenralix.security.service.core.ipc2.Verdict;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.service.privacy.PrivacyConfig;
import com.zenralix.security.ui.LogList;
import com.zenralix.security.ui.StatusItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in hook host is published before the service the app started at launch is created,
 * as a rooted device's host is there before the app; the service hands it the app's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class HipsTest {
    /**
     * Every test installs, scans and queries this one package; log queries filter on it.
     */
    private static final String PKG = "com.example.hooked";
    // SMS-SUBMIT to 5554, UCS-2 text "hi", without its SMSC part
    private static final byte[] PDU = { 1, 0, 4, (byte) 0x81, 0x55, 0x45, 0, 8, 4, 0, 'h', 0, 'i' };

    /**
     * Lets the table in hostDrivesEachKindOfCall hold each controller call as a lambda that may
     * throw RemoteException, so the same rows run against both controllers.
     */
    interface Call {
        boolean run(HipsController hooks) throws RemoteException;
    }

    private HookHost host;
    /**
     * Fetched in each setUp; permission records are loaded, changed and saved through it, and
     * event logs are queried from it.
     */
    private SDKBridge sdk;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Installed with the package manager first, so it is known there by the time the SDK scans
        // it.
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.uid = 10077;
        shadowOf(app.getPackageManager()).installPackage(info);
        sdk = HipsManager.fetchSdkInstance();
        sdk.scanPackage(PKG);
        host = new HookHost();
        // getNextStartedService takes the intent the app started at launch, and create runs the
        // service's onCreate with it.
        Robolectric.buildService(SecurityService.class, shadowOf(app).getNextStartedService()).create();
    }

    /**
     * Reads the package's record, sets one permission's level and saves it back, so the next call
     * sees the new level; in these tests level 1 gives a refused call and level 3 an allowed one.
     */
    private void setLevel(int permId, int level) {
        PermissionBits bits = sdk.loadPermissionRecord(PKG);
        bits.setLevel(permId, level);
        sdk.savePermissionState(PKG, bits);
    }

    /**
     * Logs of PKG only, newest first by descending _id, so logs[0] is the entry the latest call
     * added; the other four filters are passed as null.
     */
    private EventLog[] logs() {
        return sdk.queryEventLogs(EventLog.buildWhereClause(new String[] { PKG }, null, null, null, null).toString(), "_id DESC");
    }

    @Test
    public void rejectedSmsIsRefusedAndLoggedAllowedSmsPasses() throws Exception {
        // Permission 1 at level 1: the SMS call must be refused and leave exactly one log whose
        // event type and action are both 1.
        setLevel(1, 1);
        assertFalse(host.hooks().matchRule(PKG, "5554", null, "hi", 0));
        EventLog[] logs = logs();
        assertEquals(1, logs.length);
        assertEquals(1, logs[0].getEventType());
        assertEquals(1, logs[0].getAction());

        // The log screen fills its list asynchronously; the loop waits at most 200 rounds of 10
        // ms, idling the main looper each round, until the adapter holds at least two items.
        LogList list = Robolectric.buildActivity(LogList.class).setup().get();
        ListView view = (ListView) list.findViewById(android.R.id.list);
        for (int i = 0; i < 200 && view.getAdapter().getCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The adapter's item at index 1 must carry the newest log's title as its hint text.
        assertEquals(logs[0].getTitle(), ((StatusItem) view.getAdapter().getItem(1)).hintText);

        // Raising permission 1 to level 3 lets the same call through.
        setLevel(1, 3);
        assertTrue(host.hooks().matchRule(PKG, "5554", null, "hi", 0));
    }

    @Test
    public void trustedAppIsAllowedWithoutLog() throws Exception {
        // Only the trusted flag is set; no level is changed, yet the location call must be allowed
        // and leave no log.
        PermissionBits bits = sdk.loadPermissionRecord(PKG);
        bits.setTrusted(true);
        sdk.savePermissionState(PKG, bits);
        assertTrue(host.hooks().addRule(PKG, "gps"));
        assertEquals(0, logs().length);
    }

    @Test
    public void defaultActionChangeReachesHostPolicy() throws Exception {
        // The low two bits of the value the host reads as start time hold the default action, 2
        // before the change.
        assertEquals(2, PolicyConfig.parseFrom(host.hooks().getPolicyData()).getStartTime() & 3);
        PrivacyConfig.setDefaultAction(1, 1);
        try {
            // Idling the main looper runs what the change posted before the policy is read again.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, PolicyConfig.parseFrom(host.hooks().getPolicyData()).getStartTime() & 3);
        } finally {
            // Put back to 2 even when an assertion fails, so later tests start from the value
            // asserted at the top.
            PrivacyConfig.setDefaultAction(1, 2);
        }
    }

    /**
     * One call of each kind of intercepted operation, through the local controller and through
     * HipsControllerProxy: every permission rejected but location and camera, which are allowed.
     * Event type 0: nothing logged.
     */
    @Test
    public void hostDrivesEachKindOfCall() throws Exception {
        // Permission ids, each a single bit; 32 and 4096 get level 3 and all others level 1.
        int[] ids = { 1, 2, 8, 32, 64, 128, 1024, 2048, 4096, 32768, 131072, 524288, 1048576, 2097152, 4194304, 268435456 };
        for (int id : ids)
            setLevel(id, id == 32 || id == 4096 ? 3 : 1);
        // Each row pairs the event type the call must log, which is also the permission whose
        // level decides it, with the call itself.
        Object[][] table = {
                { 1, (Call) h -> h.matchRule(PKG, "5554", null, "hi", 0) },
                { 1, (Call) h -> h.sendDataMessage(PKG, "5554", null, 80, new byte[] { 7 }, 0) },
                { 1, (Call) h -> h.updateSignedRule(PKG, "5554", null, "hi", 0) },
                { 1, (Call) h -> h.sendRawPdu(PKG, null, PDU, 0) },
                { 2, (Call) h -> h.setRule(PKG, "5554", 0) },
                { 2, (Call) h -> h.updateRule(PKG, "tel:5554", 0) },
                { 2, (Call) h -> h.isWhitelisted(PKG) },
                { 32, (Call) h -> h.addRule(PKG, "gps") },
                { 32, (Call) h -> h.checkAccess(PKG, 16) },
                { 1024, (Call) h -> h.checkAccess(PKG, 32) },
                { 32, (Call) h -> h.isProtected(PKG) },
                { 1024, (Call) h -> h.isHidden(PKG) },
                { 64, (Call) h -> h.isBackground(PKG) },
                { 128, (Call) h -> h.checkSignedRule(PKG, 1, 1, 5000, 0, null, 80, new byte[] { 10, 0, 0, 1 }, 443, null) },
                { 2048, (Call) h -> h.isDenied(PKG) },
                { 2048, (Call) h -> h.setAppFlag(PKG, 2) },
                { 4096, (Call) h -> h.checkPermission(PKG, 1, 0, 0) },
                { 8, (Call) h -> h.setFlag(PKG, 8, true) },
                { 524288, (Call) h -> h.shouldBlockIntent(PKG, new Intent("x")) },
                { 0, (Call) h -> h.postNotification(PKG, 1, "t", new Notification()) },
                { 2097152, (Call) h -> h.isTracked(PKG) },
                { 268435456, (Call) h -> h.setMonitored(PKG, 10077) },
                { 0, (Call) h -> { h.recordEvent(0, 0, 0, PKG, null, null, null, 0, null); return false; } },
        };
        // The whole table runs against the local controller and then the proxy, so every row is
        // checked once per controller.
        for (HipsController hooks : new HipsController[] { host.hooks(), host.remoteHooks() }) {
            for (Object[] row : table) {
                int type = (Integer) row[0];
                // Counting before each call lets the check expect exactly one new log for a typed
                // row, whatever earlier rows logged.
                int before = logs().length;
                boolean answer = ((Call) row[1]).run(hooks);
                EventLog[] logs = logs();
                String where = hooks.getClass().getSimpleName() + " " + type;
                // Only rows of type 32 or 4096 may answer true; every other row must answer false,
                // including the recordEvent row, whose lambda returns false itself.
                assertEquals(where, type == 32 || type == 4096, answer);
                assertEquals(where, before + (type == 0 ? 0 : 1), logs.length);
                // logs[0] is the newest entry, so it is the one this call added.
                if (type != 0)
                    assertEquals(where, type, logs[0].getEventType());
            }
        }
    }

    @Test
    public void proxyRepliesMatchDirectCalls() throws Exception {
        HipsController direct = host.hooks();
        HipsController proxy = host.remoteHooks();
        assertEquals("HipsControllerProxy", proxy.getClass().getSimpleName());
        assertArrayEquals(direct.getPolicyData(), proxy.getPolicyData());
        // getRules must yield two byte arrays, equal element by element through both controllers.
        List rules = direct.getRules(PKG);
        List remote = proxy.getRules(PKG);
        assertEquals(2, remote.size());
        assertArrayEquals((byte[]) rules.get(0), (byte[]) remote.get(0));
        assertArrayEquals((byte[]) rules.get(1), (byte[]) remote.get(1));
        // Before reportStatus the package's current adware verdict is not BLOCKED; reporting
        // status 1 through the proxy must make it BLOCKED in the SDK.
        assertNotEquals(Verdict.BLOCKED, sdk.loadAdwareRecord(PKG).getCurrent().getVerdict());
        proxy.reportStatus(PKG, 1);
        assertEquals(Verdict.BLOCKED, sdk.loadAdwareRecord(PKG).getCurrent().getVerdict());
    }
}
