/*
 * Collects values for a ScanRecord from setters, from mergeFromRecord or by reading tagged input
 * in parseFields, and hands them to a new record. buildPartial copies the present fields and their
 * bits without checks; build calls it and then rejects a record without a label. The builder keeps
 * its state after either call, so it can be changed and built again, and b resets every field and
 * bit.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

public final class ScanRecordBuilder extends i {
   private long startTime;
   private long endTime;
   private long bytesIn;
   private long bytesOut;
   private long lastSeen;
   private long lastModified;
   private int count;
   private Object label;
   /**
    * Presence bits with the same values as ScanRecord's, 1 for label through 128 for count;
    * buildPartial copies them unchanged.
    */
   private int bitField;

   /**
    * label starts as the empty String so an unset label reads as empty; all numeric fields start
    * at 0.
    */
   ScanRecordBuilder() {
      this.label = "";
   }

   // Reads tagged fields until the end of input or an unknown field that cannot be skipped
   private ScanRecordBuilder parseFields(d input) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         // Case values are the field number times eight plus the wire type, matching ScanRecord.a:
         // 10 is label as 1*8+2, 16 is startTime as 2*8+0 and 56 is lastSeen as 7*8+0.
         case 10:
            this.bitField |= 1;
            ByteString label = input.e();
            this.label = label;
            continue;
         // A field that appears twice keeps the last value read; its bit stays set.
         case 16:
            this.bitField |= 2;
            long startTime = input.b();
            this.startTime = startTime;
            continue;
         case 24:
            this.bitField |= 4;
            long endTime = input.b();
            this.endTime = endTime;
            continue;
         case 32:
            this.bitField |= 8;
            long bytesIn = input.b();
            this.bytesIn = bytesIn;
            continue;
         case 40:
            this.bitField |= 16;
            long bytesOut = input.b();
            this.bytesOut = bytesOut;
            continue;
         case 56:
            this.bitField |= 32;
            long lastSeen = input.b();
            this.lastSeen = lastSeen;
            continue;
         case 64:
            this.bitField |= 64;
            long lastModified = input.b();
            this.lastModified = lastModified;
            continue;
         case 72:
            this.bitField |= 128;
            int count = input.c();
            this.count = count;
            continue;
         // A tag carrying field number 6 has no case here and reaches this branch like any unknown
         // field.
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Both parse entry points ignore the registry and run parseFields.
    */
   @Override
   public final b a(d input, ExtensionRegistryLite registry) {
      return parseFields(input);
   }

   public final ScanRecordBuilder setCount(int count) {
      this.bitField |= 128;
      this.count = count;
      return this;
   }

   public final ScanRecordBuilder setStartTime(long startTime) {
      this.bitField |= 2;
      this.startTime = startTime;
      return this;
   }

   public final ScanRecordBuilder mergeFromRecord(ScanRecord record) {
      ScanRecord defaultRecord = ScanRecord.getDefaultInstance();
      // The default instance is recognized by identity; a separate record with the same values is
      // still merged field by field.
      if(record != defaultRecord) {
         // Each present field overwrites this builder's value and absent fields keep what the
         // builder holds, so merging a record with only startTime into a builder with count 5
         // keeps count 5.
         boolean hasLabel = record.hasLabel();
         if(hasLabel) {
            // Reading getLabel may replace the record's stored bytes with a String.
            String label = record.getLabel();
            this.setLabel(label);
         }

         boolean hasStartTime = record.hasStartTime();
         if(hasStartTime) {
            long startTime = record.getStartTime();
            this.setStartTime(startTime);
         }

         boolean hasEndTime = record.hasEndTime();
         if(hasEndTime) {
            long endTime = record.getEndTime();
            this.setEndTime(endTime);
         }

         boolean hasBytesIn = record.hasBytesIn();
         if(hasBytesIn) {
            long bytesIn = record.getBytesIn();
            this.setBytesIn(bytesIn);
         }

         boolean hasBytesOut = record.hasBytesOut();
         if(hasBytesOut) {
            long bytesOut = record.getBytesOut();
            this.setBytesOut(bytesOut);
         }

         boolean hasLastSeen = record.hasLastSeen();
         if(hasLastSeen) {
            long lastSeen = record.getLastSeen();
            // Sets bit 32 and the field directly, with the same effect as a setter call.
            this.bitField |= 32;
            this.lastSeen = lastSeen;
         }

         boolean hasLastModified = record.hasLastModified();
         if(hasLastModified) {
            long lastModified = record.getLastModified();
            this.bitField |= 64;
            this.lastModified = lastModified;
         }

         boolean hasCount = record.hasCount();
         if(hasCount) {
            int count = record.getCount();
            this.setCount(count);
         }
      }

      return this;
   }

   public final ScanRecordBuilder setLabel(String label) {
      // Null is rejected before the bit is set, leaving the builder unchanged.
      if(label == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.label = label;
         return this;
      }
   }

   @Override
   public final i b() {
      super.b();
      this.label = "";
      // Each mask clears one bit: -2 clears 1, -3 clears 2 and so on up to -129 clearing 128.
      int withoutLabel = this.bitField & -2;
      this.bitField = withoutLabel;
      this.startTime = 0L;
      int withoutStartTime = this.bitField & -3;
      this.bitField = withoutStartTime;
      this.endTime = 0L;
      int withoutEndTime = this.bitField & -5;
      this.bitField = withoutEndTime;
      this.bytesIn = 0L;
      int withoutBytesIn = this.bitField & -9;
      this.bitField = withoutBytesIn;
      this.bytesOut = 0L;
      int withoutBytesOut = this.bitField & -17;
      this.bitField = withoutBytesOut;
      this.lastSeen = 0L;
      int withoutLastSeen = this.bitField & -33;
      this.bitField = withoutLastSeen;
      this.lastModified = 0L;
      int withoutLastModified = this.bitField & -65;
      this.bitField = withoutLastModified;
      this.count = 0;
      int currentBits = this.bitField;
      int withoutCount = currentBits & -129;
      this.bitField = withoutCount;
      return this;
   }

   @Override
   public final p b(d input, ExtensionRegistryLite registry) {
      return parseFields(input);
   }

   public final ScanRecordBuilder setEndTime(long endTime) {
      this.bitField |= 4;
      this.endTime = endTime;
      return this;
   }

   @Override
   public final i c() {
      // Uses buildPartial rather than build, so a builder without a label can still be copied
      // without an exception.
      return new ScanRecordBuilder().mergeFromRecord(buildPartial());
   }

   public final ScanRecordBuilder setBytesIn(long bytesIn) {
      this.bitField |= 8;
      this.bytesIn = bytesIn;
      return this;
   }

   /**
    * Throws UninitializedMessageException only when label is absent; every other field may be missing.
    */
   public final ScanRecord build() {
      ScanRecord record = this.buildPartial();
      if(record.isInitialized()) {
         return record;
      } else {
         // The empty list means the exception carries no missing field names.
         throw new UninitializedMessageException(Collections.emptyList());
      }
   }

   public final ScanRecordBuilder setBytesOut(long bytesOut) {
      this.bitField |= 16;
      this.bytesOut = bytesOut;
      return this;
   }

   public final ScanRecord buildPartial() {
      ScanRecord result = new ScanRecord((char)0);
      int fromBits = this.bitField;
      int toBits;
      // Bits are copied one at a time; with fromBits 3 the record gets label and startTime and
      // toBits 3.
      if((fromBits & 1) == 1) {
         toBits = 1;
      } else {
         toBits = 0;
      }

      // Values are copied whether or not their bit is set; an unset field always holds 0 or the
      // empty label, since the only path that clears a bit also resets its value. The label
      // object, String or ByteString, is shared with the record.
      result.label = this.label;
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.startTime = this.startTime;
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.endTime = this.endTime;
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.bytesIn = this.bytesIn;
      if((fromBits & 16) == 16) {
         toBits |= 16;
      }

      result.bytesOut = this.bytesOut;
      if((fromBits & 32) == 32) {
         toBits |= 32;
      }

      result.lastSeen = this.lastSeen;
      if((fromBits & 64) == 64) {
         toBits |= 64;
      }

      result.lastModified = this.lastModified;
      if((fromBits & 128) == 128) {
         toBits |= 128;
      }

      result.count = this.count;
      result.bitField = toBits;
      return result;
   }

   public final int getCount() {
      return this.count;
   }
}
