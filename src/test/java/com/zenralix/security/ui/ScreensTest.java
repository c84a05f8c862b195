/*
 * Exercises each screen task by driving the real UI from the launcher. Before each test, three
 * apps are installed through LauncherRun and the launcher activity is opened. Tests tap tabs, rows
 * and menu items and use next to build the activity the app asked to start. Dialogs are answered
 * with clickPositive, and results are read back from the SDK's permission records, the event log,
 * preferences, the ActivityManager shadow or the daily info file. The SDK comes from HipsManager's
 * static accessor, so every check reads the same store the screens write to.
 */
package com.zenralix.security.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.zenralix.security.Preferences;
import com.zenralix.security.host.HookHost;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.message.ScanReportBuilder;
import com.zenralix.security.service.message.ScanReport;
import com.zenralix.security.service.message.UpdateManager;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.utility.DeviceInfo;
import com.zenralix.security.utility.PrivacyAppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** One test per screen job, each reached from the launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ScreensTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Apps are installed before launch so the first pages load with three apps, the count
        // LauncherRun expects.
        LauncherRun.installApps();
        main = LauncherRun.launch();
    }

    /** Launches the activity the app last asked to start, as the system would. */
    private static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolves the started intent's component class by name and runs the activity through
        // setup. It fails with a NullPointerException when nothing was started.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void clickPositive() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click runs before the test checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches PrivacyAppInfo labels and returns the adapter position that performItemClick needs.
     * It throws AssertionError instead of returning -1, so a missing row fails at once.
     */
    private static int indexOf(List items, String label) {
        for (int i = 0; i < items.size(); i++) {
            if (label.equals(((PrivacyAppInfo) items.get(i)).getLabel().toString())) {
                return i;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    @Test
    public void permissionListSetsOneAppsLevel() throws Exception {
        LauncherRun.showTab(main, 0).findViewById(R.id.dashboard_group_other).performClick();
        PermissionListHIPS hips = (PermissionListHIPS) next();
        // Permission id 4 is Read SMS, and its label is the row text searched for.
        Permission readSms = Permission.getAll().getPermission(4);
        ArrayList<View> rows = new ArrayList<View>();
        hips.getWindow().getDecorView().findViewsWithText(rows, readSms.getLabel(hips), View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        final PermissionList list = (PermissionList) next();
        LauncherRun.settle(() -> LauncherRun.loaded(list));
        NotifyLevel[] levels = readSms.getHandler().getLevels();
        // Chooses the level that differs from Chat's current one, so the save can be seen. For
        // example, if Chat already holds levels[0]'s value, choice is 1, otherwise 0.
        int choice = levels[0].getLevel() == HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.chat").getLevel(4) ? 1 : 0;

        list.listView.performItemClick(null, indexOf(list.items, "Chat"), 0);
        // Picks the chosen level in the dialog; the record changes only after the positive button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        clickPositive();
        assertEquals(levels[choice].getLevel(), HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.chat").getLevel(4));
    }

    @Test
    public void editorTrustSwitchSavesTrust() throws Exception {
        AppPermissionEditor editor = openEditor("Chat");
        assertFalse(HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.chat").isTrusted());

        ((ViewGroup) editor.findViewById(R.id.appconfig_trust_container)).getChildAt(0).performClick();
        clickPositive();
        assertTrue(HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.chat").isTrusted());
    }

    /** Events on two days; "Clear log" is only in the Log tab's menu of the dashboard. */
    @Test
    public void logListShowsEventUnderDayAndClears() throws Exception {
        long now = System.currentTimeMillis();
        HipsManager.fetchSdkInstance().appendEvent(new EventLog("com.example.chat", 4, now, "Read SMS", "", 1, null));
        // 86400000 ms is one day, so the second event falls under the previous day's heading.
        HipsManager.fetchSdkInstance().appendEvent(new EventLog("com.example.maps", 4, now - 86400000L, "Read SMS", "", 1, null));
        // A clause with every filter null matches all events; it is used to count what the clear
        // leaves.
        String all = EventLog.buildWhereClause(null, null, null, null, null).toString();
        // Tabs 0 and 1 show no menu items.
        for (int tab = 0; tab < 2; tab++) {
            LauncherRun.showTab(main, tab);
            assertFalse(shadowOf(main).getOptionsMenu().hasVisibleItems());
        }
        final LogList log = (LogList) LauncherRun.showTab(main, 2);
        String day = android.text.format.DateFormat.getDateFormat(log).format(new java.util.Date(now));
        List<String> texts = LauncherRun.visibleTexts(main);
        // The first visible text is today's date in the device date format, and the next one is
        // Chat, today's event.
        assertEquals(day, texts.get(0));
        assertEquals("Chat", texts.get(1));
        assertTrue(texts.toString(), texts.contains("Read SMS"));

        Menu menu = shadowOf(main).getOptionsMenu();
        assertEquals("Clear log", menu.findItem(0).getTitle().toString());
        menu.performIdentifierAction(0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, HipsManager.fetchSdkInstance().queryEventLogs(all, null).length);
        menu.performIdentifierAction(0, 0);
        clickPositive();
        // Clearing updates the list after the click returns, so the test waits for the loaded logs
        // to empty.
        LauncherRun.settle(() -> log.logs.isEmpty());
        assertEquals(0, HipsManager.fetchSdkInstance().queryEventLogs(all, null).length);
    }

    /** With the hook host there, the switch reaches it: off, hooks let Chat's rejected SMS pass unlogged. */
    @Test
    public void hipsSwitchTurnsServiceOffAfterConfirm() throws Exception {
        HookHost host = new HookHost();
        // Creates the service from the intent the app started at launch; the hook host already
        // exists.
        Robolectric.buildService(SecurityService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        SDKBridge sdk = HipsManager.fetchSdkInstance();
        PermissionBits bits = sdk.loadPermissionRecord("com.example.chat");
        // Stores level 1 for permission 1 in Chat's record before the screens open.
        bits.setLevel(1, 1);
        sdk.savePermissionState("com.example.chat", bits);
        LauncherRun.showTab(main, 0).findViewById(R.id.dashboard_group_other).performClick();
        PermissionListHIPS hips = (PermissionListHIPS) next();
        assertTrue(hips.enableCheck.isChecked());

        // The click alone leaves the preference on; it turns off only after confirming, and the
        // host then has no hooks.
        hips.enableCheck.performClick();
        assertTrue(Preferences.getBoolean("enable_hips_service"));
        clickPositive();
        assertFalse(Preferences.getBoolean("enable_hips_service"));
        assertNull(host.hooks());

        // A second click with no dialog confirmed gives the host hooks again. Matching a message
        // from Chat then returns false, and exactly one event is in the log afterwards.
        hips.enableCheck.performClick();
        assertFalse(host.hooks().matchRule("com.example.chat", "5554", null, "hi", 0));
        assertEquals(1, sdk.queryEventLogs(EventLog.buildWhereClause(null, null, null, null, null).toString(), null).length);
    }

    /** AutoStartAppList has no caller; its manifest entry takes an explicit intent. */
    private static AutoStartAppList openAutoStart() throws Exception {
        // Uses an explicit intent and waits until the loading bar is gone.
        final AutoStartAppList list = Robolectric.buildActivity(AutoStartAppList.class, new Intent(RuntimeEnvironment.getApplication(), AutoStartAppList.class)).setup().get();
        LauncherRun.settle(() -> LauncherRun.loaded(list));
        return list;
    }

    /** The rows' blocked states, in label order (Chat, Maps, Notes). */
    private static String blocked(AutoStartAppList list) {
        List<Boolean> states = new ArrayList<Boolean>();
        for (Object item : list.items) {
            // Each row's AutoStartInfo tag holds the blocked flag read here.
            states.add(((AutoStartInfo) ((PrivacyAppInfo) item).getTag()).blocked);
        }
        return states.toString();
    }

    /** Opens the app's editor from its row on the Apps tab. */
    private AppPermissionEditor openEditor(String label) throws Exception {
        MonitoredAppList apps = (MonitoredAppList) LauncherRun.showTab(main, 1);
        // The position comes from the Apps tab's own list, so the click opens the editor for that
        // label.
        apps.appList.performItemClick(null, indexOf(apps.apps, label), 0);
        return (AppPermissionEditor) next();
    }

    /** Blocking goes to the root operation and stops the app; reopened screens read it back. */
    @Test
    public void autoStartBlocksOneApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        final AutoStartAppList list = openAutoStart();
        list.listView.performItemClick(null, indexOf(list.items, "Maps"), 0);
        // The ActivityManager shadow records the package last passed to killBackgroundProcesses,
        // which shows that Maps was stopped.
        assertEquals("com.example.maps", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        // Maps is second in label order, so only the middle flag is true on a freshly loaded
        // screen.
        assertEquals("[false, true, false]", blocked(openAutoStart()));
        assertTrue(openEditor("Maps").autoStartRejected);

        // Menu item 1 blocks every app and item 0 unblocks every app. Each change lands after the
        // click, so the test waits, then reopens a fresh screen to check that it persisted.
        shadowOf(list).clickMenuItem(1);
        LauncherRun.settle(() -> blocked(list).equals("[true, true, true]"));
        assertEquals("[true, true, true]", blocked(openAutoStart()));
        shadowOf(list).clickMenuItem(0);
        LauncherRun.settle(() -> blocked(list).equals("[false, false, false]"));
        assertEquals("[false, false, false]", blocked(openAutoStart()));
        assertFalse(openEditor("Maps").autoStartRejected);
    }

    /** The system tells of a package added, updated or removed, with the host's package manager changed first. */
    private static void packageBroadcast(String action, String pkg, boolean replacing) {
        // The package URI and EXTRA_REPLACING are what receivers read, and idling runs them before
        // the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, replacing));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Camera is installed, Maps updated and then removed, all while the app runs with Maps' editor open. */
    @Test
    public void packagesInstalledAndRemovedWhileRunning() throws Exception {
        // Index 3 gives Camera uid 10104 (10101 + 3).
        LauncherRun.install(3, new String[] { "com.example.camera", "Camera", "android.permission.CAMERA" });
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.camera", false);
        // After ADDED the new record carries flag 4096.
        assertTrue(HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.camera").hasFlag(4096));
        LauncherRun.settle(() -> LauncherRun.visibleTexts(main).contains("4 apps monitored"));
        AppPermissionEditor editor = openEditor("Maps");
        // These texts come from the launcher's Apps tab, which already lists Camera while Maps'
        // editor is open.
        assertTrue(LauncherRun.visibleTexts(main).contains("Camera"));

        // A removal marked as replacing keeps Maps' record and leaves its editor open.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps", true);
        assertNotNull(HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.maps"));
        assertFalse(editor.isFinishing());
        // The package is deleted before the broadcast is sent, so the host's package manager
        // already lacks Maps. The record is then gone and the open editor finishes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.maps");
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps", false);
        assertNull(HipsManager.fetchSdkInstance().loadPermissionRecord("com.example.maps"));
        assertTrue(editor.isFinishing());
        LauncherRun.settle(() -> !LauncherRun.visibleTexts(main).contains("Maps"));

        // The info worker writes today's file once its wait is over; host side: the JVM outlives
        // each app start, so the worker and the context it writes under may be an earlier start's.
        Object updates = UpdateManager.getInstance();
        // Reads the manager's handler to get its worker looper. The looper is idled, the clock is
        // moved on ten minutes and it is idled again, so work delayed by that wait runs.
        Looper worker = ((Handler) ReflectionHelpers.getField(updates, "handler")).getLooper();
        shadowOf(worker).idle();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        shadowOf(worker).idle();
        // The directory is taken from the manager's own context field, not from this test's
        // application.
        String dir = DeviceInfo.getInfoDirectory((Context) ReflectionHelpers.getField(updates, "context"));
        // The name is the number of whole days since the epoch, zero-padded to eight digits. For
        // example, 1728000000000 ms / 86400000 = 20000 gives 00020000.inf.
        ScanReportBuilder info = (ScanReportBuilder) ScanReport.newBuilder().mergeFrom(new FileInputStream(
                new File(dir, String.format("%08d.inf", System.currentTimeMillis() / 86400000L))));
        int count = 0;
        for (int i = 0; i < info.getItemCount(); i++) {
            // ORs together the counts of the items labelled with Maps' package, so bit 512 is set
            // if any of them holds it.
            count |= info.getItem(i).getLabel().equals("com.example.maps") ? info.getItem(i).getCount() : 0;
        }
        assertEquals(512, count & 512);
    }
}
