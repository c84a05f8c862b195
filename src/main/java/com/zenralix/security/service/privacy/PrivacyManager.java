/*
 * Builds the package permission policy and carries data from the legacy lbe_security.db into the
 * security SDK's storage, then relays SDK notifications to the rest of the app. transform produces
 * a PermissionConfig from a system JSON file or a bundled rule list. onCreate, onUpgrade and
 * createSchema read the legacy tables and write event-log rows, app records and serialized
 * PermissionBits. The notify* callbacks turn SDK events into intents or hand them to HipsManager.
 * Two maps are shared across calls: pidUids, locked on itself, and appRecords, locked on itself.
 */
package com.zenralix.security.service.privacy;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.zenralix.security.Preferences;
import com.zenralix.security.service.core.EventLog;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.PermissionGroup;
import com.zenralix.security.service.core.ipc2.FlagSnapshot;
import com.zenralix.security.service.core.ipc2.PackageRule;
import com.zenralix.security.service.core.ipc2.PermissionConfig;
import com.zenralix.security.service.core.ipc2.PermissionConfigBuilder;
import com.zenralix.security.service.core.ipc2.Verdict;
import com.zenralix.security.service.core.sdk.PendingPermissionRequest;
import com.zenralix.security.service.core.sdk.SDKListener;
import com.zenralix.security.service.core.sdk.SDKMessage;
import com.zenralix.security.service.core.sdk.storage.DbInitCallback;
import com.zenralix.security.service.core.sdk.storage.LogSchemaListener;
import com.zenralix.security.service.core.sdk.storage.PolicyTransformer;
import com.zenralix.security.service.core.sdk.storage.SignatureUtil;
import com.zenralix.security.service.core.sdk.model.AppRecord;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.core.sdk.model.ScanSession;
import com.zenralix.security.service.manager.BroadcastManager;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.utility.ParcelableLongSparseArrayInt;
import com.zenralix.security.utility.PackageManagerWrapper;
import com.zenralix.security.utility.PersistentStore;
import com.zenralix.security.utility.ResourceUnpacker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves all four callback interfaces. Every notify* broadcast goes through the local
 * manager except the one in notifyRequest, which is sent with context.sendBroadcast.
 */
