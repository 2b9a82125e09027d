/*
 * Loads images for callers by key from a memory LRU cache, a DiskCache, local files or the
 * network. display derives the key from picname or a hash of the uri and answers from memory when
 * it can. Otherwise it hands any placeholder to the callback, then submits a LocalImageTask or
 * CachedImageTask to the shared "ImageLoader" pool or sends an HTTP request with an
 * ImageDataReceiver. These helpers receive this loader and use its package-visible fields such as
 * diskCache and the cache flags. init must run first: it builds the memory cache, opens the disk
 * cache and registers the media receiver.
 */
package com.talletia.androidsdk;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.util.LruCache;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.page.PageManager;
import com.talletia.androidsdk.page.PageInfo;
import com.talletia.androidsdk.stream.StorageUtils;
import com.talletia.iptvclient.android.androidsdk.log.FileUtil;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.Agent;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.util.hash.HashUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;

public class ImageLoader {
	static final String TAG = ImageLoader.class.getSimpleName();
	private static volatile ImageLoader instance = null;
	
	/**
	 * 内存缓存， LruCache操作包括创建时初始化都是线程安全的
	 */
	private LruCache<String, Bitmap> memoryCache;
	DiskCache diskCache;
	private Context context;
	// 线程池大小
	private int threadPoolSize = 2;
	int diskCacheSize = 1024 * 4 * 1024;
	/*
	 * 1=使用1/1，即按内存最大值申请
	 * 2=使用1/2，即按内存最大值一半申请
	 */
	private float memoryCacheFactor = 8;
	/**
	 * Passed to DiskCache.setMaxSize after multiplying by 1024: internal storage gets 1024 * 2048
	 * = 2,097,152 and external storage gets 1024 * 10240 = 10,485,760.
	 */
	private int diskCacheSizeMb = 1024 * 2;
	private int diskCacheSizeMbLarge = 1024 * 10;
	boolean memoryCacheEnabled = true;
	/**
	 * Cleared by init when the disk cache fails to open; display then sends non-local requests
	 * straight to the network.
	 */
	boolean diskCacheEnabled = true;
	/**
	 * Together with diskCacheEnabled, decides in init whether a disk cache is opened at all.
	 */
	boolean cacheEnabled = true;
	// 内部图片存储目录
	String cacheRoot;
	/**
	 * Concatenated directly onto cacheRoot with no separator added, so a value without a leading
	 * slash merges into the last directory name.
	 */
	String cacheSubdir;
	/**
	 * Filled by init from the wallpaper's desired minimum size when either dimension is not
	 * positive.
	 */
	private int reqWidth;
	private int reqHeight;

	/**
	 * 单例模式
	 * 
	 * @return
	 */
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	private void putMemoryCache(String key, Bitmap bitmap) {

		if (memoryCache == null) {
			Logger.info(TAG, "Memory cache not initial");
			return;
		}
		memoryCache.put(key, bitmap);
	}
	
	/**
	 * Sends a GET for the decoded url through the proxy agent when ConfigManager enables one, and
	 * through PageManager otherwise. The ImageDataReceiver is given the callback, key, size and
	 * picname it needs to finish the load, and the key also travels as the PageInfo title.
	 */
	private void loadOverNetwork(final String url, final String picname, final String key,
			final int width, final int height,final ImageCallback callback) {
		PageInfo pageInfo = new PageInfo();
		pageInfo.setIndex(3);
		pageInfo.setTitle(key);
		String decodeurl = decodeUrl(url);
		
		Logger.debug(TAG, url + ", deocrd url:" + decodeurl);
		HttpRequest httpRequest = new HttpRequest("Get", decodeurl);

		HttpRequestParams httpRequestParams = new HttpRequestParams(pageInfo,
				httpRequest, new ImageDataReceiver(this, callback, url, key,
						width, height, picname));

		if (ConfigManager.isProxyEnabled()) {
			int type = ConfigManager.getProxyType();
			Agent agent = AgentFactory.createAgent(type);
			if (agent != null) {
				agent.request(httpRequestParams);
			}
		} else {
			PageManager.getInstance().request(httpRequestParams);
		}
	}
	
