/*
 * Keeps per-package permission and adware records in two PersistentStore files ("permission" and
 * "adware") under the data directory, plus an "app_record" SQLite table with install and modify
 * times. Permission records come from fillRecordBuilder, which combines the app's granted platform
 * permissions with the first matching rule of a PermissionConfig. That config is loaded lazily
 * from the "signature" file through the PolicyTransformer. scanPackage, scanArchive and
 * syncRecords create or refresh records, while the save methods store bytes supplied by the caller
 * and notify SDKListener and the optional MonitorSink. Lookups open stores with the third argument
 * true and writers with false, and every store opened here is committed in a finally block.
 */
package com.zenralix.security.service.core.sdk.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.core.PermissionGroup;
import com.zenralix.security.service.core.ipc2.FlagBits;
import com.zenralix.security.service.core.ipc2.FlagSnapshot;
import com.zenralix.security.service.core.ipc2.PackageRule;
import com.zenralix.security.service.core.ipc2.PermissionConfig;
import com.zenralix.security.service.core.ipc2.PermissionConfigBuilder;
import com.zenralix.security.service.core.ipc2.VerdictRulesBuilder;
import com.zenralix.security.service.core.ipc2.Verdict;
import com.zenralix.security.service.core.ipc2.VerdictRules;
import com.zenralix.security.service.core.sdk.SDKListener;
import com.zenralix.security.service.core.sdk.loader.MonitorSink;
import com.zenralix.security.service.core.sdk.model.AppRecord;
import com.zenralix.security.service.core.sdk.model.PermissionBits;
import com.zenralix.security.service.core.sdk.model.ScanSession;
import com.zenralix.security.service.core.sdk.storage.AppInfo;
import com.zenralix.security.service.core.sdk.storage.ConfigDbHelper;
import com.zenralix.security.service.core.sdk.storage.DbInitCallback;
import com.zenralix.security.service.core.sdk.storage.PolicyTransformer;
import com.zenralix.security.service.core.sdk.storage.SignatureUtil;
import com.zenralix.security.utility.FileLockHolder;
import com.zenralix.security.utility.PersistentStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppRecordController extends AppControllerStub {
    private Context context;
    private String dataDir;
    /**
     * Applied once, in ensureSignatureLoaded, to the config read from the signature file. Its
     * result is what gets cached and written back.
     */
    private PolicyTransformer signatureFilter;
    private File signatureFile;
    private DbInitCallback ruleSource;
    private SQLiteDatabase database;
    /**
     * Cached rule config. It stays null until ensureSignatureLoaded gets a non-null result, and
     * setExtraRules replaces it with a rebuilt copy.
     */
    private PermissionConfig signatureData;
    private ConfigDbHelper dbHelper;
    /**
     * Receives per-package and per-permission-bit state notifications from the scan and save
     * methods.
     */
    private SDKListener callback;
    /**
     * Optional sink set through setListener. Every use checks it for null first.
     */
    private MonitorSink listener;

    /**
     * The writable database is opened here, so later methods can use the database field without
     * checking it.
     */
    public AppRecordController(Context context, String dataDir, PolicyTransformer signatureFilter, DbInitCallback ruleSource, SDKListener callback) {
        this.context = context;
        this.dataDir = dataDir;
        this.signatureFilter = signatureFilter;
        this.signatureFile = new File(this.dataDir, "signature");
        this.ruleSource = ruleSource;
        this.dbHelper = new ConfigDbHelper(this.context, this.dataDir, this.ruleSource);
        this.database = this.dbHelper.getWritableDatabase();
        this.callback = callback;
    }

    /**
     * The three sets are edited in place, which is why syncRecords passes copies. Every stored
     * record is visited once, and each name that needs its permission record rebuilt is queued
     * with its stored snapshot, or with null to build one from scratch.
     */
    private final void reconcileRecords(HashSet added, HashSet updated, HashSet removed) {
        HashMap remainingPackages = new HashMap();
        PersistentStore permStore = new PersistentStore(dataDir, "permission", false);
        Iterator entryIter;
        try {
            HashSet unparseable = new HashSet();
            // Example: store holds a and a corrupt b, added={a,c}, removed={d}. The queue becomes
            // a→stored snapshot, b→null, c→null, d→null.
            entryIter = permStore.toMap().entrySet().iterator();
            while (entryIter.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIter.next();
                FlagSnapshot existing = null;
                try {
                    // If parsing fails, existing stays null, so a name in added or updated is
                    // still queued, but with no snapshot.
                    existing = FlagSnapshot.parseFrom((byte[]) entry.getValue());
                } catch (Exception e) {
                    unparseable.add(entry.getKey());
                }
                if (added.contains(entry.getKey())) {
                    remainingPackages.put((String) entry.getKey(), existing);
                    // Names found in the store are taken out of the sets here. Otherwise the loops
                    // after this block would queue them again with null and drop the stored
                    // snapshot.
                    added.remove(entry.getKey());
                }
                if (updated.contains(entry.getKey())) {
                    remainingPackages.put((String) entry.getKey(), existing);
                    updated.remove(entry.getKey());
                }
                // A removed name that still has a stored record is dropped from the set and is not
                // queued. Only removed names with no stored record reach the null-queue loop
                // below.
                if (removed.contains(entry.getKey())) {
                    removed.remove(entry.getKey());
                }
            }
            // Unparseable entries are deleted from the store and queued with null, even if no set
            // named them, so they are rebuilt from defaults.
            entryIter = unparseable.iterator();
            while (entryIter.hasNext()) {
                String key = (String) entryIter.next();
                try {
                    permStore.remove(key);
                } catch (Exception e2) {
                }
                remainingPackages.put(key, null);
            }
        } finally {
            // Committed before the second store on the same file is opened for the writes below.
            permStore.commit();
        }
        entryIter = added.iterator();
        while (entryIter.hasNext()) {
            remainingPackages.put((String) entryIter.next(), null);
        }
        entryIter = updated.iterator();
        while (entryIter.hasNext()) {
            remainingPackages.put((String) entryIter.next(), null);
        }
        entryIter = removed.iterator();
        while (entryIter.hasNext()) {
            remainingPackages.put((String) entryIter.next(), null);
        }
        // The rule config is loaded only when there is something to rebuild.
        if (remainingPackages.size() > 0) {
            Map.Entry entry;
            // findMatchingRule reads only the cached config, so it has to be loaded first or every
            // package would get no rule.
            ensureSignatureLoaded();
            HashMap resolved = new HashMap();
            PackageManager pm = context.getPackageManager();
            entryIter = remainingPackages.entrySet().iterator();
            while (entryIter.hasNext()) {
                entry = (Map.Entry) entryIter.next();
                PackageInfo pkgInfo;
                try {
                    // Rule matching needs the signatures and the permission scan needs the
                    // requested permissions.
                    pkgInfo = pm.getPackageInfo((String) entry.getKey(), PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
                    PackageRule matchedRule = findMatchingRule(pkgInfo);
                    FlagBits editor = fillRecordBuilder(pkgInfo, (FlagSnapshot) entry.getValue(), matchedRule);
                    // A package the PackageManager cannot find, or that fails while its record is
                    // built, is skipped silently and nothing is written for it.
                    resolved.put(pkgInfo, editor.build());
                } catch (Exception e3) {
                }
            }
            // All rebuilt records go into one store and one commit. An exception during put ends
            // the loop, and whatever was put before it is still committed.
            PersistentStore finalStore = new PersistentStore(dataDir, "permission", false);
            try {
                entryIter = resolved.entrySet().iterator();
                while (entryIter.hasNext()) {
                    entry = (Map.Entry) entryIter.next();
                    finalStore.put(((PackageInfo) entry.getKey()).packageName, ((FlagSnapshot) entry.getValue()).toByteArray());
                }
            } catch (Exception e4) {
            } finally {
                finalStore.commit();
            }
        }
    }

    /**
     * For every name in the three sets, writes a default OVERLAYED verdict only when reading or
     * parsing the stored adware value throws. Existing parseable records are left as they are, and
     * every write shares the single commit in finally.
     */
    private final void markAdwareOverlayed(HashSet added, HashSet updated, HashSet removed) {
        PersistentStore adwareStore = new PersistentStore(dataDir, "adware", false);
        try {
            Iterator iter;
            iter = added.iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                try {
                    VerdictRules.parseFrom(adwareStore.get(key));
                } catch (Exception e) {
                    adwareStore.put(key, VerdictRules.newBuilder().setVerdict(Verdict.OVERLAYED).build().toByteArray());
                }
            }
            iter = updated.iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                try {
                    VerdictRules.parseFrom(adwareStore.get(key));
                } catch (Exception e2) {
                    adwareStore.put(key, VerdictRules.newBuilder().setVerdict(Verdict.OVERLAYED).build().toByteArray());
                }
            }
            iter = removed.iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                try {
                    VerdictRules.parseFrom(adwareStore.get(key));
                } catch (Exception e3) {
                    adwareStore.put(key, VerdictRules.newBuilder().setVerdict(Verdict.OVERLAYED).build().toByteArray());
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            adwareStore.commit();
        }
    }

    /**
     * Builds a permission snapshot by merging the stored one, filling absent fields with defaults
     * and then adding the bit level of each newly granted permission to the mask. It returns the
     * builder rather than a built snapshot, so callers decide when to build.
     */
    private final FlagBits fillRecordBuilder(PackageInfo info, FlagSnapshot existing, PackageRule matchedRule) {
        FlagBits builder = FlagSnapshot.newBuilder();
        if (existing != null) {
            builder.mergeFrom(existing);
        }
        // Trusted is set only when it is absent, so a stored value always wins. A new record is
        // untrusted unless the app has FLAG_SYSTEM or its matched rule allows every bit.
        if (!builder.hasTrusted()) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (matchedRule == null || matchedRule.getAllowMask() != Integer.MAX_VALUE)) {
                builder.setTrusted(false);
            } else {
                builder.setTrusted(true);
            }
        }
        // A record with no permissions yet starts with an empty mask and all state bits zero.
        if (!builder.hasPermissionMask()) {
            builder.setPermissionMask(0);
        }
        if (!builder.hasPermissionStates()) {
            builder.setPermissionStates(0L);
        }
        // Every permission known to Permission.getAll is checked against the app's uid. Only a
        // permission whose level bit is not yet in the mask can change the record.
        PermissionGroup allPermissions = Permission.getAll();
        Permission[] permissionArray = allPermissions.getPermissions();
        int len = permissionArray.length;
        for (int i = 0; i < len; i++) {
            Permission perm = permissionArray[i];
            String[] platformPermissions = perm.getPermissions();
            boolean granted = false;
            for (int idx = 0; idx < platformPermissions.length; idx++) {
                // The permission counts as present if any one of its platform permissions is
                // granted to the app's uid.
                granted = (this.context.checkPermission(platformPermissions[idx], 0, info.applicationInfo.uid) == PackageManager.PERMISSION_GRANTED) | granted;
            }
            // The permission whose level is 32768 counts as granted for every non-system app,
            // whatever checkPermission returned.
            if (perm.getLevel() == 32768 && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                granted = true;
            }
            // Example: mask 0b0100 and a level of 0b0100 means the permission was seen before, so
            // nothing changes. That keeps rule-driven states from being reapplied on each rescan.
            if (granted && (builder.getPermissionMask() & perm.getLevel()) == 0) {
                builder.setPermissionMask(builder.getPermissionMask() | perm.getLevel());
                // Rule states apply only while the record is not user-configured. The allow mask
                // is checked first, then deny, then prompt, so a level in both allowMask and
                // denyMask gets state 3. A level in none of them keeps its current state bits.
                if (!builder.isUserConfigured() && matchedRule != null) {
                    if ((matchedRule.getAllowMask() & perm.getLevel()) != 0) {
                        setPermissionBits(builder, perm.getLevel(), 3);
                    } else if ((matchedRule.getDenyMask() & perm.getLevel()) != 0) {
                        setPermissionBits(builder, perm.getLevel(), 1);
                    } else if ((matchedRule.getPromptMask() & perm.getLevel()) != 0) {
                        setPermissionBits(builder, perm.getLevel(), 2);
                    }
                }
            }
        }
        return builder;
    }

    public final SQLiteDatabase getDatabase() {
        return this.database;
    }

    // Each permission owns two bits of the state field, at twice its bit index.
    private static void setPermissionBits(FlagBits builder,
                                          int permissionBit, int bitValue) {
        // Example: permissionBit 0x8 has 3 trailing zeros, so the offset is 6. Bits 6 and 7 are
        // cleared, then bitValue 3 puts 0xC0 into them. Only the lowest set bit of permissionBit
        // decides the offset.
        int bitOffset = 2 * Integer.numberOfTrailingZeros(permissionBit);
        builder.setPermissionStates(~(3L << bitOffset) & builder.getPermissionStates() | (bitValue & 3L) << bitOffset);
    }

    /**
     * Upserts the app_record row for pkg through replace. A zero installTimeOverride keeps the
     * stored install time, which is 0 for a new row. Any exception is swallowed, and the cursor is
     * closed on every path.
     */
    private final void saveAppRecord(String pkg,
                                     long installTimeOverride) {
        Cursor cursor = null;
        try {
            cursor = this.database.query("app_record", null, "pkg = ?", new String[]{pkg}, null, null, null);
            Map recordMap = AppRecord.fromCursor(cursor);
            AppRecord record = (AppRecord) recordMap.get(pkg);
            if (record == null) {
                record = new AppRecord(pkg, 0L, 0L);
            }
            if (installTimeOverride != 0) {
                record.setInstallTime(installTimeOverride);
            }
            record.markCurrentVersion();
            this.database.replace("app_record", null, record.toContentValues());
            if (cursor != null) {
                cursor.close();
            }
            return;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    private final void savePermissionData(String pkg, byte[] data) {
        PersistentStore permStore = new PersistentStore(this.dataDir, "permission", false);
        try {
            permStore.put(pkg, data);
        } catch (Exception e) {
        } finally {
            permStore.commit();
        }
    }

    private final void saveAdwareData(String pkg, byte[] data) {
        PersistentStore adwareStore = new PersistentStore(this.dataDir, "adware", false);
        try {
            adwareStore.put(pkg, data);
        } catch (Exception e) {
        } finally {
            adwareStore.commit();
        }
    }

    /**
     * Main rules are searched before extra rules, and the first match wins. It uses only the
     * cached config, so it returns null until ensureSignatureLoaded, setExtraRules, getConfig,
     * getPackageRule or reconcileRecords has loaded one.
     */
    private final PackageRule findMatchingRule(PackageInfo info) {
        if (this.signatureData == null) {
            return null;
        }
        int i = 0;
        while (i < this.signatureData.getRuleCount()) {
            PackageRule rule = this.signatureData.getRule(i);
            if (!matchesRule(rule, info)) {
                i++;
            } else {
                return rule;
            }
        }
        i = 0;
        while (i < this.signatureData.getExtraRuleCount()) {
            PackageRule rule = this.signatureData.getExtraRule(i);
            if (!matchesRule(rule, info)) {
                i++;
            } else {
                return rule;
            }
        }
        return null;
    }

    // Match flags: bit 0 checks the package name, bit 1 the signature, the sign bit inverts the result.
    private static boolean matchesRule(PackageRule rule, PackageInfo info) {
        // With match flags 0 the result stays true, so the rule matches every package. The sign
        // bit alone makes it match none.
        boolean result = true;
        if ((rule.getMatchFlags() & 1) != 0) {
            result = true & TextUtils.equals(rule.getPackageName(), info.packageName);
        }
        // Example: flags 0x80000003 require both the name and the encoded signatures to equal,
        // then invert the result, so the rule matches any package that differs in either.
        if ((rule.getMatchFlags() & 2) != 0) {
            result &= TextUtils.equals(rule.getSignature(), SignatureUtil.encode(info.signatures));
        }
        if ((Integer.MIN_VALUE & rule.getMatchFlags()) == 0) {
            return result;
        }
        return !result;
    }

    private final PackageRule findRuleForPackage(String pkg) {
        try {
            // The signatures are enough for rule matching. Any lookup failure gives no rule.
            PackageInfo info = this.context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            return findMatchingRule(info);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the store lookup throws. The store is committed in finally either way.
     */
    private final byte[] readPermissionData(String pkg) {
        PersistentStore permStore = new PersistentStore(this.dataDir, "permission", true);
        try {
            byte[] data = permStore.get(pkg);
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            permStore.commit();
        }
    }

    private final byte[] readAdwareData(String pkg) {
        PersistentStore adwareStore = new PersistentStore(this.dataDir, "adware", true);
        try {
            byte[] data = adwareStore.get(pkg);
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            adwareStore.commit();
        }
    }

    /**
     * Holds the signature lock with false while reading, while writeSignatureFile uses true. A
     * missing or unparseable file gives null. Try-with-resources closes the stream before the
     * finally block releases the lock.
     */
    private final PermissionConfig readSignatureFile() {
        FileLockHolder lock = new FileLockHolder(this.dataDir, "signature", false);
        try (FileInputStream in = new FileInputStream(this.signatureFile)) {
            PermissionConfig config = PermissionConfig.parseFrom(in);
            return config;
        } catch (Exception e) {
            return null;
        } finally {
            lock.release();
        }
    }

    /**
     * Does nothing while no config is cached. Write errors are swallowed, so the in-memory config
     * can differ from the file afterwards.
     */
    private final void writeSignatureFile() {
        if (this.signatureData != null) {
            FileLockHolder lock = new FileLockHolder(this.dataDir, "signature", true);
            try (FileOutputStream out = new FileOutputStream(this.signatureFile)) {
                this.signatureData.writeTo(out);
                return;
            } catch (Exception e) {
                return;
            } finally {
                lock.release();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls read and transform the file only once.
     */
    private final synchronized void ensureSignatureLoaded() {
        if (this.signatureData == null) {
            this.signatureData = readSignatureFile();
            // The transformer also gets a null config when the file could not be read. A non-null
            // result is written back, so the file then holds the transformed form. A null result
            // leaves the field null, and the next call tries again.
            this.signatureData = this.signatureFilter.transform(this.signatureData);
            if (this.signatureData != null) {
                writeSignatureFile();
            }
        }
    }

    /**
     * Returns the stored adware rules for the package. If they are missing or unparseable, a
     * default OVERLAYED record is saved and returned instead.
     */
    private VerdictRules getOrCreateAdwareRecord(PackageInfo pkgInfo) {
        VerdictRules ruleSet = null;
        try {
            ruleSet = VerdictRules.parseFrom(readAdwareData(pkgInfo.packageName));
        } catch (Exception e) {
        }
        if (ruleSet == null) {
            ruleSet = VerdictRules.newBuilder().setVerdict(Verdict.OVERLAYED).build();
            saveAdwareData(pkgInfo.packageName, ruleSet.toByteArray());
        }
        return ruleSet;
    }

    /**
     * Rebuilds the permission record from the stored snapshot and the matching rule, then saves
     * and returns it. A missing or unparseable snapshot is treated as a new record.
     */
    private FlagSnapshot updatePermissionRecord(PackageInfo pkgInfo) {
        FlagSnapshot snapshot = null;
        try {
            snapshot = FlagSnapshot.parseFrom(readPermissionData(pkgInfo.packageName));
        } catch (Exception e) {
        }
        FlagSnapshot snapshot2 = fillRecordBuilder(pkgInfo, snapshot, findMatchingRule(pkgInfo)).build();
        savePermissionData(pkgInfo.packageName, snapshot2.toByteArray());
        return snapshot2;
    }

    @Override
    public final List queryPackageNames(int installFilter, int modifyFilter) {
        int condition;
        String whereClause;
        StringBuffer installWhere = new StringBuffer();
        ArrayList conditions = new ArrayList();
        if (installFilter >= 0) {
            if (installFilter == 1) {
                conditions.add("installtime != 0");
            } else {
                conditions.add("installtime = 0");
            }
        }
        if (modifyFilter >= 0) {
            if (modifyFilter == 1) {
                conditions.add("modifytime >= installtime");
            } else {
                conditions.add("modifytime < installtime");
            }
        }
        if (conditions.size() > 0) {
            installWhere.append((String) conditions.get(0));
            for (condition = 1; condition < conditions.size(); condition++) {
                installWhere.append(" AND ");
                installWhere.append((String) conditions.get(condition));
            }
        }
        // When both filters are negative the clause is empty, and Android's query then adds no
        // WHERE, so every row is returned.
        whereClause = installWhere.toString();
        ArrayList packages = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = this.database.query("app_record", null, whereClause, null, null, null, null);
            Map recordMap = AppRecord.fromCursor(cursor);
            packages.addAll(recordMap.keySet());
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return packages;
    }

    @Override
    public final Map getAdwareRecords(String[] packages) {
        PersistentStore adwareStore = new PersistentStore(this.dataDir, "adware", true);
        try {
            if (packages == null) {
                return new HashMap(adwareStore.toMap());
            }
            Map map = new HashMap();
            for (String pkg : packages) {
                try {
                    map.put(pkg, adwareStore.get(pkg));
                } catch (Exception e) {
                }
            }
            return map;
        } finally {
            adwareStore.commit();
        }
    }

    @Override
    public final Map getPermissionRecords(String[] packages, int mode, int[] flags) {
        Boolean targetState;
        int i;
        int i2;
        if (mode == 1) {
            targetState = Boolean.valueOf(true);
        } else if (mode == 0) {
            targetState = Boolean.valueOf(false);
        } else {
            targetState = null;
        }
        // Example: flags {4, 8} give flagMask 12. A record whose mask is 0b0100 is kept, and one
        // whose mask is 0b0011 is removed. An empty array gives mask 0, which removes every
        // parseable record.
        int flagMask = -1;
        if (flags != null) {
            flagMask = 0;
            for (i = 0; i < flags.length; i++) {
                flagMask |= flags[i];
            }
        }
        Map result = new HashMap();
        PersistentStore permStore = new PersistentStore(this.dataDir, "permission", true);
        try {
            if (packages != null) {
                int length = packages.length;
                for (i2 = 0; i2 < length; i2++) {
                    String pkg = packages[i2];
                    byte[] bytes = permStore.get(pkg);
                    // Names with no stored bytes are left out of the result.
                    if (bytes != null) {
                        result.put(pkg, bytes);
                    }
                }
            } else {
                result.putAll(permStore.toMap());
            }
            Iterator iter = result.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                try {
                    FlagSnapshot snapshot = FlagSnapshot.parseFrom((byte[]) entry.getValue());
                    if (targetState != null && targetState.booleanValue() != snapshot.isTrusted()) {
                        iter.remove();
                    } else if (flags == null || (snapshot.getPermissionMask() & flagMask) != 0) {
                    } else {
                        iter.remove();
                    }
                } catch (Exception e) {
                }
            }
            return result;
        } catch (Exception e2) {
            return result;
        } finally {
            permStore.commit();
        }
    }

    @Override
    public final void setExtraRules(long version, List rules) {
        ensureSignatureLoaded();
        if (this.signatureData != null) {
            // The extra rules are replaced as a whole by rules, and the config version becomes
            // version. Nothing happens when no config can be loaded.
            PermissionConfigBuilder configBuilder = PermissionConfig.newBuilder(this.signatureData);
            configBuilder.clearExtraRules();
            configBuilder.setVersion(version);
            configBuilder.addAllExtraRules(rules);
            this.signatureData = configBuilder.build();
            writeSignatureFile();
        }
    }

    public final void setListener(MonitorSink sink) {
        this.listener = sink;
    }

    @Override
    public final void savePermissionRecord(String pkg, byte[] data, boolean notifyAll, int addedBits, int removedBits, int changedBits) {
        savePermissionData(pkg, data);
        markModified(pkg);
        if (notifyAll || addedBits != 0 || removedBits != 0 || changedBits != 0) {
            if (this.listener != null) {
                this.listener.onPackageChanged(pkg);
            }
            try {
                // If PermissionBits cannot be built from data, no callback notification is sent,
                // but the record has already been saved.
                PermissionBits snapshot = new PermissionBits(data);
                if (notifyAll) {
                    this.callback.notifyPermissionState(pkg, snapshot);
                }
                // One callback goes out per set bit. Example: addedBits 0b101 gives two calls,
                // with masks 1 and 4. removedBits only triggers the listener and the parse.
                if (addedBits != 0) {
                    for (int i = 0; i < 32; i++) {
                        int mask = 1 << i;
                        if ((addedBits & mask) != 0) {
                            this.callback.notifyPermissionStateBits(pkg, snapshot, mask);
                        }
                    }
                }
                if (changedBits != 0) {
                    for (int i = 0; i < 32; i++) {
                        int mask = 1 << i;
                        if ((changedBits & mask) != 0) {
                            this.callback.notifyPermissionStateBits(pkg, snapshot, mask);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void saveAdwareRecord(String pkg, byte[] data, boolean notifyAll, int[] trackedIds, int[] ignoredIds, String[] allowedNames, String[] deniedNames) {
        saveAdwareData(pkg, data);
        if (notifyAll || trackedIds.length > 0 || ignoredIds.length > 0 || allowedNames.length > 0 || deniedNames.length > 0) {
            if (this.listener != null) {
                this.listener.onPackageChanged(pkg);
            }
            try {
                new ScanSession(data);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Overwrites both records of each package with fresh defaults: empty permission mask and
     * states, trusted only when appInfo.flags equals Integer.MAX_VALUE, and an OVERLAYED adware
     * verdict. The permission store is committed before the adware store is opened.
     */
    public final void insertPackageRecords(ArrayList packages) {
        PersistentStore permStore = new PersistentStore(this.dataDir, "permission", false);
        try {
            Iterator iter;
            iter = packages.iterator();
            while (iter.hasNext()) {
                AppInfo appInfo = (AppInfo) iter.next();
                FlagBits builder = FlagSnapshot.newBuilder();
                builder.setPermissionStates(0L);
                builder.setPermissionMask(0);
                builder.setTrusted(appInfo.flags == Integer.MAX_VALUE);
                permStore.put(appInfo.packageName, builder.build().toByteArray());
            }
        } finally {
            permStore.commit();
        }
        PersistentStore adwareStore = new PersistentStore(this.dataDir, "adware", false);
        try {
            Iterator iter;
            iter = packages.iterator();
            while (iter.hasNext()) {
                AppInfo appInfo = (AppInfo) iter.next();
                VerdictRulesBuilder ruleBuilder = VerdictRules.newBuilder();
                ruleBuilder.setVerdict(Verdict.OVERLAYED);
                adwareStore.put(appInfo.packageName, ruleBuilder.build().toByteArray());
            }
        } finally {
            adwareStore.commit();
        }
    }

    /**
     * Both passes remove names from their sets while they work, so each one gets its own copies,
     * and the caller's sets are not changed. The permission pass runs before the adware pass.
     */
    public final void syncRecords(HashSet added, HashSet updated, HashSet removed) {
        HashSet addedCopy1 = new HashSet(added);
        HashSet updatedCopy1 = new HashSet(updated);
        HashSet removedCopy1 = new HashSet(removed);
        HashSet addedCopy2 = new HashSet(added);
        HashSet updatedCopy2 = new HashSet(updated);
        HashSet removedCopy2 = new HashSet(removed);
        reconcileRecords(addedCopy1, updatedCopy1, removedCopy1);
        markAdwareOverlayed(addedCopy2, updatedCopy2, removedCopy2);
    }

    @Override
    public final void saveAdwareRecords(AdwareBatchInfo[] batches) {
        PersistentStore adwareStore = new PersistentStore(this.dataDir, "adware", false);
        try {
            for (AdwareBatchInfo batch : batches) {
                adwareStore.put(batch.packageName, batch.data);
            }
        } catch (Exception e) {
        } finally {
            adwareStore.commit();
        }
        for (AdwareBatchInfo batch2 : batches) {
            if (batch2.notifyAll || batch2.trackedIds.length > 0 || batch2.ignoredIds.length > 0 || batch2.allowedNames.length > 0 || batch2.deniedNames.length > 0) {
                if (this.listener != null) {
                    this.listener.onPackageChanged(batch2.packageName);
                }
                try {
                    new ScanSession(batch2.data);
                } catch (Exception e2) {
                }
            }
        }
    }

    @Override
    public final boolean scanPackage(String pkg) {
        try {
            PackageInfo pkgInfo = this.context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            PermissionBits psBuilder = new PermissionBits(updatePermissionRecord(pkgInfo));
            new ScanSession(getOrCreateAdwareRecord(pkgInfo));
            // File.lastModified returns 0 for a missing file, and saveAppRecord then keeps the
            // stored install time.
            saveAppRecord(pkg, new File(pkgInfo.applicationInfo.sourceDir).lastModified());
            this.callback.notifyPackageState(pkgInfo, psBuilder);
            if (this.listener != null) {
                this.listener.onPackageChanged(pkg);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final byte[] getConfig() {
        ensureSignatureLoaded();
        if (this.signatureData != null) {
            return this.signatureData.toByteArray();
        }
        return null;
    }

    @Override
    public final boolean scanArchive(String sourceDir) {
        try {
            PackageInfo pkgInfo = this.context.getPackageManager().getPackageArchiveInfo(sourceDir, PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            // The archive path is copied into applicationInfo because later steps read the
            // package's paths from there.
            pkgInfo.applicationInfo.sourceDir = sourceDir;
            pkgInfo.applicationInfo.publicSourceDir = sourceDir;
            updatePermissionRecord(pkgInfo);
            getOrCreateAdwareRecord(pkgInfo);
            // Install time 0 keeps any stored time. A new row keeps 0, which puts it on the
            // installtime = 0 side of queryPackageNames.
            saveAppRecord(pkgInfo.packageName, 0L);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean clearInstallTime(String pkg) {
        try {
            ContentValues values = new ContentValues();
            values.put("installtime", Integer.valueOf(0));
            this.database.update("app_record", values, "pkg = ?", new String[]{pkg});
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public final boolean removePackage(String pkg) {
        String whereClause;
        try {
            whereClause = "pkg = ?";
            this.database.delete("app_record", whereClause, new String[]{pkg});
        } catch (Exception e) {
        }
        PersistentStore permStore = new PersistentStore(this.dataDir, "permission", false);
        try {
            permStore.remove(pkg);
        } catch (Exception e2) {
        } finally {
            permStore.commit();
        }
        return true;
    }

    @Override
    public final byte[] getDefaultPermissionRecord(String pkg) {
        try {
            PackageInfo pkgInfo = this.context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            return fillRecordBuilder(pkgInfo, null, findMatchingRule(pkgInfo)).build().toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final byte[] getPermissionRecord(String pkg) {
        return readPermissionData(pkg);
    }

    @Override
    public final byte[] getAdwareRecord(String pkg) {
        return readAdwareData(pkg);
    }

    @Override
    public final byte[] getPackageRule(String pkg) {
        ensureSignatureLoaded();
        PackageRule rule = findRuleForPackage(pkg);
        if (rule != null) {
            return rule.toByteArray();
        }
        return null;
    }

    @Override
    public final void markModified(String pkg) {
        try {
            ContentValues values = new ContentValues();
            // The row gets the current time as modifytime, so any install time in the past puts it
            // on the modifytime >= installtime side of queryPackageNames. If no row exists, nothing
            // changes.
            values.put("modifytime", Long.valueOf(System.currentTimeMillis()));
            values.put("version", Integer.valueOf(79));
            this.database.update("app_record", values, "pkg = ?", new String[]{pkg});
        } catch (Exception e) {
        }
    }
}
