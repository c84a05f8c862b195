package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Heartbeat. It owns its lists; build hands the message frozen copies, so later
 * counts never change a built heartbeat.
 */
public final class HeartbeatBuilder extends i {
	private int bitField0_;
	private long timestamp_;
	private List<Integer> slots_ = new ArrayList<Integer>();
	private List<AppRecord> records_ = new ArrayList<AppRecord>();
	private List<EnvironmentRecord> environments_ = new ArrayList<EnvironmentRecord>();

	HeartbeatBuilder() {
	}

	// Tags 8 and 16 are the varint fields 1 and 2, 26 and 34 the messages 3 and 4. Records are
	// built without a required-field check, so a stored batch always loads.
	private HeartbeatBuilder parseFields(d input, ExtensionRegistryLite registry) {
		while (true) {
			int tag = input.a();
			switch (tag) {
			case 0:
				return this;
			case 8:
				bitField0_ |= 1;
				timestamp_ = input.b();
				break;
			case 16:
				slots_.add(Integer.valueOf(input.c()));
				break;
			case 26:
				AppRecordBuilder recordBuilder = AppRecord.newBuilder();
				input.a(recordBuilder, registry);
				records_.add(recordBuilder.build());
				break;
			case 34:
				EnvironmentRecordBuilder infoBuilder = EnvironmentRecord.newBuilder();
				input.a(infoBuilder, registry);
				environments_.add(infoBuilder.build());
				break;
			default:
				if (!input.b(tag))
					return this;
				break;
			}
		}
	}

	@Override
	public final b a(d input, ExtensionRegistryLite registry) {
		return parseFields(input, registry);
	}

	@Override
	public final p b(d input, ExtensionRegistryLite registry) {
		return parseFields(input, registry);
	}

	public final boolean hasTimestamp() {
		return (bitField0_ & 1) == 1;
	}

	public final long getTimestamp() {
		return timestamp_;
	}

	public final HeartbeatBuilder setTimestamp(long value) {
		bitField0_ |= 1;
		timestamp_ = value;
		return this;
	}

	public final int getItemCount() {
		return slots_.size();
	}

	public final int getCount(int index) {
		return slots_.get(index).intValue();
	}

	public final HeartbeatBuilder setCount(int index, int value) {
		slots_.set(index, Integer.valueOf(value));
		return this;
	}

	public final HeartbeatBuilder addSlot(int value) {
		slots_.add(Integer.valueOf(value));
		return this;
	}

	public final HeartbeatBuilder addAppRecord(AppRecord value) {
		if (value == null)
			throw new NullPointerException();
		records_.add(value);
		return this;
	}

	public final HeartbeatBuilder addEnvironmentRecord(EnvironmentRecord value) {
		if (value == null)
			throw new NullPointerException();
		environments_.add(value);
		return this;
	}

	@Override
	public final i b() {
		super.b();
		timestamp_ = 0L;
		bitField0_ &= 0xfffffffe;
		slots_.clear();
		records_.clear();
		environments_.clear();
		return this;
	}

	public final HeartbeatBuilder clear() {
		b();
		return this;
	}

	@Override
	public final i c() {
		HeartbeatBuilder copy = new HeartbeatBuilder();
		copy.bitField0_ = bitField0_;
		copy.timestamp_ = timestamp_;
		copy.slots_.addAll(slots_);
		copy.records_.addAll(records_);
		copy.environments_.addAll(environments_);
		return copy;
	}

	public final Heartbeat buildPartial() {
		Heartbeat result = new Heartbeat('\0');
		result.bitField0_ = bitField0_;
		result.timestamp_ = timestamp_;
		result.slots_ = Collections.unmodifiableList(new ArrayList<Integer>(slots_));
		result.records_ = Collections.unmodifiableList(new ArrayList<AppRecord>(records_));
		result.environments_ = Collections.unmodifiableList(new ArrayList<EnvironmentRecord>(environments_));
		return result;
	}

	// No required-field check, as in buildPartial.
	public final Heartbeat build() {
		return buildPartial();
	}
}
