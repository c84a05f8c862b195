/*
 * Keeps one scan report per day on disk and merges queued changes into it. InfoSyncHandler fills
 * the pending op lists and calls flushInfo. flushInfo loads today's file through loadInfo, builds
 * position indices, applies each list in a fixed order, clears the lists and indices, and writes
 * the file back. uploadReports later hands older files to the anonymous report cache and deletes
 * them. All of this runs on the thread's own looper, started by run, which releases
 * UpdateManager's wait once the handler exists.
 */
package com.zenralix.security.service.message;

import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.zenralix.security.service.report.AnonymousReportCache;
import com.zenralix.security.utility.DeviceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class InfoSyncThread extends Thread {

    /**
     * Maps the hashCode of each config item string to its position in the config item list, so a
     * name is added only once per hash.
     */
    private HashMap hashIndex;
    /**
     * Pending op lists, filled by InfoSyncHandler and emptied at the end of each flushInfo call.
     */
    List names;
    List packageAddOps;
    List packageFlagOps;
    /**
     * Maps a package label to its position in the report's item list; details and entries point to
     * items by that position through their code.
     */
    private HashMap pkgIndex;
    /**
     * Maps a package label to the position of its detail; uidIndex does the same for indexed
     * entries.
     */
    private HashMap pkgNameIndex;
    List ruleRemoveOps;
    List detectionOps;
    List ruleOps;
    List signatureRemoveOps;
    List signatureOps;
    private HashMap uidIndex;
    List packageNames;
    final UpdateManager owner;

    InfoSyncThread(UpdateManager manager) {
        super();
        pkgIndex = new HashMap();
        pkgNameIndex = new HashMap();
        uidIndex = new HashMap();
        hashIndex = new HashMap();
        packageFlagOps = new ArrayList();
        packageAddOps = new ArrayList();
        packageNames = new ArrayList();
        ruleOps = new ArrayList();
        ruleRemoveOps = new ArrayList();
        names = new ArrayList();
        signatureOps = new ArrayList();
        signatureRemoveOps = new ArrayList();
        detectionOps = new ArrayList();
        owner = manager;
    }

    /**
     * Returns today's saved report, or an empty one when the file is missing or unreadable, and
     * fills the four indices from it. Each detail and entry is keyed by the label of the item its
     * code points to, so codes must stay valid item positions. Indices are not cleared here;
     * flushInfo clears them after use, so each call starts from empty maps.
     */
    private ScanReportBuilder loadInfo() {
        ScanReportBuilder result = null;
        try {
            long timestamp = System.currentTimeMillis() / 86400000L;
            // The file name is the day number since the epoch, padded to eight digits; e.g. day
            // 12345 gives 00012345.inf in the info directory.
            String path = String.format("%s/%08d%s", DeviceInfo.getInfoDirectory(owner.context), timestamp, ".inf");
            File infoFile = new File(path);
            if (infoFile.exists()) {
                try (FileInputStream fis = new FileInputStream(infoFile)) {
                    result = (ScanReportBuilder)ScanReport.newBuilder().mergeFrom(fis);
                }
            }
        }
        catch (Exception exc) {
        }
        if (result == null) {
            result = ScanReport.newBuilder();
        }
        int i = 0;
        do {
            if (i >= result.getItemCount()) {
                break;
            }
            ScanRecord record = result.getItem(i);
            pkgIndex.put(record.getLabel(), i);
            i++;
        } while (true);
        i = 0;
        do {
            if (i >= result.getDetailCount()) {
                break;
            }
            ScanDetail detail = result.getDetail(i);
            pkgNameIndex.put(result.getItem(detail.getCode()).getLabel(), i);
            i++;
        } while (true);
        i = 0;
        do {
            if (i >= result.getEntryCount()) {
                break;
            }
            IndexedEntry entry = result.getEntry(i);
            uidIndex.put(result.getItem(entry.getCode()).getLabel(), i);
            i++;
        } while (true);
        if (result.hasConfig()) {
            i = 0;
            do {
                if (i >= result.getConfig().getItemCount()) {
                    break;
                }
                // The key is the string's hashCode, which matches the lookup in flushInfo's names
                // loop.
                hashIndex.put((result.getConfig().getItem(i)).hashCode(), i);
                i++;
            } while (true);
        }
        return result;
    }

    /**
     * Hands stored info files to the report cache and deletes each one once it is queued. Today's
     * file is kept unless upload is true. A file that fails to parse is deleted too, and the pass
     * goes on.
     */
    static void uploadReports(InfoSyncThread thread, boolean upload) {
        try {
            long curTime = System.currentTimeMillis() / 86400000L;
            String currentDay = String.format("%08d", Long.valueOf(curTime));
            File dir = new File(DeviceInfo.getInfoDirectory(thread.owner.context));
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles(new InfFileFilter(thread));
                for (File file : files) {
                    // Today's file, whose name starts with the padded current day, is sent only on
                    // a forced pass; older files always go.
                    if (!file.getName().startsWith(currentDay) || upload) {
                        // A file that cannot be opened throws out of the loop and ends the pass,
                        // leaving the remaining files for a later one.
                        FileInputStream fis = new FileInputStream(file);
                        try {
                            ScanReportBuilder record = (ScanReportBuilder)ScanReport.newBuilder().mergeFrom(fis);
                            AnonymousReportCache.getInstance().addInfo(record.buildPartial());
                        }
                        catch (Exception exc) {
                        }
                        fis.close();
                        file.delete();
                    }
                }
            }
        }
        catch (Exception exc) {
        }
    }

    /**
     * Merges every pending op into today's report and writes it back. Returns false once today's
     * file is written. Returns true when the record carries another day's stamp or any step of the
     * write throws, which InfoSyncHandler takes as the signal to upload at once. Items are removed
     * and reinserted at the same position, so indices stay valid while the ops run.
     */
    final boolean flushInfo() {
        ScanReportBuilder record = loadInfo();
        int index;
        ScanRecordBuilder packageFlagOpBuilder;

        for (PermissionRecord packageFlagOp : (List<PermissionRecord>) packageFlagOps) {
            index = 0;
            packageFlagOpBuilder = null;
            try {
                record.getItemCount();
                // An existing item is taken out and reinserted at the same index below, which
                // keeps every code and index pointing at it valid.
                if (pkgIndex.get(packageFlagOp.packageName) != null) {
                    index = (Integer)pkgIndex.get(packageFlagOp.packageName);
                    if (index >= 0 && index < record.getItemCount()) {
                        packageFlagOpBuilder = record.getItem(index).toBuilder();
                        record.removeItem(index);
                    }
                }
                if (packageFlagOpBuilder == null) {
                    packageFlagOpBuilder = ScanRecord.newBuilder();
                    packageFlagOpBuilder.setLabel(packageFlagOp.packageName);
                    try {
                        // A new item gets count 40 for a system app and 32 otherwise; if the
                        // lookup throws, the count stays unset.
                        ApplicationInfo info = owner.context.getPackageManager().getApplicationInfo(packageFlagOp.packageName, 8192);
                        if ((info.flags & 1) != 0) {
                            packageFlagOpBuilder.setCount(40);
                        } else {
                            packageFlagOpBuilder.setCount(32);
                        }
                    }
                    catch (Exception exc) {
                    }
                    // A new item goes at the end of the list, and the index records that slot.
                    index = record.getItemCount();
                    pkgIndex.remove(packageFlagOp.packageName);
                    pkgIndex.put(packageFlagOp.packageName, index);
                }
                // The four permission values go into these fields whether the item is new or
                // existing, replacing earlier values.
                packageFlagOpBuilder.setEndTime(packageFlagOp.allowBits);
                packageFlagOpBuilder.setStartTime(packageFlagOp.denyBits);
                packageFlagOpBuilder.setBytesIn(packageFlagOp.promptBits);
                packageFlagOpBuilder.setBytesOut(packageFlagOp.snapshot);
                record.insertItem(index, packageFlagOpBuilder);
            }
            catch (Exception exc) {
            }
        }

        for (PackageFlagOp packageAddOp : (List<PackageFlagOp>) packageAddOps) {
            int i = 0;
            ScanRecordBuilder packageAddOpBuilder = null;
            try {
                record.getItemCount();
                if (pkgIndex.get(packageAddOp.packageName) != null) {
                    i = (Integer)pkgIndex.get(packageAddOp.packageName);
                    if (i >= 0 && i < record.getItemCount()) {
                        packageAddOpBuilder = record.getItem(i).toBuilder();
                        record.removeItem(i);
                    }
                }
                if (packageAddOpBuilder == null) {
                    packageAddOpBuilder = ScanRecord.newBuilder();
                    packageAddOpBuilder.setLabel(packageAddOp.packageName);
                    try {
                        ApplicationInfo info = owner.context.getPackageManager().getApplicationInfo(packageAddOp.packageName, 8192);
                        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            packageAddOpBuilder.setCount(40);
                        } else if ((info.flags & 0x40000) != 0) {
                            packageAddOpBuilder.setCount(32);
                        }
                    } catch (Exception exc) {
                    }

                    i = record.getItemCount();
                    pkgIndex.remove(packageAddOp.packageName);
                    pkgIndex.put(packageAddOp.packageName, i);
                }

                // Adding ORs the op's flag into the count, and removing clears those bits; e.g.
                // count 32 with flag 256 becomes 288 on add and 32 again on remove.
                if (packageAddOp.add) {
                    int addNewTag = packageAddOpBuilder.getCount();
                    packageAddOpBuilder.setCount(packageAddOp.flag | addNewTag);
                } else {
                    int removeTag = packageAddOpBuilder.getCount();
                    packageAddOpBuilder.setCount(~packageAddOp.flag & removeTag);
                }

                record.insertItem(i, packageAddOpBuilder);
            }
            catch (Exception exc) {
            }
        }
        // Sets the FLAG_NOTIFY bit on the level of each named package's detail. Packages without a
        // detail are skipped, and no item is created for them.
        for (String packageName : (List<String>) packageNames) {
            int index1 = 0;
            if (pkgNameIndex.get(packageName) != null) {
                index1 = (Integer)pkgNameIndex.get(packageName);
                if (index1 >= 0 && index1 < record.getDetailCount()) {
                    ScanDetailBuilder result = record.getDetail(index1).toBuilder();
                    result.setLevel(result.getLevel() | UpdateManager.FLAG_NOTIFY);
                    record.removeDetail(index1);
                    record.insertDetail(index1, result);
                }
            }
        }
        RuleEntry entry;

        for (RuleEntry aRuleOp : (List<RuleEntry>) ruleOps) {
            index = 0;
            ScanDetailBuilder resultBuilder = null;
            entry = aRuleOp;
            record.getDetailCount();
            if (pkgNameIndex.get(entry.packageName) != null) {
                index = (Integer) pkgNameIndex.get(entry.packageName);
                if(index >= 0 && index < record.getDetailCount()) {
                    ScanDetailBuilder detailBldr = record.getDetail(index).toBuilder();
                    // A detail whose name already equals the op's signature is left as is, so
                    // changed flags or extra values are not applied in that case.
                    if(detailBldr.hasName() && detailBldr.getName().equals(entry.signature)) {
                        continue;
                    }
                    record.removeDetail(index);
                    resultBuilder = detailBldr;
                }
            }
            if (resultBuilder == null) {
                // With no detail yet, an item is created for a package that lacks one: its count
                // is 0x20, or 0x28 with FLAG_ENABLED, and it stays unset when FLAG_HIDDEN is set.
                // The new detail goes at the end of the detail list.
                if (pkgIndex.get(entry.packageName) == null) {
                    ScanRecordBuilder scanRecordBldr = ScanRecord.newBuilder();
                    scanRecordBldr.setLabel(entry.packageName);
                    if((entry.flags & UpdateManager.FLAG_HIDDEN) == 0) {
                        scanRecordBldr.setCount(0x20);
                        if((entry.flags & UpdateManager.FLAG_ENABLED) != 0) {
                            scanRecordBldr.setCount(0x28);
                        }
                    }
                    record.addItem(scanRecordBldr);
                    pkgIndex.put(entry.packageName, record.getItemCount() - 1);
                }
                resultBuilder = ScanDetail.newBuilder();
                index  = record.getDetailCount();
                pkgNameIndex.remove(entry.packageName);
                pkgNameIndex.put(entry.packageName, index);
            }
            resultBuilder.setName(entry.signature);
            resultBuilder.setLevel(entry.flags);
            // The code ties the detail to its package's item position, which pkgIndex holds by
            // this point.
            resultBuilder.setCode(((Integer)pkgIndex.get(entry.packageName)).intValue());
            if(entry.extra != null) {
                resultBuilder.setMessage(entry.extra);
            }
            record.insertDetail(index, resultBuilder);
        }

        RuleEntry removeEntry;

        // Upserts one indexed entry per op, in the same way as the rule loop but keyed by
        // uidIndex, taking label, weight and item code from the op. An entry whose label already
        // matches is left unchanged.
        for (RuleEntry aRuleRemoveOp : (List<RuleEntry>) ruleRemoveOps) {
            index = 0;
            IndexedEntryBuilder entryBuilder = null;
            removeEntry = aRuleRemoveOp;
            record.getEntryCount();
            if (uidIndex.get(removeEntry.packageName) != null) {
                index = (Integer) uidIndex.get(removeEntry.packageName);
                if(index >= 0 && index < record.getEntryCount()) {
                    IndexedEntryBuilder entryBldr = record.getEntry(((Integer)uidIndex.get(removeEntry.packageName)).intValue()).toBuilder();
                    if(entryBldr.hasLabel() && entryBldr.getLabel().equals(removeEntry.signature)) {
                        continue;
                    }
                    record.removeEntry(index);
                    entryBuilder = entryBldr;
                }
            }
            if (entryBuilder == null) {
                if (pkgIndex.get(removeEntry.packageName) == null) {
                    ScanRecordBuilder recordBuilder = ScanRecord.newBuilder();
                    recordBuilder.setLabel(removeEntry.packageName);
                    if((removeEntry.flags & UpdateManager.FLAG_HIDDEN) == 0) {
                        recordBuilder.setCount(0x20);
                        if((removeEntry.flags & UpdateManager.FLAG_ENABLED) != 0) {
                            recordBuilder.setCount(0x28);
                        }
                    }
                    record.addItem(recordBuilder);
                    pkgIndex.put(removeEntry.packageName, record.getItemCount() - 1);
                }
                entryBuilder = IndexedEntry.newBuilder();
                index = record.getEntryCount();
                uidIndex.remove(removeEntry.packageName);
                uidIndex.put(removeEntry.packageName, index);
            }
            entryBuilder.setLabel(removeEntry.signature);
            entryBuilder.setWeight(removeEntry.flags);
            entryBuilder.setCode(((Integer)pkgIndex.get(removeEntry.packageName)).intValue());
            record.addEntry(index, entryBuilder);
        }

        // Adds each new name string to the config's item list. A string whose hashCode is already
        // indexed is skipped, including repeats within the same batch.
        for (String signature : (List<String>) names) {
            int hashCode = signature.hashCode();
            if (hashIndex.get(hashCode) == null) {
                ReportBatchBuilder reportBatch;
                if (record.hasConfig()) {
                    reportBatch = record.getConfig().toBuilder();
                }
                else {
                    reportBatch = ReportBatch.newBuilder();
                }
                reportBatch.addItems(signature);
                record.setConfig(reportBatch.buildPartial());
                hashIndex.put(hashCode, reportBatch.getItemCount() - 1);
            }
        }

        // Every op appends a new config entry; keys are not checked for duplicates.
        for (ExtraEntry signatureOp : (List<ExtraEntry>) signatureOps) {
            ReportBatchBuilder isConfig;
            ReportEntryBuilder entryBuilder;
            if (record.hasConfig()) {
                isConfig = record.getConfig().toBuilder();
            }
            else {
                isConfig = ReportBatch.newBuilder();
            }
            entryBuilder = ReportEntry.newBuilder();
            entryBuilder.setKey(signatureOp.key);
            // Each letter and digit of the value is replaced by a space, so only its length and
            // other characters are kept; e.g. "ab-12" becomes "  -  ".
            entryBuilder.setValue(signatureOp.value.replaceAll("[a-zA-Z0-9]", " "));
            isConfig.addEntries(entryBuilder.buildPartial());
            record.setConfig(isConfig.buildPartial());
        }

        // Same treatment as the loop above, but the entries go to the config's extras list.
        for (ExtraEntry signatureRemoveOp : (List<ExtraEntry>) signatureRemoveOps) {
            ReportBatchBuilder isConfig;
            ReportEntryBuilder entryBuilder;
            if (record.hasConfig()) {
                isConfig = record.getConfig().toBuilder();
            }
            else {
                isConfig = ReportBatch.newBuilder();
            }
            entryBuilder = ReportEntry.newBuilder();
            entryBuilder.setKey(signatureRemoveOp.key);
            entryBuilder.setValue(signatureRemoveOp.value.replaceAll("[a-zA-Z0-9]", " "));
            isConfig.addExtras(entryBuilder.buildPartial());
            record.setConfig(isConfig.buildPartial());
        }

        for (DetectionRecord op : (List<DetectionRecord>) detectionOps) {
            ScanResultListBuilder listBuilder;
            ScanResultBuilder resultBuilder;
            if (record.hasOptions()) {
                listBuilder = record.getOptions().toBuilder();
            }
            else {
                listBuilder = ScanResultList.newBuilder();
            }
            resultBuilder = ScanResult.newBuilder();
            resultBuilder.setName(op.packageName);
            // Verdict codes 0 to 3 map to the four Verdict values; any other code leaves the
            // verdict unset.
            switch (op.verdict) {
                case 0:
                    resultBuilder.setVerdict(Verdict.ADWARE);
                    break;
                case 1:
                    resultBuilder.setVerdict(Verdict.NONADWARE);
                    break;
                case 2:
                    resultBuilder.setVerdict(Verdict.BLOCKFAIL);
                    break;
                case 3:
                    resultBuilder.setVerdict(Verdict.EXCEPTION);
                    break;
                default:
                    break;
            }
            resultBuilder.setDescription(op.detail);
            resultBuilder.setCount(op.level);
            resultBuilder.setLabel(op.source);
            listBuilder.addItems(resultBuilder.build());
            record.setOptions(listBuilder.build());
        }
        // Indices are cleared because the next loadInfo rebuilds them from the saved file, and
        // stale keys would otherwise point at positions in a different report.
        pkgIndex.clear();
        pkgNameIndex.clear();
        uidIndex.clear();
        hashIndex.clear();
        packageFlagOps.clear();
        packageAddOps.clear();
        packageNames.clear();
        ruleOps.clear();
        ruleRemoveOps.clear();
        names.clear();
        signatureOps.clear();
        signatureRemoveOps.clear();
        detectionOps.clear();
        try {
            long daysOfEpoch = System.currentTimeMillis() / 86400000L;
            if(!record.hasTimestamp()) {
                record.setTimestamp(daysOfEpoch);
            }
            // The file name uses the record's own day stamp, which is today for a new record.
            String strFileName = String.format("%s/%08d%s", DeviceInfo.getInfoDirectory(owner.context), record.getTimestamp(), ".inf");
            File infoFile = new File(strFileName);
            if(!record.hasName()) {
                record.setName(DeviceInfo.getDeviceId(owner.context));
            }
            try (FileOutputStream fos = new FileOutputStream(infoFile)) {
                ScanReport recordBatch = record.build();
                recordBatch.writeTo(fos);
            }
            return record.getTimestamp() != daysOfEpoch;
        }
        catch (Exception exc) {
        }
        return true;
    }

    @Override
    public final void run() {
        // Prepare must come first because the handler binds to the looper of the thread that
        // creates it. The countDown then releases UpdateManager's constructor, which waits for
        // owner.handler.
        Looper.prepare();
        owner.handler = new InfoSyncHandler(this);
        owner.readyLatch.countDown();
        Looper.loop();
    }
}
