/*
 * Represents one detail entry whose four single fields (code, name, level, message) are each
 * written only when their bitField bit is set, followed by every string in the tags list as number
 * 5. ScanDetailBuilder fills the package-private fields through the char constructor, and after
 * that this class only reads them, apart from switching name and message between String and
 * ByteString form. Serialized size and the required-field check are each computed once and cached,
 * so the fields must not change after either first runs.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.io.IOException;

/**
 * A ScanReport detail with code, name, level and message tracked by bits 1, 2, 4 and 8. The repeated tags
 * list has no presence bit; an empty list means there are none.
 */
public final class ScanDetail extends h {
   /**
    * Shared empty instance built by the static block; mergeFromDetail skips it by identity.
    */
   private static final ScanDetail defaultInstance;
   int code;
   // Holds either a String or its encoded bytes, converted lazily on access
   Object name;
   int level;
   Object message;
   LazyStringList tags;
   /**
    * Only bits 1 to 8 are ever set here, because build copies those from the builder and leaves
    * out the builder's bit 16.
    */
   int bitField;
   /**
    * -1 means not yet checked; isInitialized then stores 1 or 0 and never resets it.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 until b stores the computed total on its first call.
    */
   private int memoizedSerializedSize;

   private ScanDetail() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Only the static block uses this; it reaches h's no-argument constructor rather than the
    * byte-taking one that the other private constructor calls.
    */
   private ScanDetail(byte marker) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   ScanDetail(char marker) {
      this();
   }

   public static ScanDetail getDefaultInstance() {
      return defaultInstance;
   }

   public static ScanDetailBuilder newBuilder() {
      return new ScanDetailBuilder();
   }

   /**
    * Encodes a String name to UTF-8 once and stores the bytes back, so later calls from a and b
    * reuse them instead of encoding again.
    */
   private ByteString getNameBytes() {
      Object value = this.name;
      ByteString bytes;
      if(value instanceof String) {
         bytes = ByteString.copyFromUtf8((String)value);
         this.name = bytes;
      } else {
         bytes = (ByteString)value;
      }

      return bytes;
   }

   private ByteString getMessageBytes() {
      Object value = this.message;
      ByteString bytes;
      if(value instanceof String) {
         bytes = ByteString.copyFromUtf8((String)value);
         this.message = bytes;
      } else {
         bytes = (ByteString)value;
      }

      return bytes;
   }

   @Override
   public final void a(e output) throws IOException {
      // Called for its side effect of filling memoizedSerializedSize before anything is written;
      // the returned size is ignored.
      this.b();
      // Fields go out in the order 1 to 4, each only when its bit is set; for example bitField 5
      // writes code and level and skips name and message.
      if((this.bitField & 1) == 1) {
         int value = this.code;
         output.a(1, value);
      }

      if((this.bitField & 2) == 2) {
         ByteString nameBytes = this.getNameBytes();
         output.a(2, nameBytes);
      }

      if((this.bitField & 4) == 4) {
         int value = this.level;
         output.a(3, value);
      }

      if((this.bitField & 8) == 8) {
         ByteString messageBytes = this.getMessageBytes();
         output.a(4, messageBytes);
      }

      // Every tag is passed as number 5 in list order, one call per element; an empty list writes
      // nothing and the method returns at once.
      int index = 0;

      while(true) {
         int tagCount = this.tags.size();
         if(index >= tagCount) {
            return;
         }

         ByteString tag = this.tags.getByteString(index);
         output.a(5, tag);
         ++index;
      }
   }

   @Override
   public final int b() {
      // The cache is checked first and never cleared, so the first computed value is returned for
      // the life of the object.
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.bitField & 1) == 1) {
            int value = this.code;
            int total = e.c(1, value) + 0;
            size = total;
         }

         if((this.bitField & 2) == 2) {
            ByteString nameBytes = this.getNameBytes();
            int total = e.b(2, nameBytes) + size;
            size = total;
         }

         if((this.bitField & 4) == 4) {
            int value = this.level;
            int total = e.c(3, value) + size;
            size = total;
         }

         if((this.bitField & 8) == 8) {
            ByteString messageBytes = this.getMessageBytes();
            int total = e.b(4, messageBytes) + size;
            size = total;
         }

         int tagsSize = 0;

         int tagSize;
         // The update clause adds each element's size after index advances, so every element is
         // counted once; with two tags, tagsSize ends as e.a(tag0) + e.a(tag1).
         for(int index = 0; index < this.tags.size(); tagsSize = tagSize + tagsSize) {
            ByteString tag = this.tags.getByteString(index);
            tagSize = e.a(tag);
            ++index;
         }

         // One tag byte per repeated element
         size = size + tagsSize + 1 * this.tags.size();
         this.memoizedSerializedSize = size;
      }

      return size;
   }

   public final boolean hasCode() {
      boolean result;
      if((this.bitField & 1) == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final int getCode() {
      return this.code;
   }

   public final boolean hasName() {
      boolean result;
      if((this.bitField & 2) == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Bytes that are not valid UTF-8 stay stored, so a still writes the original bytes while every
    * call here decodes them again.
    */
   public final String getName() {
      Object value = this.name;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.toStringUtf8();
         if(Internal.isValidUtf8(bytes)) {
            this.name = text;
         }
      }

      return text;
   }

   public final boolean hasLevel() {
      boolean result;
      if((this.bitField & 4) == 4) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final int getLevel() {
      return this.level;
   }

   public final boolean hasMessage() {
      boolean result;
      if((this.bitField & 8) == 8) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final String getMessage() {
      Object value = this.message;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.toStringUtf8();
         if(Internal.isValidUtf8(bytes)) {
            this.message = text;
         }
      }

      return text;
   }

   /**
    * Requires code, name and level, checked in that order; message and tags may be absent. The
    * answer is cached as 1 or 0.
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
      } else if(!this.hasCode()) {
         this.memoizedIsInitialized = 0;
         result = false;
      } else if(!this.hasName()) {
         this.memoizedIsInitialized = 0;
         result = false;
      } else if(!this.hasLevel()) {
         this.memoizedIsInitialized = 0;
         result = false;
      } else {
         this.memoizedIsInitialized = 1;
         result = true;
      }

      return result;
   }

   /**
    * Returns a builder holding the present fields and tags; for the default instance
    * mergeFromDetail adds nothing and the builder stays empty.
    */
   public final ScanDetailBuilder toBuilder() {
      return new ScanDetailBuilder().mergeFromDetail(this);
   }

   static {
      // Every bit is clear and tags is LazyStringArrayList.EMPTY, the same list a new builder starts with.
      ScanDetail instance = new ScanDetail((byte)0);
      defaultInstance = instance;
      instance.code = 0;
      defaultInstance.name = "";
      defaultInstance.level = 0;
      defaultInstance.message = "";
      defaultInstance.tags = LazyStringArrayList.EMPTY;
   }
}
