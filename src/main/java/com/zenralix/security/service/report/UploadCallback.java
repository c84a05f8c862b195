/*
 * Handles the reply to an upload started by NetworkReceiver. A reply that parses as an envelope
 * counts as success. Anything else puts the sent bundle back into the cache files, so a later
 * upload can include it again.
 */
package com.zenralix.security.service.report;

import com.zenralix.security.service.message.EnvelopeMessage;
import com.zenralix.security.service.message.EnvelopeMessageBuilder;
import com.zenralix.security.service.message.ReportBundle;
import com.zenralix.security.service.message.ReportBundleBuilder;
import com.zenralix.security.utility.ResponseCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;

final class UploadCallback implements ResponseCallback {

    final AnonymousReportCache owner;

    /**
     * The bundle that was sent; it is split by kind when written back.
     */
    private ReportBundle report = null;

    public UploadCallback(AnonymousReportCache anonymousReportCache, ReportBundle bundle) {
        owner = anonymousReportCache;
        this.report = bundle;
    }

    @Override
    public final void onResponse(boolean cancelled, byte[] data) {
        EnvelopeMessageBuilder envelope = null;
        // The body is parsed when the upload was not cancelled and a reply came (data is null on
        // any failure, an HTTP error status included). A parse error leaves envelope null.
        if (data != null && !cancelled) {
            try {
                envelope = (EnvelopeMessageBuilder) EnvelopeMessage.newBuilder().mergeFrom(data);
            } catch (Exception ignored) {
            }
        }
        // 没有得到有效回应时，把数据写回缓存文件
        if (envelope == null && this.report != null) {
            // Holds the cache lock so the write-back cannot interleave with an add call or with a
            // read by NetworkReceiver.
            synchronized (owner) {
                if (report.getScanReportCount() > 0) {
                    try {
                        // Copies the bundle, drops its heartbeats and merges in the scan reports
                        // written to the info file since the upload, so the file ends up holding
                        // both.
                        ReportBundleBuilder builder = ReportBundle.newBuilder().mergeFrom(report);
                        builder.clearHeartbeats();
                        if (owner.infoFile.exists()) {
                            try (FileInputStream stream = new FileInputStream(owner.infoFile)) {
                                builder = (ReportBundleBuilder) builder.mergeFrom(stream);
                            }
                        }
                        // Written without size trimming; the next addInfo call trims the bundle if
                        // the file has grown past 64K.
                        try (FileOutputStream stream = new FileOutputStream(owner.infoFile)) {
                            builder.build().writeTo(stream);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Same steps for heartbeats, which go back to the heartbeat file with scan reports
                // cleared.
                if (report.getHeartbeatCount() > 0) {
                    try {
                        ReportBundleBuilder builder = ReportBundle.newBuilder().mergeFrom(report);
                        builder.clearScanReports();
                        if (owner.hbtFile.exists()) {
                            try (FileInputStream stream = new FileInputStream(owner.hbtFile)) {
                                builder = (ReportBundleBuilder) builder.mergeFrom(stream);
                            }
                        }
                        try (FileOutputStream stream = new FileOutputStream(owner.hbtFile)) {
                            builder.build().writeTo(stream);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
