/*
 * Collects the seven ReportEvent fields through wire parsing or cloning and copies them into a new
 * event in buildPartial. Each field's presence is a bit in bitField0, set whenever that field is
 * written and copied bit for bit into the event. Defaults are empty strings, zero numbers and
 * Vendor.XIAOMI. The reset override restores them and clears every bit.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class ReportEventBuilder
    extends i {
	  /**
	   * Bits match ReportEvent: 1 name, 2 label, 4 code, 8 level, 16 tag, 32 vendor, 64 timestamp.
	   */
	  private int bitField0;
	  private Object label = "";
      private int code ;
      private int level ;
	  private Object tag = "";
	  private Vendor vendor = Vendor.XIAOMI;
	  private long timestamp ;
	  private Object name = "";

	 ReportEventBuilder() {}
	    
	    @Override public final i b()
	          {
	          super.b();
	          // Each negative mask is the complement of one bit. For example, -9 is ~8 and clears
	          // level, and -65 is ~64 and clears timestamp.
	          this.name = "";
	          this.bitField0 &= -2;
	          this.label = "";
	          this.bitField0 &= -3;
	          this.code = 0;
	          this.bitField0 &= -5;
	          this.level = 0;
	          this.bitField0 &= -9;
	          this.tag = "";
	          this.bitField0 &= -17;
	          this.vendor = Vendor.XIAOMI;
	          this.bitField0 &= -33;
	          this.timestamp = 0L;
	          this.bitField0 &= -65;
	          return this;
	        }
	    
	    @Override
	          public final i c() {
	          ReportEventBuilder result = new ReportEventBuilder();
	          // The clone is filled from a fresh buildPartial, copying only present fields. Any
	          // ByteString string is decoded to a String through the getters.
	          ReportEvent other = buildPartial();
	          if (other != ReportEvent.getDefaultInstance()) {
	          if (other.hasName()) {
	        	  String name = other.getName();
	            if (name == null) throw new NullPointerException();
	            result.bitField0 |= 1;
	            result.name = name;
	          }
	          if (other.hasLabel()) {
	            String label = other.getLabel();
	            if (label == null) throw new NullPointerException();
	            result.bitField0 |= 2;
	            result.label = label;
	          }
	          if (other.hasCode())
	          {
	            int code = other.getCode();
	            result.bitField0 |= 4;
	            result.code = code;
	          }
	          if (other.hasLevel())
	          {
	            int level = other.getLevel();
	            result.bitField0 |= 8;
	            result.level = level;
	          }
	          if (other.hasTag()) {
	            String tag = other.getTag();
	            if (tag == null) throw new NullPointerException();
	            result.bitField0 |= 16;
	            result.tag = tag;
	          }
	          if (other.hasVendor()) {
	        	  Vendor vendor = other.getVendor();
	            if (vendor == null) throw new NullPointerException();
	            result.bitField0 |= 32;
	            result.vendor = vendor;
	          }
	          if (other.hasTimestamp())
	          {
	        	  long timestamp = other.getTimestamp();
	            result.bitField0 |= 64;
	            result.timestamp = timestamp;
	          }
	          }
	          return result;
	        }

	    // Reads fields until tag 0 or a tag that cannot be skipped
	    private ReportEventBuilder parseFields(d input)
	    {
		  while (true) {
	  		  int tag = input.a();
	  		    // Tags are the field number times 8 plus the wire type. 24, 32, 48 and 56 are
	  		    // fields 3, 4, 6 and 7 as varints (type 0); 10, 18 and 42 are fields 1, 2 and 5,
	  		    // length-delimited (type 2).
	  		    switch (tag) {
	  		      case 0:
	  		        return this;
	  		      case 10:
	  		        this.bitField0 |= 1;
	  		        this.name = input.e();
	  		        break;
	  		      case 18:
	  		        this.bitField0 |= 2;
	  		        this.label = input.e();
	  		        break;
	  		      case 24:
	  		        this.bitField0 |= 4;
	  		        this.code = input.c();
	  		        break;
	  		      case 32:
	  		        this.bitField0 |= 8;
	  		        this.level = input.c();
	  		        break;
	  		      case 42:
	  		        this.bitField0 |= 16;
	  		        this.tag = input.e();
	  		        break;
	  		      case 48:
	  		        // Numbers other than 0 and 1 give null, and the value is dropped, leaving the
	  		        // vendor bit and previous value as they were. Example: 5 leaves an unset
	  		        // vendor unset.
	  		        Vendor value = Vendor.forNumber(input.f());
	  		        if (value != null) {
	  		        	this.bitField0 |= 32;
	  		        	this.vendor = value;
	  		        }
	  		        break;
	  		      case 56:
	  		        this.bitField0 |= 64;
	  		        this.timestamp = input.b();
	  		        break;
	  		      default:
	  		        // Unknown tags go to input.b. When it returns false, the fields parsed so far
	  		        // are kept.
	  		        if (!input.b(tag)) return this;
	  		        break;
	  		    }
		  }
		}
	  /**
	   * Both overrides share the parser and ignore the extension registry.
	   */
	  @Override
      public final b a(d input, ExtensionRegistryLite extensionRegistry) {
		  return this.parseFields(input);
	  }

	@Override
	public final p b(d input, ExtensionRegistryLite extensionRegistry) {
		return this.parseFields(input);
	}

      public final ReportEvent buildPartial() {
          ReportEvent result = new ReportEvent('\0');
          int from_bitField0 = this.bitField0;
          int to_bitField0 = 0;
          if ((from_bitField0 & 0x1) == 1) {
            to_bitField0 |= 1;
          }
          // Every field is copied regardless of presence, and only the bits gathered here mark
          // presence. Example: a builder that parsed only tag 10 gives an event with bitField0 1,
          // which is valid and has vendor XIAOMI.
          result.name = this.name;
          if ((from_bitField0 & 0x2) == 2) {
            to_bitField0 |= 2;
          }
          result.label = this.label;
          if ((from_bitField0 & 0x4) == 4) {
            to_bitField0 |= 4;
          }
          result.code = this.code;
          if ((from_bitField0 & 0x8) == 8) {
            to_bitField0 |= 8;
          }
          result.level = this.level;
          if ((from_bitField0 & 0x10) == 16) {
            to_bitField0 |= 16;
          }
          result.tag = this.tag;
          if ((from_bitField0 & 0x20) == 32) {
            to_bitField0 |= 32;
          }
          result.vendor = this.vendor;
          if ((from_bitField0 & 0x40) == 64) {
            to_bitField0 |= 64;
          }
          result.timestamp = this.timestamp;
          result.bitField0 = to_bitField0;
          return result;
        }
}
