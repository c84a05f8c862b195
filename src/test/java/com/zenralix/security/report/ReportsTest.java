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

import com.google.protobuf.UnknownFieldSet;
import com.zenralix.security.LBEApplication;
import com.zenralix.security.host.ReportServer;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.manager.ServiceRegistry;
import com.zenralix.security.service.message.ClientInfo;
import com.zenralix.security.service.message.ClientInfoBuilder;
import com.zenralix.security.service.message.HabitTrackerService;
import com.zenralix.security.service.message.RecordBatchBuilder;
import com.zenralix.security.service.message.ReportBundle;
import com.zenralix.security.service.message.ReportBundleBuilder;
import com.zenralix.security.service.message.ScanRecord;
import com.zenralix.security.service.message.ScanReport;
import com.zenralix.security.service.message.UpdateManager;
import com.zenralix.security.service.privacy.IPrivacyDataService;
import com.zenralix.security.service.report.AnonymousReportCache;
import com.zenralix.security.utility.HttpUploader;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The report hosts resolve to this machine (surefire's jdk.net.hosts.file), where ReportServer listens on port 80.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private static final String PKG = "com.example.camera";
    private static ReportServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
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
        System.err.println("T setup " + System.currentTimeMillis());
        forgetWorkers();
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(SecurityService.class, shadowOf(app).getNextStartedService()).create();
        advance(0);
        System.err.println("T started " + System.currentTimeMillis());
    }

    @Test
    public void installAndPermissionChangeReachServerOnWifi() throws Exception {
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
        LocalBroadcastManager.getInstance().registerReceiver(new android.content.BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { System.err.println("GOT " + i.getAction() + " " + Thread.currentThread()); }
        }, "com.zenralix.security.intent.package_add");
        Object um = ReflectionHelpers.getStaticField(UpdateManager.class, "instance");
        System.err.println("UM " + um + " worker alive " + ((Thread) ReflectionHelpers.getField(um, "worker")).isAlive() + " " + ReflectionHelpers.getField(um, "handler"));
        System.err.println("PKG " + hips.getPackage(PKG));
        hips.setPolicyWithFlags(PKG, 4096, 0);
        System.err.println("T ops " + System.currentTimeMillis());
        advance(0);
        LocalBroadcastManager.getInstance().sendBroadcast(new Intent("com.zenralix.security.intent.test"));
        advance(1000);
        System.err.println("T adv " + System.currentTimeMillis() + " " + Arrays.toString(new File(app.getFilesDir(), "inf").list()) + Arrays.toString(new File(app.getFilesDir(), "cache").list()));
        connectWifi();
        System.err.println("T wifi " + System.currentTimeMillis());

        ReportServer.Request request = server.take(0);
        assertEquals(ReportServer.REPORT_PATH, request.path);
        byte[] uuid = part(request.body, "uuid");
        assertArrayEquals(uuid, ((ClientInfoBuilder) ClientInfo.newBuilder().mergeFrom(uuid)).build().toByteArray());
        byte[] file = part(request.body, "file");
        ReportBundleBuilder bundle = (ReportBundleBuilder) ReportBundle.newBuilder().mergeFrom(file);
        assertEquals(1, bundle.getScanReportCount());
        assertTrue(bundle.getHeartbeatCount() > 0);
        RecordBatchBuilder report = (RecordBatchBuilder) ScanReport.newBuilder()
                .mergeFrom(UnknownFieldSet.parseFrom(file).getField(1).getLengthDelimitedList().get(0).toByteArray());
        ScanRecord item = null;
        for (int i = 0; i < report.getItemCount(); i++) {
            if (PKG.equals(report.getItem(i).getLabel())) {
                item = report.getItem(i);
            }
        }
        System.err.println("ITEM count=" + item.getCount() + " start=" + item.getStartTime() + " end=" + item.getEndTime() + " in=" + item.getBytesIn() + " out=" + item.getBytesOut());
        assertEquals(256, item.getCount() & 256);
        assertEquals(4096, item.getStartTime() & 4096);
        assertFalse(new File(app.getFilesDir(), "cache/cache.inf").exists());
    }

    @Test
    public void failedUploadLeavesBundleInCache() throws Exception {
        File cached = new File(app.getFilesDir(), "cache/cache.hbt");
        assertTrue(cached.exists());
        server.setStatus(500);
        connectWifi();

        ReportServer.Request request = server.take(0);
        assertArrayEquals(part(request.body, "file"), Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void crashStoredIsPostedOnNextStart() throws Exception {
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("camera lost");
            }
        });
        crashing.start();
        crashing.join();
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
        System.err.println("FORM " + form);
        assertTrue(form.get("stacktrace").startsWith("java.lang.IllegalStateException: camera lost"));
        assertTrue(form.get("stacktrace").contains("at " + getClass().getName()));
    }

    /** Moves the clock on and waits until every looper has handled what is due. */
    private static void advance(long millis) {
        for (int pass = 0; pass < 2; pass++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(pass * millis));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    /** Wi-Fi comes up; waits for the uploads it starts. */
    private void connectWifi() throws InterruptedException {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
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

    /** Host side: the JVM outlives each app start, so the workers an earlier test started are stopped and dropped. */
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
