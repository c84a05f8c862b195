package com.zenralix.security.service.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;

import com.zenralix.security.LBEApplication;

import java.util.HashSet;

public final class ReceiverRecord extends LocalBroadcastReceiverStub
{
	private static Handler handler;
	public BroadcastReceiver receiver;

	public ReceiverRecord(BroadcastReceiver receiver, String action)
	{
		this.receiver = receiver;
		actions = new HashSet(1);
		actions.add(action);
	}

	/**
	 * The handler is static, so it is created once and shared by every record.
	 */
	private Handler getHandler()
	{
		synchronized (ReceiverRecord.class)
		{
			if (handler == null)
				handler = new ReceiverHandler(this, LBEApplication.getInstance().getMainLooper());
			return handler;
		}
	}

	// Called on a binder thread; delivery to the receiver happens on the main looper. Nothing is
	// posted once unregistering has cleared the receiver.
	public final void onReceive(Intent intent)
	{
		BroadcastReceiver target = receiver;
		if (target != null)
			// Message code 1 is the only one ReceiverHandler acts on.
			getHandler().obtainMessage(1, new Pair(target, intent))
				.sendToTarget();
	}

	public final void addAction(String action)
	{
		actions.add(action);
	}

	public HashSet actions;
}