public final class PrivacyManager implements DbInitCallback, LogSchemaListener,
        PolicyTransformer, SDKListener {

    /**
     * Used for package lookups, the app's own package name, opening the legacy database and
     * notifyRequest's broadcast.
     */
    private Context context;
    /**
     * Keys are package names and values are ParcelableLongSparseArrayInt. Lock on this map itself when
     * reading or writing it.
     */
    private HashMap appRecords;
    /**
     * Obtained once in the constructor. notifyEvent also reads its last sticky count intent back
     * through it.
     */
    private BroadcastManager manager;

    public PrivacyManager(Context context) {
        this.context = context;
        this.manager = LocalBroadcastManager.getInstance();
        this.appRecords = new HashMap();
        this.pidUids = new SparseIntArray();
    }

    /**
     * Maps a calling process id to the uid last seen for it, so that notifyRequest broadcasts once
     * per process instead of once per request. Always synchronize on the array itself.
     */
    private SparseIntArray pidUids;

    /**
     * The input config is returned unchanged unless a rule list is read and parsed. Any read or
     * parse failure is swallowed, which leaves bwlist null.
     */
    @Override
    public final PermissionConfig transform(PermissionConfig permissionConfig) {
        JSONObject bwlist = null;
        // A system-provided config takes precedence over the bundled list
        File export = new File("/system/etc/permission_config.json");
        if (export.exists()) {
            // Comparing the file's modification time with the stored timestamp keeps an unchanged
            // system file from being parsed again on later calls.
            if ((permissionConfig == null) || (export.lastModified() != permissionConfig.getTimestamp())) {
                try (BufferedReader reader = new BufferedReader(new FileReader(export))) {
                    StringBuffer buffer = new StringBuffer();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        buffer.append(line);
                        buffer.append('\n');
                    }
                    bwlist = new JSONObject(buffer.toString());
                } catch (Exception e) {
                }
            }
        } else if ((permissionConfig == null) || (!ResourceUnpacker.isUnpacked("bwlist.ini"))) {
            try {
                bwlist = new JSONObject(ResourceUnpacker.getJson("bwlist.ini"));
            } catch (Exception e) {
            }
        }

        if (bwlist != null) {
            PermissionConfigBuilder builder = PermissionConfig.newBuilder();
            // A first config starts at version 0 and takes its timestamp from whichever source was
            // read. Later calls then have something to compare against.
            if (permissionConfig == null) {
                builder.setVersion(0L);
                if (export.exists()) {
                    builder.setTimestamp(export.lastModified());
                } else {
                    builder.setTimestamp(ResourceUnpacker.getVersion("bwlist"));
                }
            } else {
                // An existing config keeps its other settings, including the old timestamp. Only
                // its package rules are cleared and rebuilt, so entries removed from the JSON
                // disappear.
                builder.mergeFrom(permissionConfig);
                builder.clearPackageRules();
            }
            String packageName = context.getPackageName();
            try {
                PackageInfo info = new PackageManagerWrapper(context).getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES);
                // The app's own package is added first. It gets the highest int priority, zero
                // permissions and the hash of its installed signatures. If that lookup throws, the
                // catch below still lets build run, so the config ends up with no package rules.
                builder.addPackageRule(PackageRule
                        .newBuilder()
                        .setPackageName(packageName)
                        .setSignature(SignatureUtil.getSignatureHash(info.signatures))
                        .setPriority(Integer.MAX_VALUE).setState(0).setPermissions(0)
                        .setFlags(3).build());
                // Each entry is an array read by position: 0 name, 1 priority, 2 permissions, 3
                // signature. For example, ["a.b", 5, 12, "sig"] becomes a rule for a.b with
                // priority 5, permissions 12 and signature "sig".
                JSONArray packages = bwlist.getJSONArray("Packages");
                for (int i = 0; i < packages.length(); ++i) {
                    JSONArray packageRule = packages.getJSONArray(i);
                    // Entries naming this app are skipped, so the rule added above stays its only
                    // rule.
                    if (!packageName.equals(packageRule.getString(0))) {
                        builder.addPackageRule(PackageRule
                                .newBuilder()
                                .setPackageName(packageRule.getString(0))
                                .setSignature(packageRule.getString(3))
                                .setPriority(packageRule.getInt(1)).setState(0)
                                .setPermissions(packageRule.getInt(2))
                                .setFlags(3).build());
                    }
                }
            } catch (Exception e) {
                // A malformed entry ends the loop. Rules added before it are kept, because build
                // still runs afterwards.
                e.printStackTrace();
            }
            permissionConfig = builder.build();
        }
        return permissionConfig;
    }

    @Override
    public final void notifyPackageState(PackageInfo packageInfo, PermissionBits packagePermissionBits) {
        // The receiver gets the package name, the serialized permission bits and the full
        // PackageInfo in one intent.
        manager.sendBroadcast(new Intent("com.zenralix.security.intent.package_add")
                .putExtra("pkg_name", packageInfo.packageName)
                .putExtra("package", packagePermissionBits.serialize())
                .putExtra("package_info", packageInfo));
        String s = packageInfo.packageName;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Maps each uid to the first package returned for it. Packages that share a uid all
        // resolve to that one name when legacy rows are matched.
        SparseArray appUidMaps = new SparseArray();
        Iterator appItr = new PackageManagerWrapper(context).getInstalledPackages(
                PackageManager.GET_UNINSTALLED_PACKAGES).iterator();
        while (true) {
            if (appItr.hasNext()) {
                PackageInfo info = (PackageInfo) appItr.next();
                if (appUidMaps.indexOfKey(info.applicationInfo.uid) < 0) {
                    appUidMaps.put(info.applicationInfo.uid, info.packageName);
                }
            } else {
                // Copy the records of the legacy database into the event log
                SQLiteDatabase oldDb = context.openOrCreateDatabase("lbe_security.db",
                        Context.MODE_PRIVATE, null);
                Cursor oldDbCursor = null;
                // openOrCreateDatabase creates an empty legacy file when none exists. The query on
                // the missing table then throws, and the silent catch leaves the event log without
                // migrated rows.
                try {
                    int index_record_title;
                    int index_record_content;
                    int index_record_uid;
                    int index_record_timestamp;
                    int index_record_action;
                    int index_record_type;
                    // Legacy rows hold a uid in "pkg"; their "type" and "action" columns carry
                    // over. Rows whose uid maps to no known package are skipped.
                    oldDbCursor = oldDb.query("permissionrecord", null, null, null, null, null, null);
                    index_record_title = oldDbCursor.getColumnIndex("title");
                    index_record_content = oldDbCursor.getColumnIndex("content");
                    index_record_uid = oldDbCursor.getColumnIndex("pkg");
                    index_record_timestamp = oldDbCursor.getColumnIndex("timestamp");
                    index_record_action = oldDbCursor.getColumnIndex("action");
                    index_record_type = oldDbCursor.getColumnIndex("type");
                    while (oldDbCursor.moveToNext()) {
                        String title = oldDbCursor.getString(index_record_title);
                        String content = oldDbCursor.getString(index_record_content);
                        int uid = oldDbCursor.getInt(index_record_uid);
                        long timestamp = oldDbCursor.getLong(index_record_timestamp);
                        int action = oldDbCursor.getInt(index_record_action);
                        int type = oldDbCursor.getInt(index_record_type);
                        String pkg = (String) appUidMaps.get(uid);
                        if (pkg != null) {
                            // replace overwrites any row that conflicts on the table's unique
                            // constraints, so running the copy twice does not duplicate entries.
                            // Each row is built with an empty list for the last argument.
                            db.replace("eventlog", null, EventLog.buildValues(pkg, type, timestamp,
                                    title, content, action, new ArrayList()));
                        }
                    }
                } catch (Exception e) {
                } finally {
                    if (oldDbCursor != null) {
                        oldDbCursor.close();
                    }
                    if (oldDb != null) {
                        oldDb.close();
                    }
                }
                // Ending the method here is what stops the outer while(true). Before this point
                // that loop only walks the installed packages.
                return;
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion) {
        // Only an upgrade from version 1 does anything. It rewrites the action column of rows that
        // onCreate already copied.
        if (oldVersion == 1) {
            SparseArray appUidMaps = new SparseArray();
            Iterator it = new PackageManagerWrapper(context).getInstalledPackages(
                    PackageManager.GET_UNINSTALLED_PACKAGES).iterator();
            // Builds the same first-package-per-uid map as onCreate. The migration branch runs
            // only once the iterator is exhausted, so the map is complete before any row is
            // matched.
            do {
                if (!it.hasNext()) {
                    SQLiteDatabase oldDb = context.openOrCreateDatabase("lbe_security.db",
                            Context.MODE_PRIVATE, null);
                    Cursor oldDbCursor = null;
                    try {
                        int index_record_pkg;
                        int index_record_timestamp;
                        int index_record_action;
                        int index_record_type;
                        oldDbCursor = oldDb.query("permissionrecord", null, null, null, null, null, null);
                        index_record_pkg = oldDbCursor.getColumnIndex("pkg");
                        index_record_timestamp = oldDbCursor.getColumnIndex("timestamp");
                        index_record_action = oldDbCursor.getColumnIndex("action");
                        index_record_type = oldDbCursor.getColumnIndex("type");
                        while (oldDbCursor.moveToNext()) {
                            int uid = oldDbCursor.getInt(index_record_pkg);
                            long l = oldDbCursor.getLong(index_record_timestamp);
                            // Legacy action values are shifted up by one; for example, legacy 0 is
                            // stored as 1 and legacy 1 as 2.
                            int type = oldDbCursor.getInt(index_record_action) + 1;
                            int typeCode = oldDbCursor.getInt(index_record_type);
                            String pkg = (String) appUidMaps.get(uid);
                            if (pkg != null) {
                                ContentValues values = new ContentValues();
                                values.put("action", type);
                                // Rows are matched on package, timestamp and type together. A
                                // legacy row with no match changes nothing, and several matching
                                // rows all receive the same action.
                                db.update("eventlog", values, "pkg=? AND timestamp=? AND type=?",
                                        new String[]{
                                                pkg, Long.toString(l), Integer.toString(typeCode)
                                        });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (oldDbCursor != null) {
                            oldDbCursor.close();
                        }
                        if (oldDb != null) {
                            oldDb.close();
                        }
                    }
                    return;
                }
                PackageInfo info = (PackageInfo) it.next();
                if (appUidMaps.indexOfKey(info.applicationInfo.uid) < 0) {
                    appUidMaps.put(info.applicationInfo.uid, info.packageName);
                }
            } while (true);
        }
    }

    /**
     * Reads the legacy package table and writes one app_record row plus one serialized
     * PermissionBits entry per package. The entries go into the "permission" store for the path s.
     */
    @Override
    public final void createSchema(SQLiteDatabase sqLiteDatabase, String s) {
        PersistentStore store = new PersistentStore(s, "permission", false);
        SQLiteDatabase oldDb = null;
        Cursor oldDbCursor = null;
        int index_package;
        int index_accept;
        int index_prompt;
        int index_reject;
        int index_mask;
        int index_trust;
        String packageName;
        int accept;
        int prompt;
        int reject;
        int mask;
        boolean trust;
        long installTime;
        long updateTime;
        try {
            oldDb = context.openOrCreateDatabase("lbe_security.db",
                    Context.MODE_PRIVATE, null);
            oldDbCursor = oldDb.query("package", null, null, null, null, null, null);
            index_package = oldDbCursor.getColumnIndex("package");
            index_accept = oldDbCursor.getColumnIndex("accept");
            index_prompt = oldDbCursor.getColumnIndex("prompt");
            index_reject = oldDbCursor.getColumnIndex("reject");
            index_mask = oldDbCursor.getColumnIndex("mask");
            index_trust = oldDbCursor.getColumnIndex("trust");
            while (oldDbCursor.moveToNext()) {
                packageName = oldDbCursor.getString(index_package);
                accept = oldDbCursor.getInt(index_accept);
                prompt = oldDbCursor.getInt(index_prompt);
                reject = oldDbCursor.getInt(index_reject);
                mask = oldDbCursor.getInt(index_mask);
                trust = oldDbCursor.getInt(index_trust) != 0;
                // Both times stay 0 when the package lookup fails. Otherwise both take the
                // modification time of the package's source APK file.
                installTime = 0L;
                updateTime = 0L;
                try {
                    ApplicationInfo appInfo = new PackageManagerWrapper(context)
                            .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                    File fileTemp = new File(appInfo.sourceDir);
                    updateTime = fileTemp.lastModified();
                    installTime = updateTime;
                } catch (Exception e) {
                }
                sqLiteDatabase.replace("app_record", null, new AppRecord(packageName,
                        installTime,
                        updateTime).toContentValues());
                // Each package starts from an empty snapshot: no states, mask 0, untrusted. Only
                // trust is then copied from the legacy column.
                PermissionBits bits = new PermissionBits(FlagSnapshot.newBuilder().setPermissionStates(0L)
                        .setPermissionMask(0).setTrusted(false).build());
                bits.setTrusted(trust);
                // Convert the legacy accept/prompt/reject bit masks into per-permission states
                for (int i = 0; i < 32; i++) {
                    // Walks all 32 bits of the int masks. At i = 31 val is negative, but the
                    // bitwise tests still work.
                    int val = 1 << i;
                    if ((val & mask) != 0) {
                        bits.addFlag(val);
                    }
                    // Accept outranks prompt, and prompt outranks reject. For example, with accept
                    // 0b01, prompt 0b11 and reject 0b10, bit 0 gets level 3 and bit 1 gets level
                    // 2. A bit set only in mask gets the flag but no level.
                    if ((val & accept) != 0) {
                        bits.addFlag(val);
                        bits.setLevel(val, 3);
                    } else if ((val & prompt) != 0) {
                        bits.addFlag(val);
                        bits.setLevel(val, 2);
                    } else if ((val & reject) != 0) {
                        bits.addFlag(val);
                        bits.setLevel(val, 1);
                    }
                }
                // Entries are keyed by package name. The commit in finally also saves whatever
                // rows were stored before a failure.
                store.put(packageName, bits.serialize());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The store and the cursor are closed even when the migration fails partway.
            store.commit();
            if (oldDbCursor != null) {
                oldDbCursor.close();
            }
            if (oldDb != null) {
                oldDb.close();
            }
        }
    }

    @Override
    public final void notifyEvent(EventLog eventLog) {
        manager.sendBroadcast(new Intent("com.zenralix.security.intent.hips_event")
                .putExtra("event", eventLog));
        // Both counts start from the last values held by the manager, or 0 when there are none.
        // One of them is raised, then both are re-sent as a sticky broadcast.
        int securityCount = 0;
        int privacyCount = 0;
        Intent intent = manager.registerReceiver(null, "com.zenralix.security.intent.hips_eventcount");
        if (intent != null) {
            securityCount = intent.getIntExtra("security_count", 0);
            privacyCount = intent.getIntExtra("privacy_count", 0);
        }
        // The event counts as privacy when its type is a permission of group 405628, otherwise as
        // security. For example, counts of security 2 and privacy 5 become 2 and 6. If the group
        // lookup returns null, neither count changes, yet both are re-sent.
        PermissionGroup group = Permission.findGroup(405628);
        if (group != null) {
            if (group.getPermission(eventLog.getEventType()) != null) {
                privacyCount++;
            } else {
                securityCount++;
            }
        }
        manager.sendStickyBroadcast(new Intent("com.zenralix.security.intent.hips_eventcount")
                        .putExtra("security_count", securityCount)
                        .putExtra("privacy_count", privacyCount));
    }

    @Override
    public final void notifyMessage(SDKMessage sdkMessage) {
        // Forwarded unchanged to HipsManager's static dispatcher; nothing here inspects the
        // message.
        HipsManager.dispatchMessage(sdkMessage);
    }

    @Override
    public final void notifyRequest(PendingPermissionRequest pendingRequest) {
        // The request is answered with code 3 before any bookkeeping, so the broadcast below
        // cannot delay or change the result.
        pendingRequest.reportResultCode(3);
        // These identify the process behind the current binder call. Outside a binder transaction
        // they return this process's own ids.
        int pid = Binder.getCallingPid();
        int uid = Binder.getCallingUid();
        synchronized (pidUids) {
            // The default of -1 marks a pid not seen before. For example, pid 1200 with uid 10050
            // broadcasts once, and repeats are silent. If pid 1200 later arrives with uid 10077,
            // the entry is replaced and a new broadcast is sent.
            if (pidUids.get(pid, -1) != uid) {
                pidUids.put(pid, uid);
                Intent intent = new Intent("com.zenralix.security.intent.app_perm_triggered");
                intent.putExtra("package", pendingRequest.getPackageName());
                intent.addFlags(0x00800000);
                // Sent while the lock is held, so two requests from the same new pid cannot both
                // broadcast.
                context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public final void notifyPermissionChanged(String packageName, int permissionGranted) {
        // Only the value 1 leads to a change. For that value the scan record is loaded, given
        // Verdict.BLOCKED and saved back. All other values are ignored.
        if (permissionGranted == 1) {
            ScanSession session = HipsManager.fetchSdkInstance().loadAdwareRecord(packageName);
            Verdict verdict = Verdict.BLOCKED;
            if (permissionGranted == 0) {
                verdict = Verdict.OVERLAYED;
            } else if (permissionGranted == -1) {
                verdict = Verdict.WHITELISTED;
            }
            session.setStatus(verdict);
            HipsManager.fetchSdkInstance().saveAdwareRecord(packageName, session);
        }
    }

    @Override
    public final void notifyPermissionDetail(
            String packageName, int permType, String detail) {
        // Any failure while storing the detail is swallowed. The last argument is always true
        // here.
        try {
            HipsManager.fetchCacheService().setPermissionDetail(
                    packageName, permType, detail, true);
        } catch (Exception e) {
        }
    }

    @Override
    public final void notifyPermissionState(String packageName, PermissionBits permissionBits) {
        // The intent carries the package name and the serialized bits only, with no permission id;
        // notifyPermissionStateBits below adds one.
        manager.sendBroadcast(new Intent("com.zenralix.security.intent.package_trust")
                .putExtra("pkg_name", packageName)
                .putExtra("package", permissionBits.serialize()));
    }

    @Override
    public final void notifyPermissionStateBits(String packageName, PermissionBits permissionBits, int permId) {
        // permId tells receivers which permission in the serialized bits changed.
        manager.sendBroadcast(new Intent("com.zenralix.security.intent.package_permission")
                .putExtra("pkg_name", packageName)
                .putExtra("permId", permId)
                .putExtra("package", permissionBits.serialize()));
    }

    @Override
    public final boolean isEnabled() {
        // Returns true only when the stored preference is 0; any other value disables it.
        return Preferences.getInt("record_telephony_event") == 0;
    }

    /**
     * Under the map's lock, copies every package's array into a new one. Callers can then iterate
     * the result without the lock, and later changes to appRecords do not show up in it. An empty
     * map yields an empty snapshot.
     */
    public final Map snapshotRecords() {
        synchronized (appRecords) {
            HashMap snapshot = new HashMap();
            Iterator iterator = appRecords.entrySet().iterator();
            ParcelableLongSparseArrayInt lpsArrayInt1;
            ParcelableLongSparseArrayInt lpsArrayInt2;
            Map.Entry originArr2Entry;
            int i;
            while (true) {
                if (!iterator.hasNext()) {
                    return snapshot;
                } else {
                    originArr2Entry = (Map.Entry) iterator.next();
                    lpsArrayInt1 = (ParcelableLongSparseArrayInt) originArr2Entry.getValue();
                    lpsArrayInt2 = new ParcelableLongSparseArrayInt();
                    i = 0;
                }
                while (i < lpsArrayInt1.size()) {
                    // Copying by index with keyAt and valueAt keeps every key and value pair, in
                    // the source array's order.
                    lpsArrayInt2.put(lpsArrayInt1.keyAt(i), (Integer) lpsArrayInt1.valueAt(i));
                    i++;
                }
                snapshot.put((String) originArr2Entry.getKey(), lpsArrayInt2);
            }
        }
    }
}
