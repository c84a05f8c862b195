/*
 * Holds a lock over the whole of a file, shared or exclusive, from construction until release or
 * finalization. FileChannel.lock blocks until the lock is granted. Any error leaves lock null, so
 * the holder quietly owns nothing.
 */
package com.zenralix.security.utility;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public final class FileLockHolder {
    private File file;
    private FileLock lock;

    public FileLockHolder(String path, String name, boolean exclusive) {
        // The lock file is name plus ".lock" inside the given directory.
        this(new File(path, name + ".lock"), exclusive);
    }

    public FileLockHolder(File target, boolean exclusive) {
        this.file = target;
        try {
            this.lock = new RandomAccessFile(this.file, exclusive ? "rws" : "rs").getChannel().lock(0, Long.MAX_VALUE, !exclusive);
        } catch (Exception e) {
        }
    }

    public final void release() {
        try {
            // Closing the channel also releases its lock; on a null lock the exception is caught,
            // so repeated calls do no harm.
            this.lock.channel().close();
        } catch (Exception e) {
        } finally {
            this.lock = null;
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        if (this.lock != null) {
            release();
        }
        super.finalize();
    }
}
