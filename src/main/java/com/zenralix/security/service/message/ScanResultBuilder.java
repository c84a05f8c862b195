/*
 * Builds ScanResult values. The setters and the int-keyed loop in mergeFrom(d) fill the five
 * fields and set their bits, b() clears them back to the constructor defaults, and build() copies
 * fields and bits into a new ScanResult. c() makes an independent builder by building the current
 * state and replaying each present field through the setters.
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class ScanResultBuilder extends i {
	private int bitField0_;
	private Object name_;
	private Verdict verdict_;
	private Object description_;
	private int count_;
	private Object label_;
	ScanResultBuilder() {
		name_ = "";
		verdict_ = Verdict.ADWARE;
		description_ = "";
		label_ = "";
	}
	private ScanResultBuilder mergeFrom(d input) {
		do
		{
			int i = input.a();
			switch(i)
			{
			case 0: // '\0'
				// end of input
				return this;

			default:
				if(!input.b(i))
					return this;
				break;

			case 10: // '\n'
				bitField0_ |= 1;
				name_ = input.e();
				break;

			// 16 is (2 << 3) | 0, just as 26, 32 and 42 are (3 << 3) | 2, (4 << 3) | 0 and (5 <<
			// 3) | 2, pairing these cases with the numbers 2 to 5 in ScanResult.a(e).
			case 16: // '\020'
				int j = input.f();
				// A value such as 7 maps to null, so bit 2 and verdict_ keep whatever an earlier
				// case or setter stored.
				Verdict verdict = Verdict.forNumber(j);
				// unknown verdict numbers are ignored
				if(verdict != null) {
					bitField0_ |= 2;
					verdict_ = verdict;
				}
				break;

			case 26: // '\032'
				bitField0_ |= 4;
				description_ = input.e();
				break;

			case 32: // ' '
				bitField0_ |= 8;
				count_ = input.c();
				break;

			case 42: // '*'
				bitField0_ |= 0x10;
				label_ = input.e();
				break;
			}
		} while(true);
	}
	static ScanResultBuilder access$000() {
		return new ScanResultBuilder();
	}
	@Override
	public final b a(d input, ExtensionRegistryLite registry)
			 {
		return mergeFrom(input);
	}

	/**
	 * Any int is accepted, including negatives and zero; the bit is set even for 0, so hasCount()
	 * then reports true.
	 */
	public final ScanResultBuilder setCount(int value) {
		bitField0_ |= 8;
		count_ = value;
		return this;
	}
	public final ScanResultBuilder setVerdict(Verdict value) {
		if(value == null)
			throw new NullPointerException();
		bitField0_ |= 2;
		verdict_ = value;
		return this;
	}
	public final ScanResultBuilder setName(String value) {
		if(value == null)
			throw new NullPointerException();
		bitField0_ |= 1;
		name_ = value;
		return this;
	}
	
	@Override
	public final i b() {
		super.b();
		name_ = "";
		// Each mask clears one presence bit: 0xfffffffe clears bit 1, 0xfffffffd bit 2, 0xfffffffb
		// bit 4, 0xfffffff7 bit 8 and 0xffffffef bit 0x10.
		bitField0_ &= 0xfffffffe;
		verdict_ = Verdict.ADWARE;
		bitField0_ &= 0xfffffffd;
		description_ = "";
		bitField0_ &= 0xfffffffb;
		count_ = 0;
		bitField0_ &= 0xfffffff7;
		label_ = "";
		bitField0_ &= 0xffffffef;
		return this;
	}
	@Override
	public final p b(d input, ExtensionRegistryLite registry)
			{
		return mergeFrom(input);
	}
	public final ScanResultBuilder setDescription(String value) {
		if(value == null)
			throw new NullPointerException();
		bitField0_ |= 4;
		description_ = value;
		return this;
	}
	@Override
	public final i c() {
		ScanResultBuilder copy = new ScanResultBuilder();
		ScanResult current = build();
		// build() always returns a new object, so this identity test never skips the copy; fields
		// whose bit is clear keep the copy's constructor defaults.
		if(current != ScanResult.getDefaultInstance()) {
			if(current.hasName()) {
				copy.setName(current.getName());
			}
			if(current.hasVerdict()) {
				copy.setVerdict(current.getVerdict());
			}
			if(current.hasDescription()) {
				copy.setDescription(current.getDescription());
			}
			if(current.hasCount())
				copy.setCount(current.getCount());
			if(current.hasLabel())
				copy.setLabel(current.getLabel());
		}
		return copy;
	}
	public final ScanResultBuilder setLabel(String value) {
		if(value == null)
			throw new NullPointerException();
		bitField0_ |= 0x10;
		label_ = value;
		return this;
	}
	public final ScanResult build()
			{
		ScanResult scanResult = new ScanResult('\0');
		int i = 0;
		int j = bitField0_;
		if((j & 1) == 1)
			i |= 1;
		scanResult.name_ = name_;
		if((j & 2) == 2)
			i |= 2;
		scanResult.verdict_ = verdict_;
		if((j & 4) == 4)
			i |= 4;
		scanResult.description_ = description_;
		if((j & 8) == 8)
			i |= 8;
		scanResult.count_ = count_;
		if((j & 0x10) == 16)
			i |= 0x10;
		scanResult.label_ = label_;
		scanResult.bitField0_ = i;
		return scanResult;
	}
}
