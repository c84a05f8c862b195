/*
 * Keeps a map from string keys to byte arrays backed by one file whose header lists each key with
 * its data length and offset, followed by the data itself. The constructor reads only the header,
 * so values stay on disk until get or measure pulls them in through the read handle; put and
 * remove change only the in-memory map. commit, once per instance, loads every value, rewrites the
 * whole file through a synced backup renamed over it, then releases the FileLockHolder made at
 * construction. With inMemory set no lock holder is made and commit writes nothing, only closing
 * the read handle.
 */
package com.zenralix.security.utility;

import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class PersistentStore{
    /**
     * One value: its offset and length in the file, and its bytes once loaded.
     */
    private static final class CacheEntry
    {
        /**
         * Header offset from load; put sets 0, which is never used for seeking because the data is
         * then already present.
         */
        long offset;
        int length;
        /**
         * Null until loaded; loadEntry fills it once from the file and later calls reuse it.
         */
        byte data[];

        CacheEntry(long l, int i, byte abyte0[])
        {
            offset = l;
            length = i;
            data = abyte0;
        }
    }

    /**
     * Keys are encoded with the platform default charset both when the header is written and when
     * it is read back.
     */
    private HashMap entries;
    private File backupFile;
    private File file;
    private boolean inMemory;
    private FileLockHolder lock;
    /**
     * Set at the start of commit, so a second commit returns without writing or releasing again.
     */
    private boolean closed;
    private RandomAccessFile accessFile;

    public PersistentStore(String dir, String name, boolean inMemory)
    {
        this.inMemory = inMemory;
        file = new File(dir, name);
        backupFile = new File(file.getAbsoluteFile() + ".bak");
        entries = new HashMap();
        if(!inMemory)
        {
            lock = new FileLockHolder(dir, name, !inMemory);
            if(!file.exists())
            {
                try
                {
                    file.createNewFile();
                }
                catch(Exception exception) { }
                FilePermissionHelper.setPermissions(file);
                FilePermissionHelper.setPermissions(backupFile);
            }
        }
        // Opened even for an in-memory store; any failure, such as a missing file or a malformed
        // header, leaves the map empty or partly filled instead of throwing.
        try
        {
            accessFile = new RandomAccessFile(file, "r");
            load();
        }
        catch(Throwable throwable) { }
    }

    // Returns (header size, total data size); entries whose data cannot be loaded are dropped when dropUnloadable is set.
    private Pair measure(boolean dropUnloadable)
    {
        // Starts at 4 for the entry count; each loadable entry adds its key length plus 16 bytes
        // for two ints and one long.
        int i = 4;
        int j = 0;
        HashSet hashset = new HashSet();
        java.util.Map.Entry entry;
        for(Iterator iterator = entries.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (java.util.Map.Entry)iterator.next();
            CacheEntry cacheentry = (CacheEntry)entry.getValue();
            // Load errors are swallowed; an entry still without data is left out of the sizes and,
            // when requested, removed after the loop so the iterator is not disturbed.
            if(cacheentry.data == null)
                try
                {
                    loadEntry(cacheentry);
                }
                catch(Exception exception) { }
            if(cacheentry.data == null)
            {
                hashset.add((String)entry.getKey());
                continue;
            }
            i += 4;
            i = i + ((String)entry.getKey()).getBytes().length + 4 + 8;
            j += cacheentry.length;
        }

        if(dropUnloadable)
        {
            String s;
            for(Iterator iterator1 = hashset.iterator(); iterator1.hasNext(); entries.remove(s))
                s = (String)iterator1.next();

        }
        return new Pair(i, j);
    }

    private void loadEntry(CacheEntry cacheentry)
        throws IOException
    {
        if(cacheentry.data == null)
        {
            accessFile.seek(cacheentry.offset);
            byte abyte0[] = new byte[cacheentry.length];
            accessFile.readFully(abyte0);
            cacheentry.data = abyte0;
        }
    }

    public final void commit()
    {
        if(!closed)
        {
            closed = true;
            try
            {
                if(!inMemory) {
                    Pair pair = measure(true);
                    accessFile.close();
                    accessFile = null;
                    int i = ((Integer)pair.first).intValue();
                    int j = ((Integer)pair.second).intValue();
                    // Example: one key "ab" with 3 data bytes gives a 22-byte header (4 + 4 + 2 +
                    // 4 + 8) and a 25-byte buffer, with the data written at offset 22.
                    ByteBuffer bytebuffer = ByteBuffer.allocate(i + j);
                    int k = ((Integer)pair.first).intValue();
                    // Counted after measure(true) dropped unloadable entries, so the count matches
                    // the records written.
                    bytebuffer.putInt(entries.size());
                    java.util.Map.Entry entry;
                    String s;
                    CacheEntry cacheentry;
                    for (Iterator iterator = entries.entrySet().iterator(); iterator.hasNext(); k += cacheentry.length) {
                        entry = (java.util.Map.Entry) iterator.next();
                        s = (String) entry.getKey();
                        cacheentry = (CacheEntry) entry.getValue();
                        byte abyte2[] = s.getBytes();
                        bytebuffer.putInt(abyte2.length);
                        bytebuffer.put(abyte2);
                        bytebuffer.putInt(cacheentry.length);
                        // Data goes at k in the region after the header, then the position returns
                        // to the header so the offset follows the length.
                        int l = bytebuffer.position();
                        bytebuffer.position(k);
                        bytebuffer.put(cacheentry.data);
                        bytebuffer.position(l);
                        bytebuffer.putLong(k);
                    }

                    byte abyte1[] = bytebuffer.array();
                    // rws makes each write reach the storage device before returning, so the file
                    // renamed into place is complete.
                    RandomAccessFile randomaccessfile = new RandomAccessFile(backupFile, "rws");
                    try
                    {
                        randomaccessfile.write(abyte1);
                    }
                    finally
                    {
                        randomaccessfile.close();
                    }
                    FilePermissionHelper.setPermissions(backupFile);
                    backupFile.renameTo(file);
                    // The rename moved the backup away, so the same bytes are written again to
                    // keep a backup copy beside the file.
                    randomaccessfile = new RandomAccessFile(backupFile, "rws");
                    try
                    {
                        randomaccessfile.write(abyte1);
                    }
                    finally
                    {
                        randomaccessfile.close();
                    }
                }
                // Still open here only for an in-memory store, since the file-backed path closed
                // it before writing.
                if(accessFile != null)
                {
                    accessFile.close();
                    accessFile = null;
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            // Runs even if writing failed, because the exception was caught above.
            if(!inMemory)
                lock.release();
        }
    }

    @Override
    protected final void finalize()
        throws Throwable
    {
        super.finalize();
    }

    /**
     * Returns null for an unknown key; the first get of a stored key reads its bytes from the
     * file, and an IOException from that read reaches the caller.
     */
    public final byte[] get(String s)
        throws IOException
    {
        CacheEntry cacheentry = (CacheEntry)entries.get(s);
        byte abyte0[] = null;
        if(cacheentry != null)
        {
            loadEntry(cacheentry);
            abyte0 = cacheentry.data;
        }
        return abyte0;
    }

    // Header: entry count, then per entry key length, key bytes, data length and data offset.
    private void load()
        throws IOException
    {
        // Maps the whole file read-only; the length check after mapping means an empty file yields
        // no entries.
        MappedByteBuffer mappedbytebuffer = accessFile.getChannel().map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0L, accessFile.length());
        if(accessFile.length() > 0L)
        {
            int i = mappedbytebuffer.getInt();
            for(int j = 0; j < i; j++)
            {
                int k = mappedbytebuffer.getInt();
                byte abyte0[] = new byte[k];
                mappedbytebuffer.get(abyte0);
                int l = mappedbytebuffer.getInt();
                long l1 = mappedbytebuffer.getLong();
                String s = new String(abyte0);
                CacheEntry cacheentry = new CacheEntry(l1, l, null);
                entries.put(s, cacheentry);
            }

        }
    }

    /**
     * The new data makes loadEntry skip the file for this key, so the old bytes are never read
     * again.
     */
    public final void put(String s, byte abyte0[])
    {
        CacheEntry cacheentry = (CacheEntry)entries.get(s);
        if(cacheentry == null)
        {
            cacheentry = new CacheEntry(0L, abyte0.length, abyte0);
            entries.put(s, cacheentry);
        } else
        {
            cacheentry.data = abyte0;
            cacheentry.offset = 0L;
            cacheentry.length = abyte0.length;
        }
    }

    /**
     * measure(false) loads what it can without dropping keys; the loop then copies only entries
     * with data, so unreadable keys are absent from the result but stay in the store.
     */
    public final HashMap toMap()
    {
        HashMap hashmap = new HashMap();
        measure(false);
        java.util.Map.Entry entry;
        for(Iterator iterator = entries.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (java.util.Map.Entry)iterator.next();
            if(entry.getValue() != null && ((CacheEntry)entry.getValue()).data != null)
                hashmap.put((String)entry.getKey(), ((CacheEntry)entry.getValue()).data);
        }

        return hashmap;
    }

    /**
     * Only the map changes; the file keeps the value until commit rewrites it.
     */
    public final void remove(String s)
    {
        entries.remove(s);
    }
}
