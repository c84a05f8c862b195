/*
 * Collects key and value for a ReportEntry through setters or wire parsing, marking presence in
 * bits 1 and 2 of bitField0, and copies them into a new entry in buildPartial.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class ReportEntryBuilder extends com.a.a.i
{
  /**
   * Bit 1 marks the key as set and bit 2 the value; both fields start as empty strings.
   */
  private int bitField0;
  private Object key = "";
  private Object value = "";

  public final ReportEntryBuilder setKey(String value)
  {if (value == null) throw new NullPointerException();
  this.bitField0 |= 1;
  this.key = value;
  return this;
}

  public final ReportEntryBuilder setValue(String value) {
    if (value == null) throw new NullPointerException();
    this.bitField0 |= 2;
    this.value = value;
    return this;
  }

  ReportEntryBuilder() {}
  
  @Override
  public final com.a.a.i b() {
    super.b();
    // The masks -2 and -3 are ~1 and ~2, clearing the presence bits along with the values.
    this.key = "";
    this.bitField0 &= -2;
    this.value = "";
    this.bitField0 &= -3;
    return this;
  }

  @Override
  public final com.a.a.i c() {
    ReportEntryBuilder result = new ReportEntryBuilder();
    ReportEntry other = buildPartial();
    if (other != ReportEntry.getDefaultInstance()) {
      // The clone receives each present field through its setter, so a ByteString field is first
      // decoded to a String by the getter.
      if (other.hasKey()) {
        result.setKey(other.getKey());
      }
      if (other.hasValue()) {
        result.setValue(other.getValue());
      }
    }
    return result;
  }
  
     public final ReportEntry buildPartial() {
         ReportEntry result = new ReportEntry('\0');
         int from_bitField0 = this.bitField0;
         int to_bitField0 = 0;
         if ((from_bitField0 & 0x1) == 1) {
           to_bitField0 |= 1;
         }
         // Fields are copied even when unset, so the entry holds the empty default. Only the
         // copied bits decide presence.
         result.key = this.key;
         if ((from_bitField0 & 0x2) == 2) {
           to_bitField0 |= 2;
         }
         result.value = this.value;
         result.bitField0 = to_bitField0;
         return result;
       }

// Reads fields until tag 0 or a tag that cannot be skipped
private ReportEntryBuilder parseFields(d input)
{
   while (true) {
     int tag = input.a();
     switch (tag) {
     case 0:
       return this;
     // Tags 10 and 18 are fields 1 and 2 with wire type 2. A repeated tag overwrites the earlier
     // value.
     case 10:
       this.bitField0 |= 1;
       this.key = input.e();
       break;
     case 18:
       this.bitField0 |= 2;
       this.value = input.e();
       break;
     default:
       if (!input.b(tag)) return this;
       break;
     }
   }
 }

/**
 * The extension registry is ignored, since an entry has no nested messages.
 */
@Override
public final b a(d input, ExtensionRegistryLite extensionRegistry) {
  return this.parseFields(input);
}

@Override
public final p b(d input, ExtensionRegistryLite extensionRegistry) {
	return this.parseFields(input);
}      

}
