package com.zenralix.security.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.service.privacy.HipsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher intent of the manifest, resolved through the PackageManager, opens its
 * activity under LBEApplication with a few apps installed. Prints what each tab shows and saves
 * target/launcher-tabN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LauncherRun {
    static final String[][] APPS = {
        { "com.example.notes", "Notes", "android.permission.READ_CONTACTS", "android.permission.CAMERA" },
        { "com.example.maps", "Maps", "android.permission.ACCESS_FINE_LOCATION" },
        { "com.example.chat", "Chat", "android.permission.READ_SMS", "android.permission.SEND_SMS" },
    };

    /**
     * Host part: installs APPS (uids 10101..., each with a BOOT_COMPLETED receiver, its permissions
     * granted) and tells the SDK of each through its scan of an installed app.
     */
    static void installApps() {
        for (int i = 0; i < APPS.length; i++) {
            assertTrue(HipsManager.fetchSdkInstance().scanPackage(install(i, APPS[i])));
        }
    }

    /** Host part: installs entry, given as in APPS, as the i-th app; returns its package name. */
    static String install(int i, String[] entry) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pi = new PackageInfo();
        pi.packageName = entry[0];
        pi.versionName = "1." + i;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.uid = 10101 + i;
        pi.applicationInfo.nonLocalizedLabel = entry[1];
        pi.applicationInfo.sourceDir = "/data/app/" + pi.packageName + "/base.apk";
        pi.requestedPermissions = new String[entry.length - 2];
        System.arraycopy(entry, 2, pi.requestedPermissions, 0, pi.requestedPermissions.length);
        shadowOf(app.getPackageManager()).installPackage(pi);
        ComponentName receiver = new ComponentName(pi.packageName, pi.packageName + ".BootReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(app).grantPermissions(0, pi.applicationInfo.uid, pi.requestedPermissions);
        return pi.packageName;
    }

    /** Runs the main looper until done holds, for at most 10 s; loaders run on plain threads. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        fail("screen did not settle");
    }

    /** Lays the screen out at 480x800 and draws it, which also moves the pager's scrolling on. */
    static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Taps a tab; returns its page once the pager shows it and the page has loaded. */
    static Activity showTab(final MainActivity main, final int tab) throws InterruptedException {
        main.getActionBar().getTabAt(tab).select();
        final Activity page = main.getLocalActivityManager().getCurrentActivity();
        settle(() -> draw(main) != null && main.pager.getScrollX() == tab * main.pager.getWidth() && loaded(page));
        return page;
    }

    /** The texts of the shown TextViews that lie on the 480x800 screen, in view order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        draw(activity);
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    static void savePng(Activity activity, String name) throws Exception {
        Bitmap bitmap = draw(activity);
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved " + file.getPath());
    }

    /** Opens the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    static MainActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        launch.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** Every tab shows its page: the two summaries, the monitored apps, the log list. */
    @Test
    public void startsFromLauncher() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LBEApplication);
        installApps();
        final MainActivity main = launch();

        final ActionBar bar = main.getActionBar();
        System.out.println("Title: " + main.getTitle());
        System.out.println("Version: " + LBEApplication.versionName);
        List<List<String>> shown = new ArrayList<List<String>>();
        for (int tab = 0; tab < bar.getTabCount(); tab++) {
            Activity page = showTab(main, tab);
            System.out.println("Tab " + tab + ": " + bar.getTabAt(tab).getText() + " (" + page.getClass().getSimpleName() + ")");
            shown.add(visibleTexts(main));
            for (String text : shown.get(tab)) {
                System.out.println("  " + text);
            }
            savePng(main, "launcher-tab" + tab + ".png");
        }
        assertEquals("Permissions", bar.getTabAt(0).getText());
        assertEquals("Apps", bar.getTabAt(1).getText());
        assertEquals("Log", bar.getTabAt(2).getText());
        assertTrue(shown.get(0).toString(), shown.get(0).contains("3 apps monitored"));
        assertTrue(shown.get(1).get(0).endsWith("apps use monitored permissions"));
        assertTrue(shown.get(1).toString(), shown.get(1).containsAll(Arrays.asList("Chat", "Maps", "Notes")));
        assertEquals(Arrays.asList("Permissions", "Apps", "Log"), shown.get(2));
    }

    /** A page has loaded when its summaries are filled or its loading bar is gone. */
    static boolean loaded(Activity page) {
        if (page instanceof PermissionEntry) {
            return ((PermissionEntry) page).hipsDesc.getText().length() > 0;
        }
        View loading = page.findViewById(com.zenralix.security.iunios.R.id.loading);
        return loading.getVisibility() == View.GONE;
    }
}
