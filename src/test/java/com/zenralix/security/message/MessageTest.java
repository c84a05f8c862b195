/*
 * Tests the generated report messages with protobuf-java's wire tools: report() fills a ScanReport
 * builder through its setters, everyKind() appends hand-encoded fields 9, 10 and 11, and the tests
 * parse the result, check that it re-encodes byte for byte and read the values back. A build
 * missing required fields must throw UninitializedMessageException. Fields unknown to the schema,
 * put by pad at the top and inside nested messages, must vanish on parse without changing the
 * re-encoded bytes.
 */
package com.zenralix.security.message;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.zenralix.security.service.core.ipc2.PolicyConfig;
import com.zenralix.security.service.message.IndexedEntry;
import com.zenralix.security.service.message.ScanReportBuilder;
import com.zenralix.security.service.message.ReportBatch;
import com.zenralix.security.service.message.ReportEntry;
import com.zenralix.security.service.message.ScanRecord;
import com.zenralix.security.service.message.ScanReport;
import com.zenralix.security.service.message.ScanResult;
import com.zenralix.security.service.message.ScanDetail;
import com.zenralix.security.service.message.ScanResultList;
import com.zenralix.security.service.message.Verdict;
import com.zenralix.security.service.privacy.PrivacyConfig;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    // A ScanReport as InfoSyncThread.flushInfo builds it. Events (9), app details (10) and clues (11)
    // have no setters, so, as in a stored ".inf" file from elsewhere, they come on the wire.
    private static ScanReportBuilder report() {
        ScanReportBuilder record = ScanReport.newBuilder();
        // The values include a negative, one above 32 bits and small counts, so varints of several
        // widths pass through the round trip.
        record.addItem(ScanRecord.newBuilder().setLabel("com.example").setCount(40)
                .setEndTime(-1L).setStartTime(1L << 40).setBytesIn(3).setBytesOut(4));
        // Inserted at index 0 of empty lists, so each lands as the element 0 that the tests read
        // back.
        record.insertDetail(0, ScanDetail.newBuilder().setName("sig").setLevel(5).setCode(0).setMessage("extra"));
        record.addEntry(0, IndexedEntry.newBuilder().setLabel("sig2").setWeight(-7).setCode(0));
        // buildPartial builds without checking required fields; the same entry serves as both
        // entry and extra.
        ReportEntry entry = ReportEntry.newBuilder().setKey("k").setValue("  -  ").buildPartial();
        record.setConfig(ReportBatch.newBuilder().addItems("name").addEntries(entry).addExtras(entry).buildPartial());
        record.setOptions(ScanResultList.newBuilder().addItems(ScanResult.newBuilder().setName("p")
                .setVerdict(Verdict.EXCEPTION).setDescription("d").setCount(3).setLabel("s").build()).build());
        // The builder is returned unbuilt, so callers can still change it or call build.
        return record.setTimestamp(19000).setName("device");
    }

    private static byte[] everyKind() throws IOException {
        // The three hand-encoded fields are appended after the builder's own; the round trip test
        // expects the re-encoded message to put them in that same place.
        return ByteString.copyFrom(report().build().toByteArray()).concat(wire(
                9, wire(1, "event", 2, "label", 3, -2, 4, 6, 5, "tag", 6, 1, 7, 1L << 35),
                10, wire(1, "com.example", 2, "Example"),
                11, wire(1, "a", 2, "b", 3, "c", 4, "d"))).toByteArray();
    }

    private static ScanReportBuilder parse(byte[] data) throws IOException {
        // Parses into a fresh builder without building, so a message lacking required fields still
        // parses and only build fails.
        return (ScanReportBuilder) ScanReport.newBuilder().mergeFrom(new ByteArrayInputStream(data));
    }

    @Test
    public void reportWithEveryNestedKindRoundTrips() throws IOException {
        byte[] data = everyKind();
        ScanReportBuilder parsed = parse(data);
        // Encoding the parsed builder must give back exactly the input bytes, fields 9 to 11
        // included.
        assertArrayEquals(data, parsed.build().toByteArray());
        ScanRecord item = parsed.getItem(0);
        assertEquals("com.example", item.getLabel());
        assertEquals(40, item.getCount());
        assertEquals(-1L, item.getEndTime());
        assertEquals(1L << 40, item.getStartTime());
        assertEquals(3, item.getBytesIn());
        assertEquals(4, item.getBytesOut());
        ScanDetail detail = parsed.getDetail(0);
        assertEquals("sig", detail.getName());
        assertEquals(5, detail.getLevel());
        assertEquals("extra", detail.getMessage());
        assertEquals("sig2", parsed.getEntry(0).getLabel());
        assertEquals(-7, parsed.getEntry(0).getWeight());
        assertEquals("name", parsed.getConfig().getItem(0));
        // The app name comes from field 10, read through the built message's details, which no
        // setter ever set.
        assertEquals("Example", parsed.build().getDetails().getAppName());
        assertEquals(19000, parsed.getTimestamp());
    }

    @Test
    public void missingRequiredFieldFailsBuild() throws IOException {
        // Only the timestamp is set, so build must refuse the report for its missing required
        // fields.
        assertThrows(UninitializedMessageException.class, () -> ScanReport.newBuilder().setTimestamp(1).build());
        // A parsed entry without its required weight passes the parse but not the report's build.
        byte[] data = ByteString.copyFrom(report().build().toByteArray()).concat(wire(6, wire(1, 0, 2, "x"))).toByteArray();
        ScanReportBuilder parsed = parse(data);
        assertThrows(UninitializedMessageException.class, parsed::build);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        byte[] data = everyKind();
        // Pads the top level, fields 4, 5, 6, 9, 10 and 11, fields 2 and 3 inside field 7, and
        // field 1 inside field 8.
        ByteString padded = pad(ByteString.copyFrom(data), "4", "5", "6", "7.2", "7.3", "8.1", "9", "10", "11");
        // Re-encoding the parsed padded bytes must equal the unpadded data, so every inserted
        // field 15 was skipped.
        assertArrayEquals(data, parse(padded.toByteArray()).build().toByteArray());

        // buildPolicyConfig is private, so it is called through reflection; invoke with a null
        // receiver works only because the method is static.
        Method build = PrivacyConfig.class.getDeclaredMethod("buildPolicyConfig");
        build.setAccessible(true);
        byte[] policy = ((PolicyConfig) build.invoke(null)).toByteArray();
        // Same check for PolicyConfig, padding its top level and fields 1 and 2 inside field 1.
        assertArrayEquals(policy, PolicyConfig.parseFrom(pad(ByteString.copyFrom(policy), "1.1", "1.2").toByteArray()).toByteArray());
    }

    // Field numbers and values encoded by protobuf-java itself: strings and nested messages as bytes,
    // numbers as varints.
    private static ByteString wire(Object... fieldsAndValues) throws IOException {
        // ByteString.Output collects what CodedOutputStream writes; the flush below must come
        // before toByteString or buffered bytes would be missing.
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Arguments alternate field number and value, so i steps by 2; an odd count fails on
        // fieldsAndValues[i + 1].
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            int field = (Integer) fieldsAndValues[i];
            Object value = fieldsAndValues[i + 1];
            if (value instanceof String) {
                out.writeString(field, (String) value);
            } else if (value instanceof ByteString) {
                out.writeBytes(field, (ByteString) value);
            } else {
                // Any other Number is written as an int64 varint, so -2 takes ten bytes and 1L <<
                // 35 keeps its full width.
                out.writeInt64(field, ((Number) value).longValue());
            }
        }
        out.flush();
        return bytes.toByteString();
    }

    // Puts a field 15 of every wire type in front of message and of the nested messages named by
    // paths ("7.2" is field 2 inside field 7).
    private static ByteString pad(ByteString message, String... paths) throws IOException {
        // The message is read as raw fields with no schema, so nested messages show up as
        // length-delimited values.
        UnknownFieldSet fields = UnknownFieldSet.parseFrom(message);
        UnknownFieldSet.Builder padded = UnknownFieldSet.newBuilder(fields);
        // Groups the paths by their first field number in ascending order: "7.2" and "7.3" give 7
        // with [2, 3], while "9" gives 9 with an empty list, so each value of field 9 is padded
        // only at its own top.
        Map<Integer, List<String>> nested = new TreeMap<>();
        for (String path : paths) {
            String[] parts = path.split("\\.", 2);
            List<String> inner = nested.computeIfAbsent(Integer.valueOf(parts[0]), k -> new ArrayList<>());
            if (parts.length > 1) {
                inner.add(parts[1]);
            }
        }
        // Each listed field's values are padded recursively, and addField replaces the field of
        // that number in the copy with the padded values.
        for (Map.Entry<Integer, List<String>> field : nested.entrySet()) {
            UnknownFieldSet.Field.Builder values = UnknownFieldSet.Field.newBuilder();
            for (ByteString value : fields.getField(field.getKey()).getLengthDelimitedList()) {
                values.addLengthDelimited(pad(value, field.getValue().toArray(new String[0])));
            }
            padded.addField(field.getKey(), values.build());
        }
        // Field 15 carries one value of each wire type: varint, fixed32, fixed64, length-delimited
        // and group.
        UnknownFieldSet unknown = UnknownFieldSet.newBuilder().addField(15, UnknownFieldSet.Field.newBuilder()
                .addVarint(-1).addFixed32(7).addFixed64(8).addLengthDelimited(ByteString.copyFromUtf8("x"))
                .addGroup(UnknownFieldSet.newBuilder().addField(1, UnknownFieldSet.Field.newBuilder().addVarint(2).build()).build())
                .build()).build();
        // The unknown field goes in front of the message's own fields, so a parser must skip it
        // before it reaches the known ones.
        return unknown.toByteString().concat(padded.build().toByteString());
    }
}
