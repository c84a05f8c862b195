/*
 * Holds a finished bundle whose two lists are filled by ReportBundleBuilder.build with
 * unmodifiable copies, and toBuilder copies them back into a new builder for edits. Serialization
 * writes every scan report before any heartbeat, each as a nested message, so the wire order does
 * not follow the order in which reports and heartbeats were added.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import java.io.IOException;
import java.util.List;

/**
 * The anonymous upload cache: scan reports (field 1) and heartbeats (field 2), oldest first.
 */
public final class ReportBundle extends h {
	List<ScanReport> scanReports_;
	List<Heartbeat> heartbeats_;
	/**
	 * A value of -1 means the size has not been computed yet. The cached size stays valid because
	 * build stores lists that cannot be modified.
	 */
	private int memoizedSize = -1;

	ReportBundle(char builderMarker) {
		super((byte) 0);
	}

	public static ReportBundleBuilder newBuilder() {
		return new ReportBundleBuilder();
	}

	public final ReportBundleBuilder toBuilder() {
		return newBuilder().mergeFrom(this);
	}

	public final int getScanReportCount() {
		return scanReports_.size();
	}

	public final int getHeartbeatCount() {
		return heartbeats_.size();
	}

	@Override
	public final void a(e output) throws IOException {
		b();
		for (int i = 0; i < scanReports_.size(); i++)
			output.a(1, scanReports_.get(i));
		for (int i = 0; i < heartbeats_.size(); i++)
			output.a(2, heartbeats_.get(i));
	}

	@Override
	public final int b() {
		int size = memoizedSize;
		if (size == -1) {
			size = 0;
			for (int i = 0; i < scanReports_.size(); i++)
				size += e.b(1, scanReports_.get(i));
			for (int i = 0; i < heartbeats_.size(); i++)
				size += e.b(2, heartbeats_.get(i));
			memoizedSize = size;
		}
		return size;
	}
}
