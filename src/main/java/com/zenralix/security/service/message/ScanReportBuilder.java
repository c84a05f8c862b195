/*
 * Assembles a ScanReport from a name, a timestamp, five repeated lists and three nested messages.
 * bitField0 holds two kinds of bits: 1, 2, 32, 64 and 256 mark name, timestamp, config, options
 * and extra as set, while 4, 8, 16, 128 and 512 mark items, details, entries, tags and records as
 * ArrayLists this builder owns and may change. Lists start as unmodifiable empty lists; an
 * ensure*Mutable call copies a list before its first change, and buildPartial wraps it again and
 * clears its bit, so a report already built never sees later edits. mergeFromStream fills the
 * builder from tagged input, c() clones it through buildPartial, and build adds the isInitialized
 * check.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScanReportBuilder extends i
{
    private int bitField0;
    /**
     * Becomes the report's details_, with presence bit 256 here and 16 in the report.
     */
    private AppInfo extra;
    /**
     * Becomes the report's summary_, with bit 32 here and 4 in the report.
     */
    private ReportBatch config;
    /**
     * Becomes behaviorHits_ in the report.
     */
    private List details;
    /**
     * Becomes permissionHits_ in the report.
     */
    private List entries;
    /**
     * Becomes signatureHits_ in the report.
     */
    private List items;
    /**
     * Holds a String from setName or a ByteString read by mergeFromStream, and is passed to the
     * report as is.
     */
    private Object name;
    /**
     * Becomes the report's classification_, with bit 64 here and 8 in the report.
     */
    private ScanResultList options;
    /**
     * Becomes clues_ in the report.
     */
    private List records;
    /**
     * Becomes scriptHits_ in the report.
     */
    private List tags;
    private long timestamp;
    
    {
        name = "";
        items = Collections.emptyList();
        details = Collections.emptyList();
        entries = Collections.emptyList();
        config = ReportBatch.getDefaultInstance();
        options = ScanResultList.getDefaultInstance();
        tags = Collections.emptyList();
        extra = AppInfo.getDefaultInstance();
        records = Collections.emptyList();
    }
    
    ScanReportBuilder() {
    }
    
    /**
     * A set bit 8 means details is already this builder's own ArrayList. Otherwise the current
     * list, which may be unmodifiable and held by a built report, is copied first. Example: after
     * buildPartial clears bit 8, removeDetail copies the list, and the report keeps all its
     * elements.
     */
    private void ensureDetailsMutable() {
        if ((bitField0 & 8) != 8) {
            details = new ArrayList(details);
            bitField0 |= 8;
        }
    }
    
    private void ensureEntriesMutable() {
        if ((bitField0 & 16) != 16) {
            entries = new ArrayList(entries);
            bitField0 |= 16;
        }
    }
    
    private void ensureItemsMutable() {
        if ((bitField0 & 4) != 4) {
            items = new ArrayList(items);
            bitField0 |= 4;
        }
    }
    
    private void ensureRecordsMutable() {
        if ((bitField0 & 512) != 512) {
            records = new ArrayList(records);
            bitField0 |= 512;
        }
    }
    
    private void ensureTagsMutable() {
        if ((bitField0 & 128) != 128) {
            tags = new ArrayList(tags);
            bitField0 |= 128;
        }
    }
    
    /**
     * Each tag is the field number times 8 plus the wire type, so 10 is field 1 as
     * length-delimited data and 16 is field 2 as a varint. The repeated-field tags 34, 42, 50, 74
     * and 90 each append one element per occurrence. The message tags 58, 66 and 82 build on the
     * value already set, and the scalar tags overwrite. The loop ends on tag 0 or on a false
     * result from _input.b(tag).
     */
    private ScanReportBuilder mergeFromStream(d _input, ExtensionRegistryLite _extraRegistry) {
        int tag;
        do {
            tag = _input.a();
            switch (tag) {
                case 0:
                    break;
                default:
                {
                    if (!_input.b(tag)) {
                        break;
                    }
                    continue;
                }
                case 10:
                {
                    bitField0 |= 1;
                    ByteString name = _input.e();
                    this.name = name;
                    continue;
                }
                case 16:
                {
                    bitField0 |= 2;
                    long timestamp = _input.b();
                    this.timestamp = timestamp;
                    continue;
                }
                case 34:
                {
                    // Each occurrence decodes into a fresh ScanRecordBuilder, and items is copied
                    // into an owned list only after the element exists and is not null.
                    ScanRecordBuilder recordBuilder = ScanRecord.newBuilder();
                    _input.a(recordBuilder, _extraRegistry);
                    ScanRecord signatureHits = recordBuilder.buildPartial();
                    if (signatureHits != null) {
                        ensureItemsMutable();
                        items.add(signatureHits);
                        continue;
                    } else {
                        throw new NullPointerException();
                    }
                }
                case 42:
                {
                    ScanDetailBuilder detailBuilder = ScanDetail.newBuilder();
                    _input.a(detailBuilder, _extraRegistry);
                    ScanDetail behaviorHits = detailBuilder.build();
                    if (behaviorHits != null) {
                        ensureDetailsMutable();
                        details.add(behaviorHits);
                        continue;
                    } else {
                        throw new NullPointerException();
                    }
                }
                case 50:
                {
                    IndexedEntryBuilder entryBuilder = IndexedEntry.newBuilder();
                    _input.a(entryBuilder, _extraRegistry);
                    IndexedEntry permissionHits = entryBuilder.buildPartial();
                    if (permissionHits != null) {
                        ensureEntriesMutable();
                        entries.add(permissionHits);
                        continue;
                    } else {
                        throw new NullPointerException();
                    }
                }
                case 58:
                {
                    // When config is already set, it is passed to batchBuilder.mergeFrom before
                    // _input.a reads into the same builder. The new value therefore starts from
                    // the old one instead of from defaults.
                    ReportBatchBuilder batchBuilder = ReportBatch.newBuilder();
                    boolean isConfig = hasConfig();
                    if (isConfig) {
                        ReportBatch config = this.getConfig();
                        batchBuilder.mergeFrom(config);
                    }
                    _input.a(batchBuilder, _extraRegistry);
                    ReportBatch summary = batchBuilder.buildPartial();
                    setConfig(summary);
                    continue;
                }
                case 66:
                {
                    ScanResultListBuilder listBuilder = ScanResultList.newBuilder();
                    boolean isOptions = hasOptions();
                    if (isOptions) {
                        listBuilder.mergeFrom(options);
                    }
                    _input.a(listBuilder, _extraRegistry);
                    ScanResultList classification = listBuilder.build();
                    setOptions(classification);
                    continue;
                }
                case 74:
                {
                    ReportEventBuilder eventBuilder = ReportEvent.newBuilder();
                    _input.a(eventBuilder, _extraRegistry);
                    ReportEvent scriptHits = eventBuilder.buildPartial();
                    if (scriptHits != null) {
                        ensureTagsMutable();
                        tags.add(scriptHits);
                        continue;
                    } else {
                        throw new NullPointerException();
                    }
                }
                case 82:
                {
                    AppInfoBuilder infoBuilder = AppInfo.newBuilder();
                    // Bit 256 is tested directly to decide whether the current extra seeds
                    // infoBuilder. The result then replaces extra and sets that bit.
                    if ((bitField0 & 256) == 256) {
                        infoBuilder.mergeFrom(extra);
                    }
                    _input.a(infoBuilder, _extraRegistry);
                    AppInfo appInfo = infoBuilder.build();
                    if (appInfo != null) {
                        this.extra = appInfo;
                        bitField0 |= 256;
                        continue;
                    } else {
                        throw new NullPointerException();
                    }
                }
                case 90:
                {
                    TextRecordBuilder recordBuilder = TextRecord.newBuilder();
                    _input.a(recordBuilder, _extraRegistry);
                    TextRecord textRecord = recordBuilder.buildPartial();
                    if (textRecord != null) {
                        ensureRecordsMutable();
                        records.add(textRecord);
                        continue;
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
            // Only tag 0, or a false result from _input.b(tag), reaches this break.
            break;
        } while (true);
        return this;
    }
    
    /**
     * Builds with buildPartial and checks isInitialized itself, throwing UninitializedMessageException when a required field
     * is missing. The list has already been copied by then, but its contents are unchanged on
     * failure.
     */
    public final ScanReportBuilder addEntry(int index, IndexedEntryBuilder entryBuilder) {
        ensureEntriesMutable();
        IndexedEntry build = entryBuilder.buildPartial();
        if (!build.isInitialized()) {
            throw new UninitializedMessageException(Collections.emptyList());
        }
        entries.add(index, build);
        return this;
    }
    
    /**
     * items is made mutable before the element is built, so it may be copied even if
     * recordBuilder.build() throws.
     */
    public final ScanReportBuilder addItem(ScanRecordBuilder recordBuilder) {
        ensureItemsMutable();
        ScanRecord build = recordBuilder.build();
        items.add(build);
        return this;
    }
    
    public final ScanReportBuilder setTimestamp(long value) {
        bitField0 |= 2;
        this.timestamp = value;
        return this;
    }
    
    /**
     * Replaces options outright. Tag 66 in mergeFromStream instead builds on an options value that
     * is already set.
     */
    public final ScanReportBuilder setOptions(ScanResultList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.options = value;
        bitField0 |= 64;
        return this;
    }
    
    /**
     * mergeFromStream also calls this for tag 58, after it has combined the old config with the
     * decoded one.
     */
    public final ScanReportBuilder setConfig(ReportBatch value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.config = value;
        bitField0 |= 32;
        return this;
    }
    
    /**
     * null throws before bit 1 is set, so a failed call leaves the name unchanged.
     */
    public final ScanReportBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 1;
        this.name = value;
        return this;
    }
    
    @Override
    public final i b() {
        super.b();
        name = "";
        bitField0 &= -2;
        timestamp = 0L;
        bitField0 &= -3;
        items = Collections.emptyList();
        bitField0 &= -5;
        details = Collections.emptyList();
        bitField0 &= -9;
        entries = Collections.emptyList();
        bitField0 &= -17;
        config = ReportBatch.getDefaultInstance();
        bitField0 &= -33;
        options = ScanResultList.getDefaultInstance();
        bitField0 &= -65;
        tags = Collections.emptyList();
        bitField0 &= -129;
        extra = AppInfo.getDefaultInstance();
        bitField0 &= -257;
        records = Collections.emptyList();
        bitField0 &= -513;
        return this;
    }
    
    @Override
    public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public final p b(d input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }
    
    /**
     * Clones by building a report and copying its set parts into a fresh builder. Because copy is
     * new, its lists are empty and bits 32, 64 and 256 are clear, so each non-empty list is shared
     * with the report with its owned bit cleared, and each set message is assigned directly. A
     * later edit on either builder copies the shared list first.
     */
    @Override
    public final i c() {
        ScanReportBuilder copy = new ScanReportBuilder();
        ScanReport report = buildPartial();
        if (report != ScanReport.getDefaultInstance()) {
            if (report.hasName()) {
                copy.setName(report.getName());
            }
            if (report.hasTimestamp()) {
                copy.setTimestamp(report.getTimestamp());
            }
            if (!report.signatureHits_.isEmpty()) {
                if (copy.items.isEmpty()) {
                    copy.items = report.signatureHits_;
                    copy.bitField0 &= ~4;
                } else {
                    copy.ensureItemsMutable();
                    copy.items.addAll(report.signatureHits_);
                }
            }
            if (!report.behaviorHits_.isEmpty()) {
                if (copy.details.isEmpty()) {
                    copy.details = report.behaviorHits_;
                    copy.bitField0 &= ~8;
                } else {
                    copy.ensureDetailsMutable();
                    copy.details.addAll(report.behaviorHits_);
                }
            }
            if (!report.permissionHits_.isEmpty()) {
                if (copy.entries.isEmpty()) {
                    copy.entries = report.permissionHits_;
                    copy.bitField0 &= ~16;
                } else {
                    copy.ensureEntriesMutable();
                    copy.entries.addAll(report.permissionHits_);
                }
            }
            if (report.hasSummary()) {
                ReportBatch summary = report.getSummary();
                // Merges only into a non-default config that is already set. Otherwise the
                // report's summary is taken as it is.
                if ((copy.bitField0 & 32) == 32 && copy.config != ReportBatch.getDefaultInstance()) {
                    copy.config = ReportBatch.newBuilderFrom(copy.config).mergeFrom(summary).buildPartial();
                } else {
                    copy.config = summary;
                }
                copy.bitField0 |= 32;
            }
            if (report.hasClassification()) {
                ScanResultList classification = report.getClassification();
                if ((copy.bitField0 & 64) == 64 && copy.options != ScanResultList.getDefaultInstance()) {
                    copy.options = ScanResultList.newBuilder(copy.options).mergeFrom(classification).build();
                } else {
                    copy.options = classification;
                }
                copy.bitField0 |= 64;
            }
            if (!report.scriptHits_.isEmpty()) {
                if (copy.tags.isEmpty()) {
                    copy.tags = report.scriptHits_;
                    copy.bitField0 &= ~128;
                } else {
                    copy.ensureTagsMutable();
                    copy.tags.addAll(report.scriptHits_);
                }
            }
            if (report.hasDetails()) {
                AppInfo appInfo = report.getDetails();
                if ((copy.bitField0 & 256) == 256 && copy.extra != AppInfo.getDefaultInstance()) {
                    copy.extra = AppInfo.newBuilder(copy.extra).mergeFrom(appInfo).build();
                } else {
                    copy.extra = appInfo;
                }
                copy.bitField0 |= 256;
            }
            if (!report.clues_.isEmpty()) {
                if (copy.records.isEmpty()) {
                    copy.records = report.clues_;
                    copy.bitField0 &= ~512;
                } else {
                    copy.ensureRecordsMutable();
                    copy.records.addAll(report.clues_);
                }
            }
        }
        return copy;
    }
    
    /**
     * Copies first when details is not owned, so removing never touches a list that a built report
     * holds. An index out of range throws from List.remove after the copy.
     */
    public final ScanReportBuilder removeDetail(int index) {
        ensureDetailsMutable();
        details.remove(index);
        return this;
    }
    
    public final ScanReportBuilder removeEntry(int index) {
        ensureEntriesMutable();
        entries.remove(index);
        return this;
    }
    
    public final ScanReportBuilder removeItem(int index) {
        ensureItemsMutable();
        items.remove(index);
        return this;
    }
    
    /**
     * Throws UninitializedMessageException when the built report fails isInitialized. The builder's lists are frozen either
     * way, since buildPartial runs first.
     */
    public final ScanReport build() {
        ScanReport clue = buildPartial();
        boolean initialized = clue.isInitialized();
        if (!initialized) {
            throw new UninitializedMessageException(Collections.emptyList());
        } else {
            return clue;
        }
    }
    
    /**
     * Presence bits are renumbered for the report: 1 and 2 stay, 32 becomes 4, 64 becomes 8 and
     * 256 becomes 16. Owned lists are wrapped as unmodifiable and their bits cleared. Example:
     * bitField0 = 37 (1 | 4 | 32) gives to_bitField0 = 5 and leaves bitField0 = 33, so the next
     * change to items copies it.
     */
    public final ScanReport buildPartial() {
        ScanReport result = new ScanReport('\0');
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 |= 1;
        }
        result.name_ = name;
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        result.timestamp_ = timestamp;
        // The list bits are read from bitField0 itself because each branch clears its own bit. For
        // the bit being tested, it still equals from_bitField0 at this point.
        if ((bitField0 & 4) == 4) {
            items = Collections.unmodifiableList(items);
            bitField0 &= -5;
        }
        result.signatureHits_ = items;
        if ((bitField0 & 8) == 8) {
            details = Collections.unmodifiableList(details);
            bitField0 &= -9;
        }
        result.behaviorHits_ = details;
        if ((bitField0 & 16) == 16) {
            entries = Collections.unmodifiableList(entries);
            bitField0 &= -17;
        }
        result.permissionHits_ = entries;
        if ((from_bitField0 & 32) == 32) {
            to_bitField0 |= 4;
        }
        result.summary_ = config;
        if ((from_bitField0 & 64) == 64) {
            to_bitField0 |= 8;
        }
        result.classification_ = options;
        if ((bitField0 & 128) == 128) {
            tags = Collections.unmodifiableList(tags);
            bitField0 &= -129;
        }
        result.scriptHits_ = tags;
        if ((from_bitField0 & 256) == 256) {
            to_bitField0 |= 16;
        }
        result.details_ = extra;
        if ((bitField0 & 512) == 512) {
            records = Collections.unmodifiableList(records);
            bitField0 &= -513;
        }
        result.clues_ = records;
        result.bitField0_ = to_bitField0;
        return result;
    }
    
    /**
     * Checks isInitialized like addEntry and throws UninitializedMessageException when it fails.
     */
    public final ScanReportBuilder insertDetail(int index, ScanDetailBuilder detailBuilder) {
        ensureDetailsMutable();
        ScanDetail build = detailBuilder.build();
        if (!build.isInitialized()) {
            throw new UninitializedMessageException(Collections.emptyList());
        }
        details.add(index, build);
        return this;
    }
    
    public final ScanReportBuilder insertItem(int index, ScanRecordBuilder recordBuilder) {
        ensureItemsMutable();
        ScanRecord build = recordBuilder.build();
        items.add(index, build);
        return this;
    }
    
    /**
     * Reads the current list without copying it, whether it is owned or shared. An index out of
     * range throws from List.get.
     */
    public final ScanDetail getDetail(int index) {
        return (ScanDetail)details.get(index);
    }
    
    public final IndexedEntry getEntry(int index) {
        return (IndexedEntry)entries.get(index);
    }
    
    public final ScanRecord getItem(int index) {
        return (ScanRecord)items.get(index);
    }
    
    public final int getDetailCount() {
        return details.size();
    }
    
    public final int getEntryCount() {
        return entries.size();
    }
    
    public final int getItemCount() {
        return items.size();
    }
    
    public final ReportBatch getConfig() {
        return config;
    }
    
    public final ScanResultList getOptions() {
        return options;
    }
    
    public final long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Set by setConfig, by tag 58 in mergeFromStream and by c() copying a summary; b() clears it.
     */
    public final boolean hasConfig() {
        int i = bitField0;
        return (i & 32) == 32;
    }
    
    public final boolean hasName() {
        int i = bitField0;
        return (i & 1) == 1;
    }
    
    public final boolean hasOptions() {
        int i = bitField0;
        return (i & 64) == 64;
    }
    
    public final boolean hasTimestamp() {
        int i = bitField0;
        return (i & 2) == 2;
    }
}
