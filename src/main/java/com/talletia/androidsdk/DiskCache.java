/*
 * Wraps an LruDiskCache entry store behind one lock: setDirectory or setDirectoryPath and
 * setMaxSize configure it, initialize opens the store, getStream reads an entry, put writes one,
 * and close releases it. The initialized flag starts true, and getStream waits on the lock while
 * it stays true. Every exit path of initialize clears the flag and calls notifyAll, so readers
 * block until initialize has run once, whether or not it opened the store. Reads, writes and close
 * all hold the same lock.
 */
package com.talletia.androidsdk;

import android.os.StatFs;

import com.talletia.androidsdk.stream.StorageUtils;
import com.talletia.androidsdk.stream.StreamCopier;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskCache {

	private final static String TAG = DiskCache.class.getSimpleName();
	
	/**
	 * Null until initialize opens the store, and null again after close; put and getStream treat
	 * null as a cache that cannot be used.
	 */
	private LruDiskCache diskCache;
	private final Object lock = new Object();
	private long maxSize;
	private File cacheDir;
	/**
	 * Only initialize clears this, so until initialize is called every getStream caller stays
	 * blocked.
	 */
	private boolean initialized = true;
	
	/**
	 * Returns the bytes free in directory, or 0 for null. It uses File.getUsableSpace when
	 * StorageUtils reports that API as available, and otherwise multiplies the StatFs block size
	 * by the available block count.
	 */
	public static long getFreeSpace(File directory) {
		long lReturn = 0;
		
		if(directory == null)
			return lReturn;
		
		if(StorageUtils.hasUsableSpaceApi()){
			lReturn = directory.getUsableSpace();
		}else{
			final StatFs stats = new StatFs(directory.getPath());
			// The cast to long comes before the multiply so the product cannot overflow int:
			// 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000, which is above
			// Integer.MAX_VALUE.
			lReturn = (long) stats.getBlockSize() * stats.getAvailableBlocks();
		}
		return lReturn;
	}
	
	/**
	 * Returns a stream over value 0 of the entry for key. It returns null on a miss, on an
	 * IOException, or when no store is open.
	 */
	public InputStream getStream(final String key) {
		synchronized (lock) {
			// Wait until the disk cache has been initialized
			while (initialized) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the caller can still see it, then gives up on
					// the read.
					Thread.currentThread().interrupt();
					return null;
				}
			}

			if (diskCache != null) {
				try {
					final Snapshot snapshot = diskCache.get(key);
					if (snapshot == null) {
						return null;
					}
					Logger.debug(TAG, "Disk cache hit");
					return (FileInputStream) snapshot.getInputStream(0);
				} catch (IOException e) {
					Logger.warn(TAG, "getBitmapFromDiskCache - " + e.getMessage());
				}
			}
			return null;
		}
	}
	
	public void setMaxSize(long size){
		maxSize = size;
	}

	/**
	 * Opens the store in cacheDir with limit maxSize, creating the directory if needed, and keeps
	 * a store that is already open. It returns false when the size or directory is unset, the
	 * directory can't be made, no space is free, or opening throws. Each return clears initialized
	 * and wakes waiting readers, since getStream would otherwise wait forever.
	 */
	public boolean initialize(){
		boolean result = true;
		
		if(maxSize <= 0 || cacheDir == null) {
			synchronized (lock) {
				initialized = false;
				lock.notifyAll();
			}
			return false;
		}
		
		synchronized (lock) {
			if (diskCache == null || diskCache.isClosed()) {
				if (!cacheDir.exists() && !cacheDir.mkdirs()) {
					initialized = false;
					lock.notifyAll();
					return false;
				}
				
				long free = getFreeSpace(cacheDir);
				// If there is enough space to store the cache, go further
				free = Math.min(free, maxSize);
				if(free <= 0){
					Logger.debug(TAG, "Disk space not enough");
					result = false;
					initialized = false;
					lock.notifyAll();
					return result;
				}
				try {
					diskCache = LruDiskCache.open(cacheDir, 1, 1, maxSize);
					Logger.debug(TAG, "Disk cache initialized");
				} catch (IOException e) {
					Logger.warn(TAG, "initDiskCache - " + e.getMessage());
					result = false;
					initialized = false;
					lock.notifyAll();
					return result;
				}
			}
			initialized = false;
			lock.notifyAll();
		}

		return result;
	}
	
	/**
	 * Stores input under the key data unless an entry already exists. In that case the existing
	 * entry is kept and only the stream just opened on it is closed. Returns false when no store
	 * is open or the copy throws; when edit returns null, nothing is written.
	 */
	public boolean put(final String data,final InputStream input){
		boolean result = true;

        if(data == null || input == null)
        	return result;
        
		synchronized (lock) {

			if (diskCache == null) return false;

			OutputStream os = null;

			try {
				final Snapshot snapshot = diskCache.get(data);
				Editor editor;
				if (snapshot == null) {
					editor = diskCache.edit(data);
					if (editor != null) {
						final int DEFAULT_BUFFER_SIZE = 32 * 1024; // 32 Kb

						os = new BufferedOutputStream(editor.newOutputStream(0), DEFAULT_BUFFER_SIZE);
						
						// StreamCopier.copy reports success as a boolean; only a successful copy
						// is committed, otherwise the edit is aborted.
						if (StreamCopier.copy(input, os, null, DEFAULT_BUFFER_SIZE)) {
							editor.commit();
						} else {
							editor.abort();
						}
					}
				} else {
					snapshot.getInputStream(0).close();
				}
			} catch (IOException e) {
				Logger.warn(TAG, "addBitmapToCache - " + e);
				return false;
			} catch (Exception e) {
				Logger.warn(TAG, "addBitmapToCache - " + e);
				return false;
			} finally {
				try {
					if (os != null) os.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}
	
	/**
	 * Closes an open store and drops the reference, so put returns false and getStream returns
	 * null until initialize runs again. If close throws, the reference is kept.
	 */
	public void close() {
		synchronized (lock) {
			if (diskCache != null) {
				try {
					if (!diskCache.isClosed()) {
						diskCache.close();
						diskCache = null;
						Logger.debug(TAG, "Disk cache closed");
					}
				} catch (IOException e) {
					Logger.warn(TAG, "close - " + e.getMessage());
				}
			}
		}
	}
	
	/**
	 * An existing path that is not a directory clears cacheDir, which makes initialize fail, and
	 * null is stored as is. A missing directory is created here; if that mkdirs fails, initialize
	 * tries again and returns false.
	 */
	public void setDirectory(File dir){
		if(dir != null && dir.exists()){
			if(!dir.isDirectory()){
				cacheDir = null;
				return;
			}
		}
		
		cacheDir = dir;
		
		if(cacheDir != null && !cacheDir.exists()){
			cacheDir.mkdirs();
		}
	}
	
	/**
	 * A null path clears the directory; any other path goes through setDirectory.
	 */
	public void setDirectoryPath(String dir){
		if(dir == null){
			cacheDir = null;
			return;
		}
		
		Logger.debug(TAG, "Disk cache path:" + dir);
		setDirectory(new File(dir));
	}
}
