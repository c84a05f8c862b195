/*
 * Exercises the SDK helper and privacy data services through the binders SecurityService
 * registers, calling them in-process. setUp starts the service and casts each registered binder's
 * queryLocalInterface result to the interface it is used as. Tests list permissions with their
 * groups, change a default action and check that a listener registered from another pid hears it,
 * fetch and query a fake camera app, and switch HIPS off. read decodes a PackageEx by replaying
 * its parcel layout.
 */
package com.zenralix.security.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.zenralix.security.Preferences;
import com.zenralix.security.bean.PackageEx;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.manager.ServiceRegistry;
import com.zenralix.security.service.privacy.IPrivacyDataService;
import com.zenralix.security.service.privacy.PackageFilterEx;
import com.zenralix.security.service.sdkhelper.DefaultActionListenerStub;
import com.zenralix.security.service.sdkhelper.ISDKHelperService;
import com.zenralix.security.service.sdkhelper.SDKPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/**
 * The stubs have no asInterface; in one process queryLocalInterface gives what it would.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {
    private ISDKHelperService helper;
    private IPrivacyDataService hips;

    @Before
    public void setUp() {
        AppStartTest.startSecurityService();
        // queryLocalInterface returns null unless the descriptor matches the one the binder was
        // attached with, so these strings must match the stubs'.
        helper = (ISDKHelperService) ServiceRegistry.getService("SDKHelperService")
                .queryLocalInterface("com.zenralix.security.service.sdkhelper.ISDKHelperService");
        hips = (IPrivacyDataService) ServiceRegistry.getService("HIPSServiceEx")
                .queryLocalInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
    }

    @Test
    public void permissionsListedWithTheirGroups() {
        Map<Integer, Integer> groups = new HashMap<Integer, Integer>();
        // Keying by id means duplicate ids would shrink the map, so equal sizes show the list has
        // as many distinct ids as Permission.getAll.
        for (Object o : helper.getPermissions()) {
            SDKPermission p = (SDKPermission) o;
            groups.put(p.id, p.group);
        }
        assertEquals(Permission.getAll().getPermissions().length, groups.size());
        assertEquals(Integer.valueOf(0), groups.get(1));      // SEND_SMS
        assertEquals(Integer.valueOf(1), groups.get(8));      // READ_CONTACTS
        assertEquals(Integer.valueOf(2), groups.get(128));    // INTERNET, in neither group
    }

    @Test
    public void permissionActionChangesDefaultAndTellsListeners() throws Exception {
        final List<int[]> heard = new ArrayList<int[]>();
        // The listener belongs to another app, so its registration comes from another pid.
        ShadowBinder.setCallingPid(android.os.Process.myPid() + 1);
        helper.registerListener(new DefaultActionListenerStub() {
            @Override
            public void notifyAction(int permId, int action) {
                heard.add(new int[] { permId, action });
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        });
        // Saved so the finally block can restore permission 8's default level.
        int before = Permission.getAll().getPermission(8).getDefaultLevel();
        try {
            helper.setPermissionAction(8, 0);
            // Idled so posted notifications have run before checking.
            shadowOf(Looper.getMainLooper()).idle();
            for (Object o : helper.getPermissions()) {
                SDKPermission p = (SDKPermission) o;
                if (p.id == 8) {
                    assertEquals(0, p.defaultAction);
                }
            }
            // Exactly one notification, with the id and action that were set.
            assertEquals(1, heard.size());
            assertArrayEquals(new int[] { 8, 0 }, heard.get(0));
        } finally {
            // Permission levels are static and outlive this test's application.
            Permission.updatePermissionLevel(8, before);
        }
    }

    @Test
    public void packageQueryReturnsInstalledAppWithPermissionStates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.camera";
        info.requestedPermissions = new String[] { "android.permission.CAMERA" };
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = 10123;
        info.applicationInfo.sourceDir = "/data/app/com.example.camera/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        // The system grants what the app requested; the scan checks grants by uid.
        shadowOf(app).grantPermissions(0, 10123, "android.permission.CAMERA");

        // getPackage scans the app on request: 4096 for CAMERA plus 32768, which every non-system
        // app gets, 36864 in all.
        long[] scanned = read(hips.getPackage("com.example.camera"));
        assertEquals(4096 | 32768, scanned[3]);

        PackageFilterEx filter = new PackageFilterEx();
        filter.packages = new String[] { "com.example.camera" };
        List result = hips.queryPackages(filter);
        assertEquals(1, result.size());
        long[] queried = read((PackageEx) result.get(0));
        // The query must give the same mask as the direct fetch.
        assertEquals(4096 | 32768, queried[3]);
        assertEquals(4096, queried[1]);      // prompt: CAMERA's default level
        assertEquals(32768, queried[0]);     // allow: 32768 goes to every non-system app
        assertEquals(0, queried[2]);         // deny
        // With the package list unchanged, a uid other than the app's 10123 matches nothing, so
        // both conditions must hold.
        filter.uid = 10124;
        assertEquals(0, hips.queryPackages(filter).size());
    }

    @Test
    public void hipsSwitchedOffThroughServiceTurnsPreferenceOff() {
        // HIPS starts enabled in a fresh run.
        assertTrue(Preferences.getBoolean(Preferences.ENABLE_HIPS_SERVICE));
        // Turning it off through the service writes the preference at once, and isHipsEnabled
        // reads it back.
        helper.setHipsEnabled(false);
        assertFalse(Preferences.getBoolean(Preferences.ENABLE_HIPS_SERVICE));
        assertFalse(helper.isHipsEnabled());
    }

    /** Reads a package as a caller gets it: allowed, prompted, denied masks and the permission mask. */
    private static long[] read(PackageEx pe) {
        Parcel parcel = Parcel.obtain();
        pe.writeToParcel(parcel, 0);
        // Rewound so reads start at the first written byte; fields must be read in the order
        // writeToParcel writes them: one string, skipped, then four longs. If PackageEx changes
        // that layout, this reader must follow.
        parcel.setDataPosition(0);
        parcel.readString();
        long[] masks = { parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong() };
        parcel.recycle();
        return masks;
    }
}