	private String decodeUrl(String orgUrl){
	String result = orgUrl;
	if(!result.startsWith("http://") && !result.startsWith("https://")){
		try {
			result = URLDecoder.decode(orgUrl, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info(TAG, "URL decode failed!");
		}
	}
	
	return result;
}

	/**
	 * Sizes the cache as the maximum heap divided by memoryCacheFactor: 268,435,456 / 8 gives
	 * 33,554,432 for BitmapLruCache. The old cache is emptied before it is replaced.
	 */
	private void resetMemoryCache() {
		int cacheSize;
		cacheSize = Float
				.valueOf(Runtime.getRuntime().maxMemory() / memoryCacheFactor)
				.intValue();
		if (memoryCacheFactor > 2) {
			Logger.error(TAG, "Image memory exceed 50%. Caution!");
		}

		clearMemoryCache();

		memoryCache = new BitmapLruCache(this, cacheSize);
	}

	/**
	 * 读取磁盘缓存中的数据流
	 */
	public InputStream getCachedStream(String data) {
		InputStream stream = null;
		if (diskCacheEnabled && data != null) {
			stream = diskCache.getStream(data);
		}
		return stream;
	}

	/**
	 * Negative factors are ignored, and 0 disables the memory cache. A factor above 1 divides the
	 * heap directly, while one between 0 and 1 is inverted, so 0.5 becomes 2 and the cache gets
	 * half the heap. Any nonzero factor rebuilds the cache and drops its contents.
	 */
	public void setMemoryCacheFactor(float factor) {

		if (factor < 0)
			return;

		if (0 == factor) {
			this.memoryCacheFactor = 0;
			memoryCache = null;
			return;
		}

		if (factor > 1) {
			this.memoryCacheFactor = factor;
		} else {
			this.memoryCacheFactor = 1 / factor;
		}
		resetMemoryCache();
	}
	
	/**
	 * 设置磁盘缓存大小
	 * 
	 * @param size
	 */
	public void setDiskCacheSize(int size) {
		diskCacheSize = 1024 * size;
	}

	/**
	 * 
	 * 初始化内存缓存和磁盘缓存
	 */
	public void init(Context context) {

		// Rebuilds the memory cache with the current factor; a factor of 0 leaves it disabled.
		setMemoryCacheFactor(this.memoryCacheFactor);
		
		if (reqWidth <= 0 || reqHeight <= 0) {
			WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(context);
			if(wallpaperManager != null){
				reqWidth = wallpaperManager.getDesiredMinimumWidth();
				reqHeight = wallpaperManager.getDesiredMinimumHeight();	
			}
		}

		// Any earlier disk cache is closed before a new one is built, so repeated init calls do
		// not leave the old store open.
		if (cacheEnabled || diskCacheEnabled) {
			if (diskCache != null) {
				try {
					diskCache.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The internal app cache is used only when external storage is not mounted and
			// StorageUtils allows internal caching. Otherwise the external cache directory is
			// used, or the external storage root when that directory is null or cacheSubdir is
			// set.
			if (!Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState()) && StorageUtils.useInternalCache()) {
				// 首选内部目录
				cacheRoot = context.getCacheDir().getPath();
				String cacheDir = "";

				if (cacheSubdir == null)
					cacheDir = cacheRoot + "/.images/";
				else
					cacheDir = cacheRoot + cacheSubdir;

				diskCache = new DiskCache();
				diskCache.setDirectoryPath(cacheDir);
				diskCache.setMaxSize(1024 * diskCacheSizeMb);
			} else {

				// 获取外部存储卡扩展目录
				File dir = StorageUtils.getExternalCacheDir(context);
				String cacheDir;

				if (cacheSubdir == null && dir != null) {
					cacheRoot = dir.getPath();
					cacheDir = cacheRoot + "/.images/";
				} else {
					cacheRoot = Environment.getExternalStorageDirectory()
							.getPath();
					cacheDir = cacheRoot + (cacheSubdir == null ? "/.images/" : cacheSubdir);
				}
				diskCache = new DiskCache();
				diskCache.setDirectoryPath(cacheDir);
				diskCache.setMaxSize(1024 * diskCacheSizeMbLarge);
			}
			// A failed initialize turns disk caching off for every later display call.
			if (!diskCache.initialize()) {
				diskCacheEnabled = false;
			}
		} else {
			// 不使用磁盘缓存
			if (diskCache != null) {
				try {
					diskCache.close();
					diskCache = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// Registers for media eject and mount events only on the first init and keeps the
		// application context rather than the caller's; later calls reuse that registration.
		if (this.context == null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
			intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			intentFilter.setPriority(1000);
			this.context = context.getApplicationContext();
			this.context.registerReceiver(mediaReceiver, intentFilter);
		}
	}
	
    /**
     * Built together with the loader; init registers it and finalize unregisters it.
     */
    private BroadcastReceiver mediaReceiver = new MediaStateReceiver(this);
    
	/**
	 * 
	 * 描述：加载显示图片 
	 * @param uri
	 *            图片路径
	 * @param callback
	 *            回调
	 */
	public void display(String uri, ImageCallback callback) {
		display(uri, null, null, callback);
	}

	/**
	 * 加载显示图片
	 * 
	 * @param uri
	 *            图片路径
	 * @param picname
	 *            图片缓存名称
	 * @param drawable
	 *            图片加载完成前显示的图片
	 * @param callback
	 *            回调
	 */
	public void display(String uri, String picname, Drawable drawable,
			ImageCallback callback) {
		display(uri, picname, drawable, 0, 0, callback);
	}
	
	/**
	 * The shorter overloads pass 0 for width and height. When drawable and callback are both
	 * given, the placeholder is delivered first, and the task or network receiver that takes over
	 * the load calls the same callback with the result.
	 */
	public void display(final String uri, final String picname,
			final Drawable drawable, final int width, final int height,
			final ImageCallback callback) {

		if (uri == null || "".equals(uri)) {
			Logger.info(TAG, "Image url is invalid." + uri);
			if (drawable != null && callback != null) {
				callback.onLoaded(drawable, uri, picname);
			}
			return;
		}

		String key = null;

		if (picname == null || "".equals(picname)) {
			// With no picname, the key is HashUtil.hash of the uri; with a picname, different uris
			// given the same name share one cache entry.
			key = HashUtil.hash(uri);
		} else {
			key = picname;
		}

		if (memoryCacheEnabled && memoryCache != null) {
			final Bitmap bitmap = memoryCache.get(key);
			if (bitmap != null) {
				// A memory hit is used only when there is a callback to receive it; with no
				// callback, the load goes on as if it missed.
				if (callback != null) {
					Drawable ddrawable = BitmapUtils.toDrawable(bitmap);
					callback.onLoaded(ddrawable, uri, picname);
					return;
				}
			}
		}

		/**
		 * 未加载完显示之前图片
		 */
		if (drawable != null && callback != null) {
			callback.onLoaded(drawable, uri, picname);
		}

		// A local path goes to the pool only when there is a callback; with no callback it falls
		// through to the disk or network branch.
		if (FileUtil.isLocalPath(uri) && callback != null) {
			ExecutorService pool = ThreadManager.getInstance().getExecutor("ImageLoader",
					threadPoolSize);

			// Without a pool, the callback is told the load failed, and nothing is queued.
			if (pool == null) {
				Logger.info(TAG, "ImageLoad Pool is null!");
				if (callback != null) {
					callback.onFailed(uri);
				}
			} else {
				pool.submit(new LocalImageTask(this, uri, width, height,
						callback, key, picname));
			}
		} else {
			Logger.debug(TAG, "mPhysicalCacheEnabled=" + diskCacheEnabled);
			if (diskCacheEnabled) {
				ExecutorService pool = ThreadManager.getInstance().getExecutor("ImageLoader",
						threadPoolSize);
				if (pool == null) {
					Logger.info(TAG, "ImageLoad Pool is null!");
					if (callback != null) {
						callback.onFailed(uri);
					}
				} else {
					pool.submit(new CachedImageTask(this,
							key, uri, picname, width, height,
							callback));
				}
			} else {
				// With disk caching off, the request is issued from the calling thread rather than
				// the pool.
				loadOverNetwork(uri, picname, key, width, height,
						callback);
			}
		}
	}


	public void clearMemoryCache() {
		if (memoryCache != null)
			memoryCache.evictAll();
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Unregisters only when init has stored a context, which is exactly when the receiver was
		// registered.
		if(context != null){
			context.unregisterReceiver(mediaReceiver);
		}
		super.finalize();
	}
}
