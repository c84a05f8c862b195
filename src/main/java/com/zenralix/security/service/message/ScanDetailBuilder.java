/*
 * Collects values for a ScanDetail from setters, from mergeFromDetail or by reading tagged input
 * in parseFields, and hands them over in build. Single fields use the same presence bits as
 * ScanDetail, while the tags list follows a copy-on-write rule: ensureTagsIsMutable makes a
 * private copy before any change, and build freezes the list and clears bit 16 so the built detail
 * can share it. The builder stays usable after build, and its next tag change makes a fresh copy.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

/**
 * Builder for ScanDetail. Bits 1 to 8 track presence as in ScanDetail, but bit 16 means tags is
 * this builder's own mutable copy, not that tags are present. build() never copies bit 16 into the
 * result.
 */
public final class ScanDetailBuilder extends i {
   private int code;
   /**
    * A String from setName or mergeFromDetail, or a ByteString from parseFields; build passes
    * whichever form it holds straight to the detail.
    */
   private Object name;
   private int level;
   private Object message;
   private LazyStringList tags;
   private int bitField;

   ScanDetailBuilder() {
      this.name = "";
      this.message = "";
      // Starts out sharing LazyStringArrayList.EMPTY with bit 16 clear, so the first tag added makes a private copy.
      this.tags = LazyStringArrayList.EMPTY;
   }

   // Reads tagged fields until the end of input or an unknown field that cannot be skipped
   private ScanDetailBuilder parseFields(d input) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         // Each case value is the field number times eight plus the wire type, matching the
         // numbers ScanDetail.a writes: 18 is name as 2*8+2 and 42 is a tag as 5*8+2.
         case 8:
            // A single field read twice keeps the last value; its bit stays set.
            this.bitField |= 1;
            int code = input.c();
            this.code = code;
            continue;
         case 18:
            this.bitField |= 2;
            ByteString name = input.e();
            this.name = name;
            continue;
         case 24:
            this.bitField |= 4;
            int level = input.c();
            this.level = level;
            continue;
         case 34:
            this.bitField |= 8;
            ByteString message = input.e();
            this.message = message;
            continue;
         case 42:
            // Tags append rather than replace, so every tag element read adds one more entry in
            // input order.
            this.ensureTagsIsMutable();
            ByteString tagBytes = input.e();
            LazyStringList tagList = this.tags;
            tagList.add(tagBytes);
            continue;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   // Copies the shared tag list before the first modification
   private void ensureTagsIsMutable() {
      int tagsBit = this.bitField & 16;
      if(tagsBit != 16) {
         LazyStringList sharedTags = this.tags;
         // The copy keeps changes from reaching LazyStringArrayList.EMPTY, a built ScanDetail or another builder that
         // shares the old list.
         LazyStringArrayList ownTags = new LazyStringArrayList(sharedTags);
         this.tags = ownTags;
         int withTags = this.bitField | 16;
         this.bitField = withTags;
      }
   }

   /**
    * Both parse entry points ignore the registry and run parseFields.
    */
   @Override
   public final b a(d input, ExtensionRegistryLite registry) {
      return parseFields(input);
   }

   public final ScanDetailBuilder setCode(int code) {
      this.bitField |= 1;
      this.code = code;
      return this;
   }

   public final ScanDetailBuilder setName(String name) {
      // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
      if(name == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.name = name;
         return this;
      }
   }

