/*
 * Main-looper Handler that runs queued broadcasts. A message with what 1 carries a Pair of
 * receiver and Intent, and the receiver's onReceive is called with the application instance as its
 * Context. Other what values are ignored.
 */
package com.zenralix.security.service.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.zenralix.security.LBEApplication;

final class ReceiverHandler extends Handler
{

	ReceiverHandler(ReceiverRecord owner, Looper looper)
	{
		super(looper);
		this.owner = owner;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			Pair pair = (Pair)msg.obj;
			((BroadcastReceiver)pair.first).onReceive(LBEApplication.getInstance(), (Intent)pair.second);
			break;
		}
		return;
	}

	final ReceiverRecord owner;
}
