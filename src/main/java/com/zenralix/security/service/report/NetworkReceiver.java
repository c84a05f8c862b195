/*
 * Reacts to connectivity broadcasts by uploading the reports buffered by its AnonymousReportCache.
 * On Wi-Fi or Ethernet it sends scan reports and heartbeats together. On any other connected
 * network it sends only heartbeats, and nothing at all when the Wi-Fi-only preference is set. The
 * files are read and deleted under the cache lock and uploaded outside it, and UploadCallback
 * restores the entries if no valid reply comes back.
 */
package com.zenralix.security.service.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.zenralix.security.Preferences;
import com.zenralix.security.service.message.RequestEncoder;
import com.zenralix.security.service.message.ReportBundle;
import com.zenralix.security.service.message.ReportBundleBuilder;
import com.zenralix.security.utility.HttpUploader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class NetworkReceiver extends BroadcastReceiver {

    final AnonymousReportCache owner;

    NetworkReceiver(AnonymousReportCache anonymousReportCache) {
        owner = anonymousReportCache;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Serializes overlapping broadcasts, so two deliveries to this receiver cannot read and
        // upload the same files at once.
        synchronized (this) {
            NetworkInfo networkInfo = null;
            try {
                // An exception here leaves networkInfo null, which is handled like being offline:
                // nothing is read and the receiver stays registered.
                networkInfo = owner.connectivityManager.getActiveNetworkInfo();
            } catch (Exception ignored) {
            }
            if (networkInfo != null && networkInfo.isConnected()) {
                // 1 为 Wi-Fi，9 为以太网
                if (networkInfo.getType() == 1 || networkInfo.getType() == 9) {
                    // Both files merge into one bundle; a missing or unreadable file adds nothing.
                    ReportBundleBuilder info = ReportBundle.newBuilder();
                    synchronized (owner) {
                        try (FileInputStream stream = new FileInputStream(owner.infoFile)) {
                            info.mergeFrom(stream);
                        } catch (Exception ignored) {
                        }
                        // Deleting while the lock is still held keeps an add call from writing
                        // between the read and the delete, which would lose that entry.
                        owner.infoFile.delete();
                        try (FileInputStream stream = new FileInputStream(owner.hbtFile)) {
                            info.mergeFrom(stream);
                        } catch (Exception ignored) {
                        }
                        owner.hbtFile.delete();
                    }
                    // Skips the upload when both files were empty or absent.
                    if (info.getHeartbeatCount() != 0 || info.getScanReportCount() != 0) {
                        try {
                            ReportBundle bundle = info.build();
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            boolean compressed = false;
                            // Bundles over 4096 serialized bytes are sent as a zip with a single
                            // entry, and the file part is then named upload.zip instead of upload.
                            if (bundle.getSerializedSize() > 4096) {
                                ZipOutputStream zipOutputStream = new ZipOutputStream(output);
                                zipOutputStream.putNextEntry(new ZipEntry("UploadPackage"));
                                bundle.writeTo(zipOutputStream);
                                // finish completes the entry and writes the zip's central
                                // directory; without it the bytes would not form a complete
                                // archive.
                                zipOutputStream.finish();
                                zipOutputStream.flush();
                                compressed = true;
                            } else {
                                bundle.writeTo(output);
                            }
                            // The callback receives the bundle that is sent, so it can write it
                            // back if no valid reply arrives; HttpUploader carries out the request
                            // after start.
                            HttpUploader uploader = new HttpUploader(owner.context, new URL("http://reports.example/application_service2/report.action"), new UploadCallback(owner, bundle));
                            uploader.addPart("uuid", "uuid", RequestEncoder.encodeRequest(owner.context));
                            uploader.addPart("file", compressed ? "upload.zip" : "upload", output.toByteArray());
                            uploader.start();
                        } catch (Exception ignored) {
                        }
                    }
                    // Unregisters even when the upload failed or never started; the next add call
                    // registers again.
                    owner.unregisterReceiver();
                } else {
                    // Heartbeats only; scan reports stay on disk until Wi-Fi or Ethernet is
                    // available.
                    if (!Preferences.getBoolean("send_with_wifi_only")) {
                        ReportBundleBuilder heartbeats = ReportBundle.newBuilder();
                        synchronized (owner) {
                            try (FileInputStream stream = new FileInputStream(owner.hbtFile)) {
                                heartbeats.mergeFrom(stream);
                            } catch (Exception ignored) {
                            }
                            owner.hbtFile.delete();
                        }
                        if (heartbeats.getHeartbeatCount() != 0) {
                            try {
                                ReportBundle bundle = heartbeats.build();
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                boolean compressed = false;
                                if (bundle.getSerializedSize() > 4096) {
                                    ZipOutputStream zipOutputStream = new ZipOutputStream(output);
                                    zipOutputStream.putNextEntry(new ZipEntry("UploadPackage"));
                                    bundle.writeTo(zipOutputStream);
                                    zipOutputStream.finish();
                                    zipOutputStream.flush();
                                    compressed = true;
                                } else {
                                    bundle.writeTo(output);
                                }
                                HttpUploader uploader = new HttpUploader(owner.context, new URL("http://reports.example/application_service2/report.action"), new UploadCallback(owner, bundle));
                                uploader.addPart("uuid", "uuid", RequestEncoder.encodeRequest(owner.context));
                                uploader.addPart("file", compressed ? "upload.zip" : "upload", output.toByteArray());
                                uploader.start();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Keeps listening while scan reports wait for Wi-Fi or Ethernet, and stops
                    // once none are buffered.
                    if (!owner.infoFile.exists()) {
                        owner.unregisterReceiver();
                    }
                }
            }
        }
    }
}
