/*
 * Holds a table from service name to binder, with every access locked on the map itself, and tells
 * observers when an entry is added or replaced. Each entry is stored as an IBinderWrapper.
 * getBinder unwraps one entry, getAllBinders returns a copy that still holds the wrappers, and
 * replaceAll loads a whole map of wrappers without notifying anyone.
 */
package com.zenralix.security.service.manager;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Observable;

final class BinderStore extends Observable {
    private HashMap binders;
    final ServiceRegistry owner;

    public BinderStore(ServiceRegistry registry) {
        binders = new HashMap();
        owner = registry;
    }

    final IBinder getBinder(String name) {
        IBinder binder;
        synchronized (binders) {
            IBinderWrapper binderWrapper = (IBinderWrapper) binders.get(name);
            if (binderWrapper != null) {
                binder = binderWrapper.getBinder();
            } else {
                binder = null;
            }
        }
        return binder;
    }

    final HashMap getAllBinders() {
        HashMap hashMap;
        synchronized (binders) {
            hashMap = new HashMap(binders);
        }
        return hashMap;
    }

    final void putBinder(String name, IBinder binder) {
        synchronized (binders) {
            IBinderWrapper binderWrapper = (IBinderWrapper) binders.get(name);
            if (binderWrapper != null) {
                // Putting the same binder object again under the same name returns early, so
                // observers hear only of real changes.
                if (binderWrapper.getBinder() == binder) {
                    return;
                }
            }
            binders.put(name, new IBinderWrapper(binder));
        }
        // Observers are notified after the lock is released, so their callbacks run without the
        // map lock held.
        setChanged();
        notifyObservers();
    }

    final void replaceAll(HashMap inServices) {
        synchronized (binders) {
            binders.clear();
            binders.putAll(inServices);
        }
    }
}
