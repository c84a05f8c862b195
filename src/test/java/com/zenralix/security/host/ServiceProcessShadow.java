package com.zenralix.security.host;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Process;

import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Host side: Robolectric runs the whole app in one process, which this shadow presents as the app's
 * service process, so that the SDK and the registries live in it beside every other component.
 */
@Implements(ActivityManager.class)
public class ServiceProcessShadow extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<RunningAppProcessInfo> getRunningAppProcesses() {
        RunningAppProcessInfo info = new RunningAppProcessInfo("com.zenralix.security.iunios:service", Process.myPid(), null);
        return Collections.singletonList(info);
    }
}
