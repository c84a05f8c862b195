/*
 * Runs one multipart POST on its own thread: callers add parts with addPart, then start the
 * thread, and run sends the request and hands the reply to the ResponseCallback. executeRequest
 * writes each FormPart between boundary lines, routes through a WAP proxy when DeviceInfo reports
 * one, and returns the whole response body, or null on any failure.
 */
package com.zenralix.security.utility;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class HttpUploader extends Thread {

	protected Context context;
	protected URL url;
	protected ArrayList parts;
	protected boolean cancelled;
	protected ResponseCallback listener;
	/**
	 * Used for both the connect and the read timeout, 60 seconds each.
	 */
	protected int timeoutMs = 60000;

	public HttpUploader(Context context, URL url, ResponseCallback listener) {
		this.context = context;
		this.url = url;
		this.parts = new ArrayList();
		this.listener = listener;
		this.cancelled = false;
	}

	private byte[] executeRequest() {

		HttpURLConnection connection = null;
		DataOutputStream out = null;
		InputStream in = null;

		ByteArrayOutputStream buffer = null;

		try {
			

			if(DeviceInfo.isWapProxy(context))
			{
				// On a WAP APN the request goes through an HTTP proxy at this fixed address and
				// port.
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
    		    connection = (HttpURLConnection) url.openConnection(proxy);
			}
			else
			{				
    		    connection = (HttpURLConnection) url.openConnection();
			}
			
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Charset", "UTF-8");
			// The boundary declared here must match the "--******" delimiter lines written below
			// and the closing "--******--".
			connection.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=******");

			connection.addRequestProperty("LBE-ClienTime", System.currentTimeMillis()+"");
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			

			try {
				connection.connect();
			} catch (Exception e1) {
				e1.printStackTrace();
				// A connect failure returns null before any body is written.
				return null;
			}


			out = new DataOutputStream(connection.getOutputStream());

			Iterator i = parts.iterator();
			while (i.hasNext()) {
				FormPart part = (FormPart) i.next();

				// header
				out.writeBytes("--******\r\n"); // boundary line
				out.writeBytes("Content-Disposition: form-data; name=\""
						+ part.name + "\"; filename=\"" + part.fileName
						+ "\"\r\n");
				out.writeBytes("Content-Type:application/octet-stream;\r\n\r\n");

				ByteArrayInputStream byteInputStream = new ByteArrayInputStream(
						part.data);
				byte[] buffer_in = new byte[4096]; // 4KB read buffer
				int size_in = 0;
				// Copies the part's bytes in chunks of up to 4 KB; read returns -1 at the end of
				// the array, which ends the loop.
				while ((size_in = byteInputStream.read(buffer_in)) >= 0) { // read from byte array input stream
					out.write(buffer_in, 0, size_in); // write to connection output stream
				}
				out.writeBytes("\r\n"); // because end with \r\n
			}

			out.writeBytes("--******--\r\n");
			out.flush();



			in = connection.getInputStream();
			connection.getContentLength();
			
			buffer = new ByteArrayOutputStream();
			byte[] reply = new byte[4096];
			int n;
			while ((n = in.read(reply)) >= 0) {
				buffer.write(reply, 0, n);
			}
			in.close();
			
			return buffer.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				} 
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns this so calls can be chained; parts are sent in the order they were added.
	 */
	public final HttpUploader addPart(String name, String filename, byte[] data) {
		parts.add(new FormPart(this, name, filename, data));
		return this;
	}

	public final void run() {
		byte[] data = executeRequest();
		if (listener != null) {
			// interrupted() tests and clears this thread's interrupt flag; data is null whenever
			// the request failed.
			listener.onResponse(interrupted() || cancelled, data);
		}
	}
}
