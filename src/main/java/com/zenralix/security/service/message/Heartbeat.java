package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import java.io.IOException;
import java.util.List;

/**
 * One day's heartbeat: the day number (field 1, bit 0x1), the click counters, one per "userclick"
 * slot (field 2), and the device records (field 3) and environment records (field 4) appended at
 * each save.
 */
public final class Heartbeat extends h {
	int bitField0_;
	long timestamp_;
	List<Integer> slots_;
	List<AppRecord> records_;
	List<EnvironmentRecord> environments_;
	private int memoizedSize = -1;

	Heartbeat(char builderMarker) {
		super((byte) 0);
	}

	public static HeartbeatBuilder newBuilder() {
		return new HeartbeatBuilder();
	}

	@Override
	public final void a(e output) throws IOException {
		b();
		if ((bitField0_ & 1) == 1)
			output.a(1, timestamp_);
		for (int i = 0; i < slots_.size(); i++)
			output.a(2, slots_.get(i).intValue());
		for (int i = 0; i < records_.size(); i++)
			output.a(3, records_.get(i));
		for (int i = 0; i < environments_.size(); i++)
			output.a(4, environments_.get(i));
	}

	@Override
	public final int b() {
		int size = memoizedSize;
		if (size == -1) {
			size = 0;
			if ((bitField0_ & 1) == 1)
				size += e.b(1, timestamp_);
			for (int i = 0; i < slots_.size(); i++)
				size += e.c(2, slots_.get(i).intValue());
			for (int i = 0; i < records_.size(); i++)
				size += e.b(3, records_.get(i));
			for (int i = 0; i < environments_.size(); i++)
				size += e.b(4, environments_.get(i));
			memoizedSize = size;
		}
		return size;
	}
}
