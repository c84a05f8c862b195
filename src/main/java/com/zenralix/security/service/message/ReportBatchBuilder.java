/*
 * Accumulates the three lists of a ReportBatch through add calls, merges and wire parsing, then
 * hands them to a new batch in buildPartial. Each list starts as a shared empty list or a list
 * borrowed from another batch. It is copied into a private mutable list only on the first write,
 * tracked by bits 1, 2 and 4 of bitField0. buildPartial wraps any private list as unmodifiable and
 * clears its bit. The built batch and the builder then share it, and the builder's next write
 * copies again.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportBatchBuilder
    extends i {
	  /**
	   * Bit 1 covers items, bit 2 entries and bit 4 extras. A set bit means that list is this
	   * builder's own mutable copy.
	   */
	  private int bitField0;
	  private LazyStringList items = LazyStringArrayList.EMPTY;

      private List entries = Collections.emptyList();
      private List extras = Collections.emptyList();

      /**
       * Copy-on-write: the first write after a reset, a merge adoption or a build copies the
       * current list, so lists shared with other objects are not altered by this builder.
       */
      private void ensureItemsMutable() {
            if ((this.bitField0 & 0x1) != 1) {
              this.items = new LazyStringArrayList(this.items);
              this.bitField0 |= 1;
            }
          }
	  
      public final ReportBatchBuilder addItems(String value)
            {
            // Null is rejected before any copy is made, so a failed call leaves the builder
            // unchanged.
            if (value == null) throw new NullPointerException();
            ensureItemsMutable();
            this.items.add(value);
            return this;
          }
      
	  public final int getItemCount()
          {
          return this.items.size();
        }

	  private void ensureEntriesMutable() {
		    if((bitField0 & 0x00000002) != 0x00000002){
           this.entries = new ArrayList(this.entries);
           this.bitField0 |= 2;
        }
      }
	  
	  public final ReportBatchBuilder addEntries(ReportEntry value) {
		  	if (value == null) throw new NullPointerException();
	           this.ensureEntriesMutable();
	           this.entries.add(value);
	           return this;
	       }
	  
	  private void ensureExtrasMutable() {
		    if ((this.bitField0 & 0x00000004) != 0x00000004){
            this.extras = new ArrayList(this.extras);
            this.bitField0 |= 4;
          }
        }

      public final ReportBatchBuilder addExtras(ReportEntry value)
            {
          	if (value == null) throw new NullPointerException();
            ensureExtrasMutable();
            this.extras.add(value);
            return this;
          }
	  
      @Override
      public final i b()
              {
              super.b();
              // All three lists return to shared empties. The masks -2, -3 and -5 are ~1, ~2 and
              // ~4, clearing each list's ownership bit.
              this.items = LazyStringArrayList.EMPTY;
              this.bitField0 &= -2;
              this.entries = Collections.emptyList();
              this.bitField0 &= -3;
              this.extras = Collections.emptyList();
              this.bitField0 &= -5;
              return this;
            }
      
      @Override
      public final i c() {
            // Cloning goes through buildPartial, which freezes this builder's lists, so the clone
            // and this builder share them until either one writes.
            return new ReportBatchBuilder().mergeFrom(buildPartial());
          }
      
      public final ReportBatchBuilder mergeFrom(ReportBatch other) {
            // The shared default batch holds only empty lists, so merging it changes nothing and
            // is skipped.
            if (other == ReportBatch.getDefaultInstance()) return this;
            if (!other.items.isEmpty()) {
              // An empty target adopts the other batch's list by reference with the ownership bit
              // cleared, so a later add copies it instead of altering the other batch. Example:
              // merging batches of 2 and then 3 items into a fresh builder adopts the first list,
              // then copies it and appends the 3, giving 5.
              if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField0 &= -2;
              } else {
                // A non-empty target is made private first, then the other batch's items are
                // appended after its own.
                ensureItemsMutable();
                this.items.addAll(other.items);
              }
            }
            if (!other.entries.isEmpty()) {
              if (this.entries.isEmpty()) {
                this.entries = other.entries;
                this.bitField0 &= -3;
              } else {
                ensureEntriesMutable();
                this.entries.addAll(other.entries);
              }
            }
            if (!other.extras.isEmpty()) {
              if (this.extras.isEmpty()) {
                this.extras = other.extras;
                this.bitField0 &= -5;
              } else {
                ensureExtrasMutable();
                this.extras.addAll(other.extras);
              }
            }
            return this;
          }
	  
	  
      // Reads fields until tag 0 or a tag that cannot be skipped
      private ReportBatchBuilder parseFields(d input, ExtensionRegistryLite extensionRegistry)
      {
        while (true) {
          int tag = input.a();
          // Each tag is the field number shifted left three bits plus the wire type, so 10, 18 and
          // 26 are fields 1, 2 and 3 with length-delimited type 2.
          switch (tag) {
          case 0:
            return this;
          case 10:
            ensureItemsMutable();
            this.items.add(input.e());
            break;
          case 18:
            // Each nested entry is read into its own builder and added through buildPartial.
            // Entries missing a key or value are therefore accepted here and only caught later by
            // ReportBatch.isInitialized.
            ReportEntryBuilder subBuilder = ReportEntry.newBuilder();
            input.a(subBuilder, extensionRegistry);
            addEntries(subBuilder.buildPartial());
            break;
          case 26:
            ReportEntryBuilder subBuilder2 = ReportEntry.newBuilder();
            input.a(subBuilder2, extensionRegistry);
            addExtras(subBuilder2.buildPartial());
            break;
          default:
            // Unrecognized tags go to input.b. A false result ends parsing and keeps the fields
            // read so far.
            if (!input.b(tag)) return this;
            break;
          }
        }
      }

      /**
       * Both overrides run the same parser, and the registry is passed on only to the nested entry
       * reads.
       */
      @Override
      public final b a(d input, ExtensionRegistryLite extensionRegistry) {
        return this.parseFields(input, extensionRegistry);
      }

      @Override
  	public final p b(d input, ExtensionRegistryLite extensionRegistry) {
  		return this.parseFields(input, extensionRegistry);
  	}      
      
      public final ReportBatch buildPartial() {
          ReportBatch result = new ReportBatch('\0');
          int from_bitField0 = this.bitField0;
          // A private list is wrapped as unmodifiable, and the builder keeps the wrapper too with
          // its bit cleared. The builder's next add then copies instead of changing the built
          // batch.
          if ((this.bitField0 & 0x1) == 1) {
            this.items = new UnmodifiableLazyStringList(this.items);
            this.bitField0 &= -2;
          }
          // Lists still shared, whether empty or adopted by a merge, are handed over as they are.
          result.items = this.items;
          if ((this.bitField0 & 0x2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= -3;
          }
          result.entries = this.entries;
          if ((this.bitField0 & 0x4) == 4) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField0 &= -5;
          }
          result.extras = this.extras;
          return result;
        }
	 ReportBatchBuilder() {
	}
}
