package com.zenralix.security.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.protobuf.UnknownFieldSet;
import com.zenralix.security.LBEApplication;
import com.zenralix.security.Preferences;
import com.zenralix.security.host.ReportServer;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.manager.ServiceRegistry;
import com.zenralix.security.service.message.AppRecord;
import com.zenralix.security.service.message.AppRecordBuilder;
import com.zenralix.security.service.message.ClientInfo;
import com.zenralix.security.service.message.ClientInfoBuilder;
import com.zenralix.security.service.message.HabitTrackerService;
import com.zenralix.security.service.message.Heartbeat;
import com.zenralix.security.service.message.ScanReportBuilder;
import com.zenralix.security.service.message.ReportBundle;
import com.zenralix.security.service.message.ReportBundleBuilder;
import com.zenralix.security.service.message.ScanRecord;
import com.zenralix.security.service.message.ScanReport;
import com.zenralix.security.service.message.HeartbeatBuilder;
import com.zenralix.security.service.message.UpdateManager;
import com.zenralix.security.service.privacy.IPrivacyDataService;
import com.zenralix.security.service.report.AnonymousReportCache;
import com.zenralix.security.utility.DeviceInfo;
import com.zenralix.security.utility.HttpUploader;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The report hosts of the code's URLs resolve to this machine (jdk.net.hosts.file in surefire's argLine), where
 * ReportServer listens on port 80.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private static final String PKG = "com.example.camera";
    private static ReportServer server;
    private Application app;
    private File cachedInfo;
    private File cachedHeartbeats;

    @BeforeClass
    public static void startServer() throws Exception {
        // Host side: on a device CrashHandler hands on to the runtime's handler, which ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        server = new ReportServer(80);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        server.clear();
        server.setStatus(200);
        forgetWorkers();
        app = RuntimeEnvironment.getApplication();
        cachedInfo = new File(app.getFilesDir(), "cache/cache.inf");
        cachedHeartbeats = new File(app.getFilesDir(), "cache/cache.hbt");
        // Host side: the host's clock starts at today; app code instrumented for it takes it as its wall time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Robolectric.buildService(SecurityService.class, shadowOf(app).getNextStartedService()).create();
        advance(0);
    }

    @After
    public void tearDown() {
        forgetWorkers();
    }

    @Test
    public void packageChangesAndClicksReachServerOnWifi() throws Exception {
        Intent click = new Intent("com.zenralix.security.habit.userclick").putExtra("userclick", 7);
        LocalBroadcastManager.getInstance().sendBroadcast(click);
        changePackageAndReport();
        connect(ConnectivityManager.TYPE_WIFI);

        ReportServer.Request request = server.take(0);
        assertEquals(ReportServer.REPORT_PATH, request.path);
        byte[] uuid = part(request.body, "uuid");
        assertArrayEquals(uuid, ((ClientInfoBuilder) ClientInfo.newBuilder().mergeFrom(uuid)).build().toByteArray());
        byte[] file = part(request.body, "file");
        ReportBundleBuilder bundle = (ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(file);
        assertEquals(1, bundle.getScanReportCount());
        ScanReportBuilder report = (ScanReportBuilder) ScanReport.newBuilder().mergeFrom(field(file, 1, 0));
        assertEquals(1, report.getItemCount());
        ScanRecord item = report.getItem(0);
        assertEquals(PKG, item.getLabel());
        assertEquals(256 | 32, item.getCount());    // installed, not a system app
        assertEquals(4096, item.getStartTime());    // the deny mask: the camera
        // The first start's heartbeat and the one saved with the click.
        assertEquals(2, bundle.getHeartbeatCount());
        byte[] heartbeat = field(file, 2, 1);
        assertEquals(1, ((HeartbeatBuilder) Heartbeat.newBuilder().mergeFrom(heartbeat)).getCount(7));
        AppRecord device = ((AppRecordBuilder) AppRecord.newBuilder().mergeFrom(field(heartbeat, 3, 0))).build();
        assertEquals(DeviceInfo.getDeviceId(app), device.getName());
        assertEquals(app.getPackageName(), device.getVersionName());
        assertFalse(cachedInfo.exists());
    }

    /** The start's heartbeat, then the next day's from the timer pass, each with the manifest's version. */
    @Test
    @Config(instrumentedPackages = "com.zenralix.security.service.message")
    public void heartbeatOfEachDayReachesServerOnWifi() throws Exception {
        long today = SystemClock.uptimeMillis() / 86400000L;
        advance(86400000L);
        connect(ConnectivityManager.TYPE_WIFI);

        byte[] file = part(server.take(0).body, "file");
        assertEquals(2, ((ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(file)).getHeartbeatCount());
        for (int day = 0; day < 2; day++) {
            byte[] heartbeat = field(file, 2, day);
            assertEquals(today + day, ((HeartbeatBuilder) Heartbeat.newBuilder().mergeFrom(heartbeat)).getTimestamp());
            assertEquals(1000000, ((AppRecordBuilder) AppRecord.newBuilder().mergeFrom(field(heartbeat, 3, 0))).build().getCount());
        }
        // A version with a part that is no number counts as 0.
        assertEquals(0, DeviceInfo.parseVersionCode("1.0.0b"));
    }

    @Test
    public void mobileNetworkSendsOnlyHeartbeatsAndOnlyWhenAllowed() throws Exception {
        laterStart();
        changePackageAndReport();
        connect(ConnectivityManager.TYPE_MOBILE);
        assertNull(server.take(0));

        Preferences.setBoolean(Preferences.SEND_WITH_WIFI_ONLY, false);
        connect(ConnectivityManager.TYPE_MOBILE);
        ReportBundleBuilder bundle = (ReportBundleBuilder) ReportBundle.newBuilder()
                .mergeFrom(part(server.take(0).body, "file"));
        assertEquals(0, bundle.getScanReportCount());
        assertTrue(bundle.getHeartbeatCount() > 0);
        assertTrue(cachedInfo.exists());

        // Wi-Fi then sends the scan reports kept, with no heartbeat waiting beside them.
        connect(ConnectivityManager.TYPE_WIFI);
        bundle = (ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(part(server.take(0).body, "file"));
        assertEquals(1, bundle.getScanReportCount());
        assertEquals(0, bundle.getHeartbeatCount());
    }

    /** Clicks counted since the last save outlive a pass on a network change: on the first start, then on a later one. */
    @Test
    public void clicksSinceLastSaveReachServer() throws Exception {
        Intent click = new Intent("com.zenralix.security.habit.userclick").putExtra("userclick", 7);
        for (int start = 0; start < 2; start++) {
            LocalBroadcastManager.getInstance().sendBroadcast(click);
            advance(600000);    // the batch is saved
            LocalBroadcastManager.getInstance().sendBroadcast(click);
            connect(ConnectivityManager.TYPE_WIFI);
            server.clear();
            // The code's test hook saves the batch and sends today's file.
            LocalBroadcastManager.getInstance().sendBroadcast(new Intent("com.zenralix.security.intent.test"));
            advance(1000);
            connect(ConnectivityManager.TYPE_WIFI);
            byte[] heartbeat = field(part(server.take(0).body, "file"), 2, 0);
            assertEquals(2, ((HeartbeatBuilder) Heartbeat.newBuilder().mergeFrom(heartbeat)).getCount(7));
            laterStart();
        }
    }

    /** A stored report cut short is dropped, and the pass goes on to the other files. */
    @Test
    public void storedReportCutShortIsDroppedAndTheRestSent() throws Exception {
        long yesterday = System.currentTimeMillis() / 86400000L - 1;
        File[] cutShort = { new File(DeviceInfo.getInfoDirectory(app), String.format("%08d.inf", yesterday)),
                new File(DeviceInfo.getInfoDirectory(app), String.format("%08d.hbt", yesterday)) };
        for (File file : cutShort) {
            Files.write(file.toPath(), new byte[] { 10, 5, 1 });
        }
        changePackageAndReport();
        connect(ConnectivityManager.TYPE_WIFI);

        ReportBundleBuilder bundle = (ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(part(server.take(0).body, "file"));
        assertEquals(1, bundle.getScanReportCount());
        for (File file : cutShort) {
            assertFalse(file.exists());
        }
    }

    @Test
    public void failedUploadLeavesBundleInCache() throws Exception {
        assertTrue(cachedHeartbeats.exists());
        server.setStatus(500);
        connect(ConnectivityManager.TYPE_WIFI);

        // The worker's own pass on the change adds its heartbeat after the sent bundle.
        byte[] sent = part(server.take(0).body, "file");
        assertArrayEquals(sent, Arrays.copyOf(Files.readAllBytes(cachedHeartbeats.toPath()), sent.length));
    }

    @Test
    public void crashStoredIsPostedOnNextStart() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("camera lost");
        });
        crashing.start();
        crashing.join();
        // The next start: the application attaches again over the same data.
        LBEApplication next = new LBEApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, next, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));

        ReportServer.Request request = server.take(10000);
        assertEquals(ReportServer.ERROR_PATH, request.path);
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertTrue(form.get("stacktrace").startsWith("java.lang.IllegalStateException: camera lost"));
        assertTrue(form.get("stacktrace").contains("at " + getClass().getName()));
        assertEquals("1.0.0", form.get("app_ver"));
        assertNull(Preferences.getString(Preferences.LAST_ERROR_REPORT));
    }

    /** The app meets a new package and denies it the camera; then the code's test hook forces the report. */
    private void changePackageAndReport() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.requestedPermissions = new String[] { "android.permission.CAMERA" };
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.uid = 10123;
        info.applicationInfo.sourceDir = "/data/app/" + PKG + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        IPrivacyDataService hips = (IPrivacyDataService) ServiceRegistry.getService("HIPSServiceEx")
                .queryLocalInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
        hips.getPackage(PKG);
        hips.setPolicyWithFlags(PKG, 4096, 0);
        advance(0);
        LocalBroadcastManager.getInstance().sendBroadcast(new Intent("com.zenralix.security.intent.test"));
        advance(1000);
    }

    /** Host side: as on a later start of the same version, whose passes keep today's heartbeat file. */
    private static void laterStart() {
        LBEApplication.firstRun = false;
        LBEApplication.versionChanged = false;
    }

    /** Lets every looper handle what is due, moves the clock on, and does it again. */
    private static void advance(long millis) {
        for (int pass = 0; pass < 2; pass++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(pass * millis));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    /**
     * A network of that type comes up (never a WAP APN); waits for the uploads it starts. The heartbeat
     * worker's own pass on the change is held until the upload has read the cache.
     */
    private void connect(int type) throws InterruptedException {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        NetworkInfo.State.CONNECTED));
        ShadowLooper worker = shadowOf(((Handler) ReflectionHelpers.getField(HabitTrackerService.getInstance(), "handler")).getLooper());
        worker.pause();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        worker.unPause();
        advance(0);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HttpUploader) {
                thread.join(10000);
            }
        }
    }

    /** The bytes of the multipart part of that name, as HttpUploader writes it. */
    private static byte[] part(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"" + name + "\"")) + 4;
        return Arrays.copyOfRange(body, start, text.indexOf("\r\n--******", start));
    }

    /** The index-th message held in field number of an encoded message. */
    private static byte[] field(byte[] message, int number, int index) throws Exception {
        return UnknownFieldSet.parseFrom(message).getField(number).getLengthDelimitedList().get(index).toByteArray();
    }

    /** Host side: the JVM outlives each app start, so the report workers of an earlier one are stopped and dropped. */
    private static void forgetWorkers() {
        Class<?>[] types = { UpdateManager.class, HabitTrackerService.class };
        String[] receivers = { "packageReceiver", "habitReceiver" };
        for (int i = 0; i < types.length; i++) {
            Object old = ReflectionHelpers.getStaticField(types[i], "instance");
            if (old != null) {
                ((Handler) ReflectionHelpers.getField(old, "handler")).getLooper().quit();
                LocalBroadcastManager.getInstance().unregisterReceiver(ReflectionHelpers.getField(old, receivers[i]));
                ReflectionHelpers.setStaticField(types[i], "instance", null);
            }
        }
        ReflectionHelpers.setStaticField(AnonymousReportCache.class, "instance", null);
    }
}
