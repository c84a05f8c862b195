/*
 * Gathers scan reports and heartbeats into builder-owned ArrayLists, filled by parsing, mergeFrom
 * and the add methods and trimmed from the front by the removeOldest methods. build takes a
 * snapshot of both lists, so the builder can keep changing without affecting bundles it has
 * already built.
 */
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
 * Builder for ReportBundle. It owns its lists; build hands the bundle frozen copies.
 */
public final class ReportBundleBuilder extends i {
	private List<ScanReport> scanReports_ = new ArrayList<ScanReport>();
	private List<Heartbeat> heartbeats_ = new ArrayList<Heartbeat>();

	ReportBundleBuilder() {
	}

	// Tags 10 and 18 are fields 1 and 2. Nested messages are built without a required-field
	// check, so a stored bundle always loads.
	private ReportBundleBuilder parseFields(d input, ExtensionRegistryLite registry) {
		while (true) {
			// Each tag is the field number shifted left by 3, ORed with the wire type, and 0 means
			// the input is exhausted.
			int tag = input.a();
			switch (tag) {
			case 0:
				return this;
			case 10:
				ScanReportBuilder reportBuilder = ScanReport.newBuilder();
				input.a(reportBuilder, registry);
				scanReports_.add(reportBuilder.buildPartial());
				break;
			case 18:
				HeartbeatBuilder heartbeatBuilder = Heartbeat.newBuilder();
				input.a(heartbeatBuilder, registry);
				heartbeats_.add(heartbeatBuilder.buildPartial());
				break;
			default:
				// Unknown fields are skipped. A false return stops parsing but keeps the elements
				// read so far.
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

	public final ReportBundleBuilder mergeFrom(ReportBundle other) {
		// Appends rather than replaces, so merging a bundle into a nonempty builder keeps the
		// builder's own entries first.
		scanReports_.addAll(other.scanReports_);
		heartbeats_.addAll(other.heartbeats_);
		return this;
	}

	public final ReportBundleBuilder addScanReport(ScanReport value) {
		if (value == null)
			throw new NullPointerException();
		scanReports_.add(value);
		return this;
	}

	public final ReportBundleBuilder addHeartbeat(Heartbeat value) {
		if (value == null)
			throw new NullPointerException();
		heartbeats_.add(value);
		return this;
	}

	public final int getScanReportCount() {
		return scanReports_.size();
	}

	public final int getHeartbeatCount() {
		return heartbeats_.size();
	}

	public final ReportBundleBuilder removeOldestScanReport() {
		// Adds append at the end, so index 0 is the oldest. On an empty list, ArrayList.remove
		// throws IndexOutOfBoundsException.
		scanReports_.remove(0);
		return this;
	}

	public final ReportBundleBuilder removeOldestHeartbeat() {
		heartbeats_.remove(0);
		return this;
	}

	public final ReportBundleBuilder clearScanReports() {
		scanReports_.clear();
		return this;
	}

	public final ReportBundleBuilder clearHeartbeats() {
		heartbeats_.clear();
		return this;
	}

	@Override
	public final i c() {
		ReportBundleBuilder copy = new ReportBundleBuilder();
		// Copies the element references into independent lists, so later changes to either
		// builder's lists leave the other builder alone.
		copy.scanReports_.addAll(scanReports_);
		copy.heartbeats_.addAll(heartbeats_);
		return copy;
	}

	public final ReportBundle build() {
		ReportBundle result = new ReportBundle('\0');
		// The copy is made before wrapping because a bare unmodifiable view would still show later
		// builder edits, such as removeOldestScanReport dropping the bundle's first report.
		result.scanReports_ = Collections.unmodifiableList(new ArrayList<ScanReport>(scanReports_));
		result.heartbeats_ = Collections.unmodifiableList(new ArrayList<Heartbeat>(heartbeats_));
		return result;
	}
}
