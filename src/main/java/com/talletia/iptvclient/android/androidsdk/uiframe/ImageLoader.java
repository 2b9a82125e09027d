/*
 * Loads images from URLs into ImageViews through a single shared instance that wraps
 * ImageLoaderEngine. The constructor fixes one set of display options that every request shares:
 * memory and disk caching, EXIF handling, RGB_565 bitmaps and in-sample scaling. init configures
 * the engine with either the caller's config or built defaults, and initSDK calls it during
 * startup. display checks the view and URL, then hands the request to the engine with an
 * ImageLoadAdapter wrapping the optional listener. openStream reads an already cached image
 * through CacheManager without going through the engine.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.talletia.androidsdk.CacheManager;
import com.talletia.androidsdk.http.client.HttpSender;
import com.talletia.androidsdk.image.cache.disk.impl.UnlimitedDiskCache;
import com.talletia.androidsdk.image.loader.DisplayOptions;
import com.talletia.androidsdk.image.loader.DisplayOptionsBuilder;
import com.talletia.androidsdk.image.loader.ImageLoaderConfig;
import com.talletia.androidsdk.image.loader.ImageLoaderConfigBuilder;
import com.talletia.androidsdk.image.loader.ImageLoaderEngine;
import com.talletia.androidsdk.image.loader.options.ImageScaleType;
import com.talletia.androidsdk.image.loader.options.QueueProcessingType;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 异步获取图片显示到图片视图
 * 
 */
public class ImageLoader 
{
    /**
     * 日志标签 
     */ 
    private static final String logTag = ImageLoader.class.getSimpleName();

    /**
     * 对象实例 
     */     
    private static volatile ImageLoader instance = null;
    /**
     * 是否已经初始化 
     */     
    private static boolean initialized = false; 
    /**
     * 超时毫秒数 
     */            
    private static int timeoutMillis = 30000;

    /**
     * 最大线程数
     */  
    private static volatile int maxThreads = 6;

    /**
     * 待处理数
     */              
    private static volatile int pendingCount = 0; 

    /** options */ 
    private DisplayOptions displayOptions;    
    
    /**
     * 前缀
     */
    private String prefix = "";

    /**
     * 后缀
     */
    private String suffix = "";
    
    
    /**
     * UI线程中能处理消息的Handler。
     */
    private android.os.Handler mainHandler = new android.os.Handler();

    
    /**
     * url映射表
     */
    private Map<String,String> urlMap = new HashMap<String,String>();
 
      
    /**
     * 上一次显示图片的时间
     */
    private long lastTime = 0;
    
    /**
     * 构造函数
     */
    private ImageLoader()
    {
        
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();      
        // An inSampleSize of 4 asks BitmapFactory to keep one pixel out of every four in each
        // dimension, so a 1920x1080 source decodes to 480x270, one sixteenth of the pixels.
        decodingOptions.inSampleSize = 4;
        
        
        DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
        
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha, halving
        // bitmap memory.
        builder.setCacheInMemory(true)
                .setCacheOnDisk(true)
                .setConsiderExifParams(true)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setImageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .setDecodingOptions(decodingOptions);
        
        
        displayOptions = builder.build();
                
    }
    
    /**
     * 获取对象实例
     */
    public static synchronized ImageLoader getInstance()
    {
        if (null == instance)
        {
        	Logger.debug(logTag, "ThreadId = " + Thread.currentThread().getId());
            // Construction creates a Handler with no Looper argument, so the first getInstance
            // call must come from a thread with a Looper; initSDK makes that call on the same
            // thread where it builds its own Handler.
            instance = new ImageLoader();
        }
        
        return instance;
    }


    /**
     * 打开图像URL对应的缓存流。
     * @param strURL    - 图像URL路径
     * @return image stream，strURL为null时返回null
     */    
    public InputStream openStream(String strURL)
    {
        if(strURL == null)
            return null;
        
        String strNewURL;
        
        // The cache is looked up by the URL as normalized with UTF-8 by HttpSender, not by the raw
        // string passed in.
        strNewURL = HttpSender.normalizeUrl(strURL, "UTF-8");
        
        return CacheManager.getInstance().getCachedStream(strNewURL);
    }   
    
    
    public void init(Context context, ImageLoaderConfig imageLoaderConfig)
    {        
        // A null config builds the defaults: 3 threads, a maximum image size of the display, and an
        // unlimited disk cache sized at 10 * 1024 * 1024 = 10,485,760 bytes.
        if (imageLoaderConfig == null)
        {
            ImageLoaderConfigBuilder builder = new ImageLoaderConfigBuilder(context);
            
            builder.setThreadPoolSize(3);
            
            
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            builder.setMaxImageSize(metrics.widthPixels, metrics.heightPixels);
            
            builder.applyDefaults();
            
            builder.setDiskCache(new UnlimitedDiskCache());
            builder.setDiskCacheSize(10 * 1024 * 1024);
            
            // LIFO makes the engine start the most recently queued request first when requests
            // pile up, so newer displays do not wait behind older ones.
            builder.setQueueProcessingType(QueueProcessingType.LIFO); 
            
            
            imageLoaderConfig = builder.build();         
        }
        
        // A config supplied by the caller is passed through unchanged; none of the defaults above
        // are merged into it.
        ImageLoaderEngine.getInstance().init(imageLoaderConfig);  
    }
        
    public void display(String strURL, ImageView imgView) {
        // Every overload funnels into the seven-argument display, so the view and URL checks apply
        // to all of them.
        display(strURL, imgView, null, 0, 0, 0, null);
    }    
    
    public void display(String strURL, ImageView imgView,
    		                        int iLoadOK, int iLoadFail, int iLoadBusy) {
        display(strURL, imgView, null, iLoadOK, iLoadFail, iLoadBusy, null);
	}
    
    public void display(String strURL, ImageView imgView,
                            int iLoadOK, int iLoadFail, int iLoadBusy, ImageLoadListener imageLoadListener) {
        display(strURL, imgView, null, iLoadOK, iLoadFail, iLoadBusy, imageLoadListener);
    }

    
    public void display(String strURL, ImageView imgView,
                            Drawable centerBodyDrawable, int iLoadOK, int iLoadFail, int iLoadBusy, ImageLoadListener imageLoadListener) 
    {
        if (imgView == null) 
        {
            Logger.error(logTag,"View expected to display image is null.strURL="+strURL);
            // A null view stops the call before the engine sees it, so no listener callback fires.
            return;
        }

        if(StringUtils.isEmpty(strURL))
        {
            Logger.error(logTag,"strURL is empty!imgView="+imgView.getId());
            return;
        }
        
        loadImage(strURL,imgView,centerBodyDrawable,imageLoadListener);
    }    
    

    private void loadImage(String strURL, ImageView imgView, Drawable centerBodyDrawable, ImageLoadListener imageLoadListener)
    {   
        // A new ImageLoadAdapter is built for each call, pairing this loader with the caller's
        // listener, which may be null; the last argument is passed as null.
        ImageLoaderEngine.getInstance().display(strURL, imgView, this.displayOptions, 
                new ImageLoadAdapter(this,imageLoadListener),null);  
    }    
    


}
