/*
 * Checks what the application's own start leaves under Robolectric: the SDK built in the service
 * process with installed packages scanned, the stored version after an upgrade, preference
 * listeners, local broadcast routing by action, and SecurityService publishing its binders both in
 * ServiceRegistry and through the app's content provider. startSecurityService is shared with
 * SdkServicesTest and suits one call per test, as it takes the start intent the application queued
 * while attaching.
 */
package com.zenralix.security.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenralix.security.LBEApplication;
import com.zenralix.security.PrefEntry;
import com.zenralix.security.PrefListener;
import com.zenralix.security.Preferences;
import com.zenralix.security.service.SecurityService;
import com.zenralix.security.service.core.sdk.SDKBridge;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.manager.ServiceRegistry;
import com.zenralix.security.service.privacy.HipsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Creates the SecurityService the app asked to start while attaching. */
    static void startSecurityService() {
        // getNextStartedService takes the intent off the shadow's queue; the assert pins that the
        // queued start is for SecurityService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SecurityService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SecurityService.class, started).create();
    }

    @Test
    public void startBuildsTheSdkAndScansInstalledPackages() {
        Application app = RuntimeEnvironment.getApplication();
        // The test process counts as the service process, and the SDK exists by the time the test
        // runs.
        assertTrue(LBEApplication.isServiceProcess());
        SDKBridge sdk = HipsManager.fetchSdkInstance();
        assertNotNull(sdk);
        String own = app.getPackageName();
        // The app's own package is among the scanned names and has a stored permission state.
        assertTrue(sdk.queryPackageNames(null, null).contains(own));
        assertNotNull(sdk.queryPermissionStates(new String[] { own }, null, null).get(own));
    }

    /** The app as a process starts it after an upgrade: first run recorded under an older version. */
    public static class UpgradedApp extends LBEApplication {
        @Override
        protected void attachBaseContext(Context base) {
            // Written to the default preferences file before super runs, so the start finds a
            // first run time and version 0.9.0; commit writes at once.
            base.getSharedPreferences(base.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putLong(Preferences.FIRST_RUN_TIME, 3600000).putString(Preferences.APP_VER, "0.9.0").commit();
            // versionChanged is static; clearing it means a true value can only come from this
            // start.
            LBEApplication.versionChanged = false;
            super.attachBaseContext(base);
        }
    }

    @Test
    @Config(application = UpgradedApp.class)
    public void upgradeCountsAsVersionChangeAndStoresTheVersion() {
        assertTrue(LBEApplication.versionChanged);
        // The start replaces the older stored version with 1.0.0.
        assertEquals("1.0.0", Preferences.getString(Preferences.APP_VER));
    }

    @Test
    public void preferenceChangeReachesListener() {
        final List<PrefEntry> heard = new ArrayList<PrefEntry>();
        Preferences.registerListener(new PrefListener() {
            @Override
            public void onPrefChanged(PrefEntry pref) {
                heard.add(pref);
            }
        });
        Preferences.setBoolean(Preferences.ENABLE_SU_SERVICE, true);
        // The listener is called synchronously: the count is checked without idling any looper.
        assertTrue(Preferences.getBoolean(Preferences.ENABLE_SU_SERVICE));
        assertEquals(1, heard.size());
        assertEquals(Preferences.ENABLE_SU_SERVICE, heard.get(0).getKey());
    }

    @Test
    public void localBroadcastReachesReceiverOfItsAction() {
        final List<Intent> received = new ArrayList<Intent>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        LocalBroadcastManager.getInstance().registerReceiver(receiver, "com.zenralix.security.intent.package_trust");
        LocalBroadcastManager.getInstance().sendBroadcast(new Intent("com.zenralix.security.intent.package_trust"));
        // A broadcast of another action must not reach the receiver.
        LocalBroadcastManager.getInstance().sendBroadcast(new Intent("com.zenralix.security.intent.hips_event"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("com.zenralix.security.intent.package_trust", received.get(0).getAction());
    }

    @Test
    public void securityServicePublishesBindersThroughServiceProvider() {
        startSecurityService();
        assertNotNull(ServiceRegistry.getService("SDKHelperService"));
        assertNotNull(ServiceRegistry.getService("HIPSServiceEx"));
        Application app = RuntimeEnvironment.getApplication();
        // The provider at the package name plus .service answers with a cursor whose extras hold
        // each published binder as a Parcelable; they are taken before close.
        Cursor cursor = app.getContentResolver().query(Uri.parse("content://" + app.getPackageName() + ".service"),
                null, null, null, null);
        Bundle extras = cursor.getExtras();
        cursor.close();
        for (String name : new String[] { "SDKHelperService", "HIPSServiceEx", "LocalBroadcastManager" }) {
            Parcel parcel = Parcel.obtain();
            ((Parcelable) extras.getParcelable(name)).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            assertSame(ServiceRegistry.getService(name), parcel.readStrongBinder());
            parcel.recycle();
        }
    }
}
