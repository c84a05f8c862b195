/*
 * BroadcastManager that reaches the broadcast service over binder, looked up under the name
 * "LocalBroadcastManager" in ServiceRegistry. Each BroadcastReceiver is represented by one
 * ReceiverRecord binder kept in receiverRecords, and that binder is what the service calls back.
 * Remote errors are swallowed, so registration then yields null and sends yield false.
 */
package com.zenralix.security.service.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

final class RemoteBroadcastManager
	implements BroadcastManager
{

	public RemoteBroadcastManager()
	{
		deathRecipient = new BinderDeathExit(this);
		receiverRecords = new HashMap();
		service = LocalBroadcastServiceStub.asInterface(ServiceRegistry.getService("LocalBroadcastManager"));
		try
		{
			// A failure to link, such as a binder that has already died, is ignored.
			service.asBinder().linkToDeath(deathRecipient, 0);
		} catch (Exception exception)
		{
		}
	}

	public final Intent registerReceiver(BroadcastReceiver receiver, String action)
	{
		ReceiverRecord receiverRecord = null;
		if (receiver != null)
			synchronized (receiverRecords)
			{
				// Registering the same receiver again adds the action to its existing record, so
				// the service keeps seeing one binder per receiver.
				receiverRecord = (ReceiverRecord)receiverRecords.get(receiver);
				if (receiverRecord == null)
				{
					receiverRecord = new ReceiverRecord(receiver, action);
					receiverRecords.put(receiver, receiverRecord);
				} else
				{
					receiverRecord.addAction(action);
				}
			}
		Intent i = null;
		try
		{
			// With a null receiver the record stays null, so a null binder is sent.
			i = service.registerReceiver(receiverRecord, action);
		} catch (Exception e)
		{

		}
		return i;
	}

	public final void unregisterReceiver(BroadcastReceiver receiver)
	{
		ReceiverRecord rec = null;
		synchronized (receiverRecords)
		{
			rec = (ReceiverRecord)receiverRecords.remove(receiver);
		}
		synchronized (this)
		{
			try
			{
				service.unregisterReceiver(rec);
			} catch (Exception exception)
			{
			}
		}
		if (rec != null)
		{
			// Clearing the receiver stops the record from posting any callback that arrives after
			// unregistering.
			rec.receiver = null;
			rec.actions = null;
		}
	}

	public final boolean sendBroadcast(Intent intent)
	{
		try
		{
			return service.sendBroadcast(intent);
		} catch (Exception exception)
		{
		}
		return false;
	}

	public final boolean sendStickyBroadcast(Intent intent)
	{
		try
		{
			return service.sendStickyBroadcast(intent);
		} catch (Exception exception)
		{
		}
		return false;
	}

	private IBinder.DeathRecipient deathRecipient;
	private HashMap receiverRecords;
	private LocalBroadcastService service;

}
