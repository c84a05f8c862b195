/*
 * Delivers intents by action string to receivers in this process and to receivers reached through
 * binder tokens. Registering also replays the last sticky intent stored for that action. A
 * BroadcastReceiver is first wrapped in a ReceiverRecord, and that record then goes through the
 * token path, which handles all delivery. Under the binderActions lock, two maps index tokens in
 * both directions: token to actions and action to tokens. A third map caches the
 * LocalBroadcastReceiver for each token, and stickyIntents keeps one intent per action. The
 * constructor publishes the instance in ServiceRegistry under the name LocalBroadcastManager.
 */
package com.zenralix.security.service.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

final class LocalBroadcastRegistry extends LocalBroadcastServiceStub implements BroadcastManager {
    private HashMap binderActions;
    private HashMap binderReceivers;
    /**
     * Maps an action to its set of tokens. It has no lock of its own and is changed only while
     * binderActions is locked.
     */
    private HashMap actionBinders;
    private HashMap receiverEntries;
    /**
     * Holds the last intent sent sticky for each action; a newer one replaces it.
     */
    private HashMap stickyIntents;

    public LocalBroadcastRegistry() {
        super();
        binderReceivers = new HashMap();
        binderActions = new HashMap();
        actionBinders = new HashMap();
        stickyIntents = new HashMap();
        receiverEntries = new HashMap();
        ServiceRegistry.addService("LocalBroadcastManager", this);
    }

    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, String action) {
        // A receiver seen before reuses its record and only gains the new action. A null receiver
        // creates no record, so the call does nothing but look up the sticky intent.
        ReceiverRecord record = null;
        if (receiver != null) {
            synchronized (receiverEntries) {
                record = (ReceiverRecord) receiverEntries.get(receiver);
                if (record == null) {
                    record = new ReceiverRecord(receiver, action);
                    receiverEntries.put(receiver, record);
                } else {
                    record.addAction(action);
                }
            }
        }
        return registerReceiver(record, action);
    }

    /**
     * Returns the stored sticky intent for the action, or null if there is none. When a sticky
     * intent exists, it is also delivered at once to this token's receiver, and any exception from
     * that delivery is ignored.
     */
    @Override
    public final Intent registerReceiver(IBinder token, String action) {
        LocalBroadcastReceiver receiver = null;
        if (token != null) {
            synchronized (binderActions) {
                HashSet actions = (HashSet) binderActions.get(token);
                if (actions == null) {
                    actions = new HashSet(1);
                    binderActions.put(token, actions);
                }
                // Registering the same token for the same action twice leaves a single entry in
                // each set.
                actions.add(action);
                HashSet binders = (HashSet) actionBinders.get(action);
                if (binders == null) {
                    binders = new HashSet(1);
                    actionBinders.put(action, binders);
                }
                binders.add(token);
            }
            synchronized (binderReceivers) {
                receiver = (LocalBroadcastReceiver) binderReceivers.get(token);
                if (receiver == null) {
                    if (token == null) {
                        receiver = null;
                    } else {
                        // A token from this process yields its own receiver object. Any other
                        // token is wrapped in a LocalBroadcastReceiverProxy.
                        IInterface localInterface = token.queryLocalInterface("com.zenralix.security.service.manager.ILocalBroadcastReceiver");
                        if (localInterface == null || !(localInterface instanceof LocalBroadcastReceiver)) {
                            receiver = new LocalBroadcastReceiverProxy(token);
                        } else {
                            receiver = (LocalBroadcastReceiver) localInterface;
                        }
                    }
                    // The receiver is resolved once per token and cached. Later actions registered
                    // on the same token reuse it.
                    binderReceivers.put(token, receiver);
                }
            }
        }
        Intent lastIntent = null;
        // The sticky lookup and the delivery both run under the stickyIntents lock, so
        // sendStickyBroadcast cannot replace the stored intent during this delivery.
        synchronized (stickyIntents) {
            lastIntent = (Intent) stickyIntents.get(action);
            if (lastIntent != null) {
                try {
                    receiver.onReceive(lastIntent);
                } catch (Exception ex) {
                }
            }
        }
        return lastIntent;
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        ReceiverRecord record;
        synchronized (receiverEntries) {
            // An unknown receiver gives a null record, and the token path ignores a null token.
            record = (ReceiverRecord) receiverEntries.remove(receiver);
        }
        // The record leaves the map first and is cleared only after the binder path has used it.
        unregisterReceiver(record);
        if (record != null) {
            record.receiver = null;
            record.actions = null;
        }
    }

    /**
     * Removes the token from the set of each of its actions but leaves empty sets in
     * actionBinders. Stored sticky intents are not touched.
     */
    @Override
    public final void unregisterReceiver(IBinder iBinder) {
        if (iBinder != null) {
            synchronized (binderActions) {
                HashSet actions = (HashSet) binderActions.remove(iBinder);
                if (actions != null) {
                    for (String action : (HashSet<String>) actions) {
                        HashSet binders = (HashSet) actionBinders.get(action);
                        if (binders != null) {
                            binders.remove(iBinder);
                        }
                    }
                }
            }
            synchronized (binderReceivers) {
                binderReceivers.remove(iBinder);
            }
        }
    }

    @Override
    public final boolean sendBroadcast(Intent intent) {
        boolean z;
        synchronized (binderActions) {
            String action = intent.getAction();
            HashSet binders = (HashSet) actionBinders.get(action);
            if (binders == null) {
                z = false;
            } else {
                Iterator iterator = binders.iterator();
                while (iterator.hasNext()) {
                    IBinder binder = (IBinder) iterator.next();
                    LocalBroadcastReceiver receiver;
                    synchronized (binderReceivers) {
                        // The two locks nest only here, and always with binderActions taken first.
                        receiver = (LocalBroadcastReceiver) binderReceivers.get(binder);
                    }
                    try {
                        receiver.onReceive(intent);
                    } catch (Exception ex) {
                        // A receiver that throws is dropped from this action only when its binder
                        // is dead; a live receiver that throws stays registered. Either way its
                        // entries in binderActions and binderReceivers remain.
                        if (!binder.isBinderAlive()) {
                            iterator.remove();
                        }
                    }
                }
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean sendStickyBroadcast(Intent intent) {
        synchronized (stickyIntents) {
            // The intent is stored before it is sent, so a receiver that registers in between
            // still gets it as a sticky intent. The return value is the one from sendBroadcast.
            stickyIntents.put(intent.getAction(), intent);
        }
        return sendBroadcast(intent);
    }

    @Override
    public final void removeStickyBroadcast(Intent intent) {
        synchronized (stickyIntents) {
            // Only the stored copy is removed, matched by action alone. Receivers that already got
            // the intent are not affected.
            stickyIntents.remove(intent.getAction());
        }
    }
}
