/*
 * A lazily created singleton for the whole process that maps service names to binders. When
 * isServiceProcess is true, addService stores binders and observers added through registerObserver
 * hear of each change. In any other process addService does nothing. There the table is read from
 * ServiceProvider's content URI when the registry is created, and read again through
 * ReloadObserver whenever that URI reports a change.
 */
package com.zenralix.security.service.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;

import com.zenralix.security.LBEApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;

public final class ServiceRegistry {
    private static ServiceRegistry instance;
    private Context context;
    private boolean enabled;
    private ContentObserver observer;
    private BinderStore store;

    private ServiceRegistry() {
        observer = new ReloadObserver(this);
        store = new BinderStore(this);
        enabled = LBEApplication.isServiceProcess();
        context = LBEApplication.getInstance();
        if (!enabled) {
            // The table is loaded once before the observer is registered, so it is filled even if
            // no change is ever reported.
            reloadServices();
            context.getContentResolver().registerContentObserver(ServiceProvider.buildContentUri(context), true, observer);
        }
    }

    public static IBinder getService(String name) {
        return getInstance().store.getBinder(name);
    }

    /**
     * Returns a copy whose values are still IBinderWrapper objects, not bare binders.
     */
    public static HashMap getServices() {
        return getInstance().store.getAllBinders();
    }

    public static void addService(String name, IBinder binder) {
        ServiceRegistry instance = getInstance();
        // Outside the service process writes are dropped; there the table changes only through
        // reloadServices.
        if (instance.enabled) {
            instance.store.putBinder(name, binder);
        }
    }

    static void registerObserver(Observer observer) {
        getInstance().store.addObserver(observer);
    }

    /**
     * The synchronized method and the inner block both lock the class object, so only one instance
     * is ever created.
     */
    private static synchronized ServiceRegistry getInstance() {
        ServiceRegistry serviceRegistry;
        synchronized (ServiceRegistry.class) {
            if (instance == null) {
                instance = new ServiceRegistry();
            }
            serviceRegistry = instance;
        }
        return serviceRegistry;
    }

    /**
     * Any Exception, such as a null cursor or missing extras, leaves the current table unchanged.
     * Errors are rethrown after the cursor is closed.
     */
    final void reloadServices() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ServiceProvider.buildContentUri(context), null, null, null, null);
            Bundle extras = cursor.getExtras();
            // The values are IBinderWrapper parcelables, so the bundle needs this app's class
            // loader to read them back.
            extras.setClassLoader(context.getClassLoader());
            HashMap binders = new HashMap();
            Iterator iterator = extras.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                binders.put(key, (IBinderWrapper) extras.getParcelable(key));
            }
            // The whole table is replaced, so names that are gone from the provider disappear here
            // too. Observers are not notified.
            store.replaceAll(binders);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }
}
