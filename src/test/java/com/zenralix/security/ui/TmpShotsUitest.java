package com.zenralix.security.ui;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import com.zenralix.security.iunios.R;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.privacy.HipsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class TmpShotsUitest {
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
    static void shot(Activity a, String n) throws Exception {
        System.out.println("SHOT " + n + " " + LauncherRun.visibleTexts(a));
        LauncherRun.savePng(a, "shot-" + n + ".png");
    }
    @Test
    public void shots() throws Exception {
        LauncherRun.installApps();
        long now = System.currentTimeMillis();
        HipsManager.fetchSdkInstance().appendEvent(new EventLog("com.example.chat", 4, now, "Read SMS", "", 1, null));
        HipsManager.fetchSdkInstance().appendEvent(new EventLog("com.example.maps", 32, now - 86400000L, "Location", "", 0, null));
        MainActivity main = LauncherRun.launch();
        LauncherRun.showTab(main, 2);
        shot(main, "log");
        MonitoredAppList apps = (MonitoredAppList) LauncherRun.showTab(main, 1);
        apps.appList.performItemClick(null, 0, 0);
        Activity ed = next();
        shot(ed, "editor");
        Activity entry = LauncherRun.showTab(main, 0);
        entry.findViewById(R.id.dashboard_group_other).performClick();
        Activity hips = next();
        Thread.sleep(500); shadowOf(android.os.Looper.getMainLooper()).idle();
        shot(hips, "hips");
        Intent i = new Intent(hips, PermissionList.class).putExtra("extra_permission", 4);
        final Activity pl = Robolectric.buildActivity(PermissionList.class, i).setup().get();
        LauncherRun.settle(() -> LauncherRun.loaded(pl));
        shot(pl, "permlist");
        final Activity as = Robolectric.buildActivity(AutoStartAppList.class, new Intent(hips, AutoStartAppList.class)).setup().get();
        LauncherRun.settle(() -> LauncherRun.loaded(as));
        shot(as, "autostart");
    }
}
