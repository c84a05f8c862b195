/*
 * Finishes a prompted su request off the provider's calling thread. It shows SecurityPromptHandler
 * with the request attached, blocks up to 30 seconds for an answer, and logs the outcome through
 * the provider. It then writes one character, code 1 for an allowed request and 0 otherwise, to
 * the abstract local socket named in the constructor.
 */
package com.zenralix.security.service.su;

import android.content.Intent;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.zenralix.security.service.core.sdk.PendingPermissionRequest;
import com.zenralix.security.ui.SecurityPromptHandler;
import com.zenralix.security.utility.IntentBinderHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;

final class SuPromptTask implements Runnable {
	/**
	 * Provides the context used to start the prompt and the logEvent method called after the wait.
	 */
	final SuContentProvider provider;

	private int pid;
	private int uid;
	private String socketName;
	private String packageName;
	private PendingPermissionRequest request;

	public SuPromptTask(SuContentProvider provider, int pid, int uid,
			String localSocketName, String packageName,
			PendingPermissionRequest request) {
		this.provider = provider;
		this.pid = pid;
		this.uid = uid;
		this.socketName = localSocketName;
		this.packageName = packageName;
		this.request = request;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(provider.getContext(),
				SecurityPromptHandler.class);
		// The same request object that waitForResult watches below is put on the intent.
		IntentBinderHelper.putBinderExtra(intent,
				"extra_request", request);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		provider.getContext().startActivity(intent);

		// Waits at most 30000 ms. If no answer arrives, whatever result code the request then
		// holds is both logged and used for the reply.
		request.waitForResult(30000L);
		provider.logEvent(packageName, request);

		LocalSocket socket = new LocalSocket();
		// In the ABSTRACT namespace the name is not a filesystem path, so no socket file has to
		// exist.
		LocalSocketAddress addr = new LocalSocketAddress(socketName,
				LocalSocketAddress.Namespace.ABSTRACT);
		try {
			// Connect and write errors are swallowed, and the finally block closes the socket on
			// every path.
			socket.connect(addr);
			OutputStreamWriter os = new OutputStreamWriter(
					socket.getOutputStream(), "UTF-8");
			// 3 means the user allowed the request
			os.write(request.getResultCode() == 3 ? 1
					: 0);
			os.close();
		} catch (Exception e) {
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
