/*
 * Drives su requests through SuClient against the SDK permission store and checks the answer
 * string, the activity it starts and the event it logs. setUp installs PKG under UID and has the
 * SDK scan it. setSuLevel turns the su service on and stores a level for permission 512 in PKG's
 * record before a request. Each test calls request with a pid, a uid and a socket name, then
 * follows SuEnableDialog or SecurityPromptHandler from the started intent and polls the event log.
 * nextStarted and events poll because the intent and the log entry may show up only after request
 * has returned.
 */
package com.zenralix.security.su;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zenralix.security.Preferences;
import com.zenralix.security.host.SuClient;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.sdk.PendingPermissionRequest;
import com.zenralix.security.service.core.sdk.PermissionRequestStub;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.privacy.HipsManager;
import com.zenralix.security.ui.SecurityPromptHandler;
import com.zenralix.security.ui.su.SuEnableDialog;
import com.zenralix.security.utility.IntentBinderHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuRequestTest {
    private static final String PKG = "com.example.roottool";
    /**
     * Given to PKG when it is installed and passed as the caller uid, so requests resolve to PKG's
     * record; the other uids in otherCallersAndPaths have no record or belong to a system app.
     */
    private static final int UID = 10077;

    private Application app;
    private SDKBridge sdk;
    private SuClient su;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted to the app under test before the SDK instance is fetched and the client built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk = HipsManager.fetchSdkInstance();
        // Requests go through the app's own content resolver.
        su = new SuClient(app.getContentResolver());
        // Flags 0 keeps PKG a non-system app, unlike the FLAG_SYSTEM package in
        // otherCallersAndPaths.
        install(PKG, UID, 0);
    }

    private void install(String pkg, int uid, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "Root Tool";
        // Points sourceDir at the test app's own code path, so it names a file that exists.
        info.applicationInfo.sourceDir = app.getPackageCodePath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // The SDK records a package it has not seen when asked whether it watches it.
        sdk.scanPackage(pkg);
    }

    /**
     * Loads the record, changes only the permission 512 level and saves it back, so the record's
     * other bits are kept. The tests use level 3, which is accepted, and level 2, which prompts.
     */
    private void setSuLevel(int level) {
        Preferences.setBoolean("enable_su_service", true);
        PermissionBits bits = sdk.loadPermissionRecord(PKG);
        bits.setLevel(512, level);
        sdk.savePermissionState(PKG, bits);
    }

    /**
     * Tries up to 100 times, 50 ms apart, about five seconds. It returns null on timeout, so
     * callers that dereference the result fail with a NullPointerException.
     */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null)
                return intent;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Sleeps before each query and stops at the first non-empty answer or after 100 tries. The
     * filter is PKG, permission 512 and the given result code, and an empty array means nothing
     * matched in time.
     */
    private EventLog[] events(int result) throws InterruptedException {
        EventLog[] logs = new EventLog[0];
        for (int i = 0; i < 100 && logs.length == 0; i++) {
            Thread.sleep(50);
            logs = sdk.queryEventLogs(EventLog.buildWhereClause(new String[]{PKG}, new int[]{512}, null, null, result).toString(), null);
        }
        return logs;
    }

    @Test
    public void suOffRejectsAndAsksToEnable() throws Exception {
        // No level is set here, so the su service preference is not turned on by this test, and
        // the request is rejected.
        assertEquals("reject", su.request(4321, UID, "sock"));
        Intent intent = nextStarted();
        assertEquals(SuEnableDialog.class.getName(), intent.getComponent().getClassName());
        assertEquals(UID, intent.getIntExtra("extra_pkg_uid", -1));
        // Built from the started intent, which carries the uid, the dialog shows the installed
        // label.
        SuEnableDialog dialog = Robolectric.buildActivity(SuEnableDialog.class, intent).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.event_title)).getText().toString().contains("Root Tool"));

        // Only the dialog's enable mode (no uid) turns su on; in the uid mode both buttons close it.
        dialog = Robolectric.buildActivity(SuEnableDialog.class).setup().get();
        // This dialog has no uid extra, so accept sets the preference.
        dialog.findViewById(R.id.accept).performClick();
        assertTrue(Preferences.getBoolean("enable_su_service"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void allowedAppIsAcceptedAndLogged() throws Exception {
        setSuLevel(3);
        assertEquals("accept", su.request(4321, UID, "sock"));
        assertEquals(1, events(3).length);
        // An accepted request starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void promptAcceptedByUser() throws Exception {
        setSuLevel(2);
        assertEquals("prompt", su.request(4321, UID, "sock"));
        Intent intent = nextStarted();
        SecurityPromptHandler prompt = Robolectric.buildActivity(SecurityPromptHandler.class, intent).setup().get();
        assertEquals("Root Tool requests: Root access", ((TextView) prompt.findViewById(R.id.event_title)).getText().toString());
        prompt.findViewById(R.id.accept).performClick();
        // Recovers the request object that was sent in the prompt intent's binder extra and reads
        // the result the prompt stored on it.
        PendingPermissionRequest request = (PendingPermissionRequest) PermissionRequestStub.asInterface(IntentBinderHelper.getBinderExtra(intent, "extra_request"));
        // Result 3 matches the code used for accepted events in allowedAppIsAcceptedAndLogged.
        assertEquals(3, request.getResultCode());
        assertEquals(1, events(3).length);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void promptCountdownRejects() throws Exception {
        setSuLevel(2);
        su.request(4321, UID, "sock");
        Intent intent = nextStarted();
        SecurityPromptHandler prompt = Robolectric.buildActivity(SecurityPromptHandler.class, intent).setup().get();
        // After 29 s the request is still unanswered (0). After 2 s more, 31 s in total, it holds
        // 1, so the countdown ends between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        PendingPermissionRequest request = (PendingPermissionRequest) PermissionRequestStub.asInterface(IntentBinderHelper.getBinderExtra(intent, "extra_request"));
        assertEquals(0, request.getResultCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, request.getResultCode());
        assertEquals(1, events(1).length);
        assertTrue(prompt.isFinishing());
    }

    /** A prompt for an app the permission store holds no record of yet is rejected, not granted. */
    @Test
    public void promptForAppWithoutRecordRejects() throws Exception {
        // This package is never passed to scanPackage, so the SDK holds no record for it. The
        // request is built by hand for permission 512 instead of coming from su.request.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.newtool";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        PendingPermissionRequest request = new PendingPermissionRequest().setPackageName(info.packageName).setPermissionId(512);
        Intent intent = new Intent(app, SecurityPromptHandler.class);
        IntentBinderHelper.putBinderExtra(intent, "extra_request", request);
        Robolectric.buildActivity(SecurityPromptHandler.class, intent).setup();
        // The request is answered during setup, with no click.
        assertEquals(1, request.getResultCode());
    }

    @Test
    public void otherCallersAndPaths() throws Exception {
        // With su off a system app is let through without asking.
        install("com.example.system", 1077, ApplicationInfo.FLAG_SYSTEM);
        // Pid 1 and uid 1077, the system app's uid.
        assertEquals("accept", su.request(1, 1077, "sock"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Starts an activity whose intent carries extra_su_disabled set to true.
        su.disabled();
        assertTrue(nextStarted().getBooleanExtra("extra_su_disabled", false));
        // With su on, a uid no app record holds is accepted only below the first app uid.
        Preferences.setBoolean("enable_su_service", true);
        // 1234 and 10999 have no installed app, so the answer depends only on the uid range.
        assertEquals("accept", su.request(1, 1234, "sock"));
        assertEquals("reject", su.request(1, 10999, "sock"));
        // A pid of -1 gets null instead of an answer string.
        assertNull(su.request(-1, UID, "sock"));
    }
}