   public final ScanDetailBuilder mergeFromDetail(ScanDetail result) {
      // The default instance is recognized by identity and adds nothing; a separate detail with
      // the same values is still merged field by field.
      ScanDetail defaultResult = ScanDetail.getDefaultInstance();
      if(result != defaultResult) {
         // Only fields present in result are copied, overwriting this builder's values; reading
         // result.getName or getMessage can also replace result's stored bytes with a String.
         boolean hasCode = result.hasCode();
         if(hasCode) {
            int code = result.getCode();
            this.setCode(code);
         }

         boolean hasName = result.hasName();
         if(hasName) {
            String name = result.getName();
            this.setName(name);
         }

         boolean hasLevel = result.hasLevel();
         if(hasLevel) {
            int level = result.getLevel();
            this.setLevel(level);
         }

         boolean hasMessage = result.hasMessage();
         if(hasMessage) {
            String message = result.getMessage();
            this.setMessage(message);
         }

         LazyStringList otherTags = result.tags;
         boolean otherEmpty = otherTags.isEmpty();
         if(!otherEmpty) {
            LazyStringList ownTags = this.tags;
            boolean ownEmpty = ownTags.isEmpty();
            // With no tags of its own, the builder shares result's list and clears bit 16 so the
            // next change copies first; otherwise it appends, e.g. own [x] plus result's [y, z]
            // gives [x, y, z].
            if(ownEmpty) {
               LazyStringList sharedTags = result.tags;
               this.tags = sharedTags;
               int withoutTags = this.bitField & -17;
               this.bitField = withoutTags;
            } else {
               this.ensureTagsIsMutable();
               LazyStringList targetTags = this.tags;
               LazyStringList sourceTags = result.tags;
               targetTags.addAll(sourceTags);
            }
         }
      }

      return this;
   }

   @Override
   public final i b() {
      // Setting tags back to LazyStringArrayList.EMPTY with bit 16 clear returns the builder to sharing the common empty
      // list.
      super.b();
      this.code = 0;
      // Each mask clears one bit: -2 clears 1, -3 clears 2, -5 clears 4, -9 clears 8 and -17
      // clears 16.
      int withoutCode = this.bitField & -2;
      this.bitField = withoutCode;
      this.name = "";
      int withoutName = this.bitField & -3;
      this.bitField = withoutName;
      this.level = 0;
      int withoutLevel = this.bitField & -5;
      this.bitField = withoutLevel;
      this.message = "";
      int withoutMessage = this.bitField & -9;
      this.bitField = withoutMessage;
      this.tags = LazyStringArrayList.EMPTY;
      int currentBits = this.bitField;
      int withoutTags = currentBits & -17;
      this.bitField = withoutTags;
      return this;
   }

   @Override
   public final p b(d input, ExtensionRegistryLite registry) {
      return parseFields(input);
   }

   public final ScanDetailBuilder setMessage(String message) {
      if(message == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.message = message;
         return this;
      }
   }

   public final ScanDetailBuilder setLevel(int level) {
      this.bitField |= 4;
      this.level = level;
      return this;
   }

   @Override
   public final i c() {
      // Copies through build, which freezes this builder's own tag list as a side effect, so its
      // next tag change makes a new copy.
      return new ScanDetailBuilder().mergeFromDetail(build());
   }

   /**
    * Unlike ScanRecordBuilder.build, nothing here checks the required fields, so a detail without
    * code, name or level is returned as is.
    */
   public final ScanDetail build() {
      ScanDetail result = new ScanDetail((char)0);
      int fromBits = this.bitField;
      int toBits;
      // Only bits 1 to 8 carry over; for example bitField 17, code set plus an owned tag list,
      // gives toBits 1.
      if((fromBits & 1) == 1) {
         toBits = 1;
      } else {
         toBits = 0;
      }

      result.code = this.code;
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.name = this.name;
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.level = this.level;
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.message = this.message;
      // Freeze the tag list so the built message can share it
      if((this.bitField & 16) == 16) {
         LazyStringList mutableTags = this.tags;
         UnmodifiableLazyStringList frozenTags = new UnmodifiableLazyStringList(mutableTags);
         this.tags = frozenTags;
         int withoutTags = this.bitField & -17;
         this.bitField = withoutTags;
      }

      // Result and builder now hold one list object; with bit 16 clear the builder copies before
      // its next change, so the result's tags stay as built.
      result.tags = this.tags;
      result.bitField = toBits;
      return result;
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
    * Unlike ScanDetail.getName, the decoded text here always replaces the stored bytes.
    */
   public final String getName() {
      Object value = this.name;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.toStringUtf8();
         this.name = text;
      }

      return text;
   }

   public final int getLevel() {
      return this.level;
   }
}
