// Stands in for the su binary of a rooted device, the host this app answers su requests for. su asks
// the app through SuContentProvider.openFile with content://com.zenralix.security.iunios.su/<pid>/<uid>/<socket>
// and reads "accept", "reject" or "prompt" from the file it gets back; for "prompt" it waits on its
// abstract-namespace local socket, named by the request's path, for the answer the app writes there
// (1 allows, 0 denies). It also asks through the "validate" and "disabled" paths.
package com.zenralix.security.host;

import android.content.ContentResolver;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SuClient {
	private static final String BASE = "content://com.zenralix.security.iunios.su/";

	private ContentResolver resolver;
	private LocalServerSocket server;

	public SuClient(ContentResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * Binds the socket a prompted request is answered on, before the request names it.
	 */
	public void listen(int pid, int uid, String socket) throws IOException {
		server = new LocalServerSocket("/" + pid + "/" + uid + "/" + socket);
	}

	public String request(int pid, int uid, String socket) throws IOException {
		return read(Uri.parse(BASE + pid + "/" + uid + "/" + socket));
	}

	/**
	 * Blocks until the app connects to the bound socket; true when it allows.
	 */
	public boolean awaitAnswer() throws IOException {
		try {
			LocalSocket peer = server.accept();
			int answer = peer.getInputStream().read();
			peer.close();
			return answer == 1;
		} finally {
			server.close();
		}
	}

	public String validate() throws IOException {
		return read(Uri.parse(BASE + "validate"));
	}

	public void disabled() throws IOException {
		read(Uri.parse(BASE + "disabled"));
	}

	// null when the app gives no file
	private String read(Uri uri) throws IOException {
		ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r");
		if (fd == null)
			return null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				new ParcelFileDescriptor.AutoCloseInputStream(fd), "UTF-8"));
		try {
			return reader.readLine();
		} finally {
			reader.close();
		}
	}
}
