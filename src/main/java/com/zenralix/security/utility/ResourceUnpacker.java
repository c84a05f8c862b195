/*
 * Answers questions about bundled asset files registered in FileRegistry: the registered version,
 * whether the version stored in shared preferences matches it, and the asset's text. Public entry
 * points are static and synchronized on the class, each going through a lazily created single
 * instance built from the application object. The instance-side checks hold a FileLockHolder on a
 * lock file in the files directory while they consult the registry, preferences or assets,
 * releasing it in a finally block.
 */
package com.zenralix.security.utility;

import android.app.Application;
import android.content.Context;

import com.zenralix.security.FileEntry;
import com.zenralix.security.FileRegistry;
import com.zenralix.security.FileType;
import com.zenralix.security.LBEApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

public final class ResourceUnpacker
{
    private static int bufferSize = 0x1000;
    private static ResourceUnpacker instance = null;
    private File databaseDir;
    private Context context;
    private File filesDir;
    private File jarDir;
    private File libDir;
    private File lockFile;
    private HashSet unpacked;

    private ResourceUnpacker(Application application)
    {
        libDir = application.getDir("lib", Context.MODE_PRIVATE);
        jarDir = application.getDir("jar", Context.MODE_PRIVATE);
        databaseDir = new File(application.getFilesDir().getParentFile(), "databases");
        databaseDir.mkdirs();
        filesDir = application.getFilesDir();
        lockFile = application.getFileStreamPath("resunpacker.lock");
        context = application;
        unpacked = new HashSet();
    }

    // Looks up the registered entry; a type other than ANY must match the entry's type.
    private static FileEntry findRecord(FileType filetype, String name)
    {
        FileEntry fileentry = (FileEntry)FileRegistry.files.get(name);
        if(fileentry != null && filetype != FileType.ANY && filetype != fileentry.type)
            fileentry = null;
        return fileentry;
    }

    /**
     * Not synchronized itself but called only from synchronized methods; if construction throws,
     * instance stays null and the next call tries again.
     */
    private static ResourceUnpacker getInstance()
    {
        if(instance == null)
        {
            try
            {
                instance = new ResourceUnpacker(LBEApplication.getInstance());
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Reads only the static registry; the getInstance call just makes sure the singleton exists.
     * Unregistered names give 0.
     */
    public static synchronized int getVersion(String name)
    {
        getInstance();
        FileEntry fileentry = findRecord(FileType.ANY, name);
        int i;
        if(fileentry != null)
            i = fileentry.version;
        else
            i = 0;
        return i;
    }

    /**
     * An unregistered name counts as up to date; otherwise a missing preference reads as -1, so
     * registry version 3 with nothing stored gives false.
     */
    private boolean isUpToDate(FileType filetype, String name)
    {
        boolean flag = true;
        FileLockHolder filelockholder = new FileLockHolder(lockFile, true);
        try
        {
            FileEntry fileentry = findRecord(filetype, name);
            if(fileentry == null)
                return flag;
            // MODE_MULTI_PROCESS reloads the preferences file so values written by other processes
            // are seen.
            if(context.getSharedPreferences("ResUnpacker", Context.MODE_MULTI_PROCESS).getInt(fileentry.name, -1) != fileentry.version)
                flag = false;
        }
        finally
        {
            filelockholder.release();
        }
        return flag;
    }

    public static synchronized boolean isUnpacked(String name)
    {
        return getInstance().isUpToDate(FileType.JSON, name);
    }

    /**
     * Returns null for unregistered names or when opening or reading the asset fails. readLine
     * drops line breaks, so lines "a" and "b" come back as "ab".
     */
    private String readAsset(FileType filetype, String name)
    {
        String s1 = null;
        FileLockHolder filelockholder = new FileLockHolder(lockFile, true);
        try
        {
            if(findRecord(filetype, name) == null)
                return s1;
            try(InputStream inputstream = context.getAssets().open(name))
            {
                BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"));
                StringBuffer stringbuffer = new StringBuffer();
                while(true)
                {
                    String s2 = bufferedreader.readLine();
                    if(s2 == null)
                        return stringbuffer.toString();
                    stringbuffer.append(s2);
                }
            }
            catch(Exception exception) { }
        }
        finally
        {
            // Runs on every exit, including the early returns inside the try.
            filelockholder.release();
        }
        return s1;
    }

    public static synchronized String getJson(String name)
    {
        return getInstance().readAsset(FileType.JSON, name);
    }
}
