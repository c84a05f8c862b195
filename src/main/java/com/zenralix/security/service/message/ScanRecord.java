/*
 * Represents one record with a label and seven numeric fields, each written only when its bitField
 * bit is set. ScanRecordBuilder fills the package-private fields through the char constructor;
 * after that the class only reads them, apart from switching label between String and ByteString
 * form. Serialized size and the required-field check are each computed once and cached, so the
 * fields must not change afterwards, and label is the only required field.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class ScanRecord extends h {
   /**
    * Shared empty instance; ScanRecordBuilder.mergeFromRecord skips it by identity.
    */
   private static final ScanRecord defaultInstance;
   // Holds either a String or its encoded bytes, converted lazily on access
   Object label;
   long startTime;
   long endTime;
   long bytesIn;
   long bytesOut;
   long lastSeen;
   long lastModified;
   int count;
   /**
    * Presence bits: 1 label, 2 startTime, 4 endTime, 8 bytesIn, 16 bytesOut, 32 lastSeen, 64
    * lastModified, 128 count.
    */
   int bitField;
   /**
    * -1 until b computes the total; never reset afterwards.
    */
   private int memoizedSerializedSize;
   /**
    * -1 until isInitialized stores 1 or 0.
    */
   private byte memoizedIsInitialized;

   private ScanRecord() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only by the static block; it reaches h's no-argument constructor instead of the
    * byte-taking one.
    */
   private ScanRecord(byte marker) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used by ScanRecordBuilder.buildPartial; the char only picks this overload.
    */
   ScanRecord(char marker) {
      this();
   }

   public static ScanRecord getDefaultInstance() {
      return defaultInstance;
   }

   public static ScanRecordBuilder newBuilder() {
      return new ScanRecordBuilder();
   }

   /**
    * Encodes a String label once and stores the bytes back, so a and b share the encoded value.
    */
   private ByteString getLabelBytes() {
      Object value = this.label;
      ByteString bytes;
      if(value instanceof String) {
         bytes = ByteString.copyFromUtf8((String)value);
         this.label = bytes;
      } else {
         bytes = (ByteString)value;
      }

      return bytes;
   }

   @Override
   public final void a(e output) throws IOException {
      // Fills the size cache before writing; the returned size is not used here.
      this.b();
      if((this.bitField & 1) == 1) {
         ByteString labelBytes = this.getLabelBytes();
         output.a(1, labelBytes);
      }

      // The long fields use output.a's long overload and count, at the end, uses the int one,
      // chosen by the static type of value.
      if((this.bitField & 2) == 2) {
         long value = this.startTime;
         output.a(2, value);
      }

      if((this.bitField & 4) == 4) {
         long value = this.endTime;
         output.a(3, value);
      }

      if((this.bitField & 8) == 8) {
         long value = this.bytesIn;
         output.a(4, value);
      }

      if((this.bitField & 16) == 16) {
         long value = this.bytesOut;
         output.a(5, value);
      }

      // Number 6 is never written: bit 32 goes out as 7, bit 64 as 8 and bit 128 as 9, so bit
      // value and number part ways from here on.
      if((this.bitField & 32) == 32) {
         long value = this.lastSeen;
         output.a(7, value);
      }

      if((this.bitField & 64) == 64) {
         long value = this.lastModified;
         output.a(8, value);
      }

      if((this.bitField & 128) == 128) {
         int value = this.count;
         output.a(9, value);
      }
   }

   @Override
   public final int b() {
      // Returns the cached total when set; otherwise it sums the sizes of the present fields only,
      // so with bitField 0 the total is 0.
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.bitField & 1) == 1) {
            ByteString labelBytes = this.getLabelBytes();
            int total = e.b(1, labelBytes) + size;
            size = total;
         }

         if((this.bitField & 2) == 2) {
            long value = this.startTime;
            int total = size + e.b(2, value);
            size = total;
         }

         if((this.bitField & 4) == 4) {
            long value = this.endTime;
            int total = size + e.b(3, value);
            size = total;
         }

         if((this.bitField & 8) == 8) {
            long value = this.bytesIn;
            int total = size + e.b(4, value);
            size = total;
         }

         if((this.bitField & 16) == 16) {
            long value = this.bytesOut;
            int total = size + e.b(5, value);
            size = total;
         }

         if((this.bitField & 32) == 32) {
            long value = this.lastSeen;
            int total = size + e.b(7, value);
            size = total;
         }

         if((this.bitField & 64) == 64) {
            long value = this.lastModified;
            int total = size + e.b(8, value);
            size = total;
         }

         // count is sized with e.c as an int, the same member ScanDetail uses for its int fields.
         if((this.bitField & 128) == 128) {
            int value = this.count;
            int total = size + e.c(9, value);
            size = total;
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }

   public final boolean hasLabel() {
      boolean result;
      if((this.bitField & 1) == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * When the label is stored as bytes, the decoded String replaces them only if Internal.isValidUtf8(bytes)
    * returns true; otherwise every call decodes again.
    */
   public final String getLabel() {
      Object value = this.label;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.toStringUtf8();
         if(Internal.isValidUtf8(bytes)) {
            this.label = text;
         }
      }

      return text;
   }

   public final boolean hasStartTime() {
      boolean result;
      if((this.bitField & 2) == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final boolean hasEndTime() {
      boolean result;
      if((this.bitField & 4) == 4) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final boolean hasBytesIn() {
      boolean result;
      if((this.bitField & 8) == 8) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getBytesIn() {
      return this.bytesIn;
   }

   public final boolean hasBytesOut() {
      boolean result;
      if((this.bitField & 16) == 16) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getBytesOut() {
      return this.bytesOut;
   }

   public final boolean hasLastSeen() {
      boolean result;
      if((this.bitField & 32) == 32) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getLastSeen() {
      return this.lastSeen;
   }

   public final boolean hasLastModified() {
      boolean result;
      if((this.bitField & 64) == 64) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final long getLastModified() {
      return this.lastModified;
   }

   public final boolean hasCount() {
      boolean result;
      if((this.bitField & 128) == 128) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final int getCount() {
      return this.count;
   }

   /**
    * Only label is required; startTime through count may all be absent and the record still
    * passes. The cached 0 or 1 is never recomputed.
    */
   public final boolean isInitialized() {
      byte cached = this.memoizedIsInitialized;
      boolean result;
      if(cached != -1) {
         if(cached == 1) {
            result = true;
         } else {
            result = false;
         }
      } else if(!this.hasLabel()) {
         this.memoizedIsInitialized = 0;
         result = false;
      } else {
         this.memoizedIsInitialized = 1;
         result = true;
      }

      return result;
   }

   /**
    * Builder copy of the present fields; for the default instance nothing is merged and the
    * builder stays empty.
    */
   public final ScanRecordBuilder toBuilder() {
      return new ScanRecordBuilder().mergeFromRecord(this);
   }

   static {
      // bitField stays 0, so every has method returns false and a writes nothing for this
      // instance.
      ScanRecord instance = new ScanRecord((byte)0);
      defaultInstance = instance;
      instance.label = "";
      instance.startTime = 0L;
      instance.endTime = 0L;
      instance.bytesIn = 0L;
      instance.bytesOut = 0L;
      instance.lastSeen = 0L;
      instance.lastModified = 0L;
      instance.count = 0;
   }
}
