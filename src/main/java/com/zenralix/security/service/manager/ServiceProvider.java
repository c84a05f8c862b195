/*
 * ContentProvider that exposes ServiceRegistry's services as a cursor and notifies observers of
 * its URI when it is told of a change. onCreate builds the URI and registers this provider as an
 * Observer. update(Observable, Object) then calls notifyChange on that URI. Every query, whatever
 * its arguments, returns a BundleCursor over ServiceRegistry.getServices(). Insert, update and
 * delete change nothing.
 */
package com.zenralix.security.service.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Observable;
import java.util.Observer;

public class ServiceProvider extends ContentProvider
	implements Observer
{

	public ServiceProvider()
	{
	}

	static Uri buildContentUri(Context context)
	{
		return Uri.parse(String.format("content://%1$s.service", new Object[] {
			context.getPackageName()
		}));
	}

	public int delete(Uri uri, String selection, String selectionArgs[])
	{
		return 0;
	}

	public String getType(Uri uri)
	{
		return null;
	}

	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	public boolean onCreate()
	{
		contentUri = buildContentUri(getContext());
		ServiceRegistry.registerObserver(this);
		return true;
	}

	public Cursor query(Uri uri, String projection[], String selection, String selectionArgs[], String sortOrder)
	{
		return new BundleCursor(ServiceRegistry.getServices());
	}

	public int update(Uri uri, ContentValues values, String selection, String selectionArgs[])
	{
		return 0;
	}

	/**
	 * Relies on contentUri having been set in onCreate.
	 */
	public void update(Observable observable, Object data)
	{
		getContext().getContentResolver().notifyChange(contentUri, null);
	}

	private Uri contentUri;
}
