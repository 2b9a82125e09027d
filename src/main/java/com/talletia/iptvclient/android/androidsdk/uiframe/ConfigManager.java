/*
 * Holds process-wide configuration as static state: storage paths, a Java properties ini file in
 * the app files directory, proxy flags, display size and battery level. initialize drives startup
 * in order: set paths, load the request config into ConfigLoader from an asset or a reflectively
 * created class, recopy asset files and overlay saved preferences, initialise CoreManager, read
 * the proxy settings and copy the proxy file, check the network, create the image cache directory
 * and create the proxy agent. readConfigValue and saveConfigValue reopen the ini file on every
 * call, so a saved value is seen by the next read. Path-building methods need initPaths, usually
 * through initialize, to have run first.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.iptvclient.android.androidsdk.core.CoreManager;
import com.talletia.iptvclient.android.androidsdk.log.BaseObject;
import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;
import com.talletia.iptvclient.android.androidsdk.log.PropertyStore;
import com.talletia.iptvclient.android.androidsdk.log.SharedPrefs;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class ConfigManager extends BaseObject {
    /**
     * App files directory with a trailing "/", so file names are appended directly; null until
     * initPaths, and getRequestConfigPath returns null while it is.
     */
    private static String configPath = null;

    /**
     * Points to "/zxct/" on external storage when it is mounted at initPaths time, otherwise to
     * the app files directory; it also ends in "/" for appending directory names.
     */
    private static String sdCardCachePath = null;

    /**
     * Read and written as a java.util.Properties-style key=value file by readConfigValue and
     * saveConfigValue.
     */
    private static String iniFileName = "iptvclientsys.ini";

    private static String homePagePrefName = "homePagePref";

    private static String requestConfigFileName = "requestconfig.xml";

    /**
     * Replaced by the ini's ProxyConfig value in readProxySettings when the proxy is enabled.
     */
    private static String proxyConfigFileName = "cbtproxy.xml";

    private static String exceptionsDirName = "exceptions";

    private static String logDirName = "logex";

    private static String imageCacheDirName = ".images";

    /**
     * Set to true only in readProxySettings; nothing in this class sets it back to false.
     */
    private static boolean proxyEnabled = false;

    /**
     * Parsed from the ini's ProxyType key during initialize; stays 0 if the proxy is disabled.
     */
    private static int proxyType = 0;

    private static int displayWidth = 0;

    private static int displayHeight = 0;

    /**
     * Raw "level" extra forwarded by BatteryReceiver, or -1 when the broadcast lacks it; 0 before
     * the first broadcast.
     */
    private static int batteryLevel = 0;

    private ConfigManager() {
    }

    // 把asset里面的copy到应用的存储目录中
    private static int copyAssetFile(final Context context, final String strFileDstPath, final String strFileSrcName) {
        // Returns 0 on success and -1 on any failure. The destination is strFileDstPath +
        // strFileSrcName, so the directory argument must end in "/"; an existing file there is
        // truncated and overwritten. The asset is copied in 1 KB chunks until read reports no more
        // bytes.
        int nRet = -1;
        OutputStream oFileStream = null;
        InputStream inputStreamConfig = null;
        // 读取资源文件和写入数据文件
        Logger.debug("ConfigMgr", "start copy config file. file name is " + strFileSrcName + ",strFileDstPath:" + strFileDstPath);

        try {
            inputStreamConfig = context.getAssets().open(strFileSrcName);
            if (null != inputStreamConfig) {
                oFileStream = new FileOutputStream(strFileDstPath + strFileSrcName);
                int nLength = -1;
                byte[] buffer = new byte[1024];
                while ((nLength = inputStreamConfig.read(buffer)) > 0) {
                    oFileStream.write(buffer, 0, nLength);
                }
                oFileStream.flush();
                nRet = 0;
            } else {
                Logger.warn("ConfigMgr", "inputStreamConfig is null!");
            }
        } catch (Exception e) {
            Logger.error("ConfigMgr", "copy config file error. file name is " + strFileSrcName);
        } finally {
            // Both streams are closed in finally so file handles are released even when the copy
            // fails; a close error is only logged and does not change the return value.
            try {
                if (null != oFileStream) {
                    oFileStream.close();
                }

                if (null != inputStreamConfig) {
                    inputStreamConfig.close();
                    inputStreamConfig = null;
                }
            } catch (Exception e) {
                Logger.error("ConfigMgr", "close config file error. file name is " + strFileSrcName);
            }
        }
        return nRet;
    }

    // 是否由外部存储
    private static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only or absent card makes initPaths fall back to
        // the internal files directory.
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    /*
     * 获取请求配置文件的存储路径
     */
    public static String getRequestConfigPath() {
        if (null == configPath) {
            return null;
        }
        return configPath + requestConfigFileName;
    }

    /*
     * 获取配置参数
     */
    public static String getConfigValue(final String strKey) {
        // Uses null as the default, so callers detect a missing key, a missing file or an
        // unreadable file by testing for null.
        return readConfigValue(strKey, null);
    }

    /**
     * Loads the whole ini file on each call and returns strDefValue when the key is null, the file
     * cannot be opened or parsed, or the key is absent; for example readConfigValue("ProxyConfig",
     * "cbtproxy.xml") gives the stored name only if the ini has that key.
     */
    public static String readConfigValue(final String strKey, final String strDefValue) {
        String strRet = strDefValue;
        if (null == strKey) {
            Logger.warn("ConfigMgr", "strKey is null!");
            return strRet;
        }

        Properties prop;
        BufferedInputStream inputStreamInfo = null;
        try {
            prop = new Properties();
            inputStreamInfo = new BufferedInputStream(new FileInputStream(configPath + iniFileName));
            prop.load(inputStreamInfo);
            String strVal = prop.getProperty(strKey);
            if (null != strVal) {
                strRet = strVal;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != inputStreamInfo) {
                    inputStreamInfo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return strRet;
    }

    public static void setBatteryLevel(final int batteryLevelNew) {
        // Stores the value unchanged; no range check is applied.
        Logger.info("ConfigMgr", "set Battery Level： " + batteryLevelNew);
        ConfigManager.batteryLevel = batteryLevelNew;
    }

    public static void setMaxDisplaySize(final int iMaxWidth, final int iMaxHeight) {
        // Only forwards to DisplayHelper; displayWidth and displayHeight are set separately
        // through setDisplayMetrics.
        Logger.info("ConfigMgr", "iMaxWidth=" + iMaxWidth + ",iMaxHeight=" + iMaxHeight);
        DisplayHelper.setMaxSize(iMaxWidth, iMaxHeight);
    }

    public static void initPaths(final Context ctx) {
        // A null context leaves both paths unchanged, so later path concatenation still sees the
        // previous values or null.
        if (null == ctx) {
            Logger.warn("ConfigMgr", "ctx is null!");
            return;
        }
        if (isExternalStorageMounted()) {
            sdCardCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zxct/";
        } else {
            sdCardCachePath = ctx.getFilesDir().getAbsolutePath() + "/";
        }
        Logger.info("ConfigMgr", "mstrSDCardCachePath=" + sdCardCachePath);

        // 配置文件路径
        configPath = ctx.getFilesDir().getAbsolutePath() + "/";
        Logger.info("ConfigMgr", "mstrConfigPath=" + configPath);
    }

    public static void setNetworkType(final LogLevel networkTypeNew) {
        // The value goes to Logger.setLogLevel; this class keeps no copy of it.
        Logger.info("ConfigMgr", "typeNew=" + networkTypeNew);
        Logger.setLogLevel(networkTypeNew);
        onConfigChanged();
    }

    public static int initialize(final Context ctx) {
        // Return codes: 2 for a null context, -2 when config or proxy file copying fails, -4 when
        // the image cache directory cannot be made, -5 when the proxy agent cannot be set up, and
        // 0 on success.
        if (null == ctx) {
            Logger.error("ConfigMgr", "ctx is null!");
            return 2;
        }
        // 初始化路径信息
        initPaths(ctx);

        try {
            // An asset named requestconfig.xml is preferred; only an IOException from opening it
            // leads to the class-based fallback below.
            InputStream inputStream = ctx.getAssets().open(requestConfigFileName);
            ConfigLoader.getInstance().loadConfig(inputStream);
        } catch (IOException e1) {
            e1.printStackTrace();
            // 资源中没有请求配置文件时，通过配置的类获取
            String strRequestConfigClassName = getConfigValue("RequestConfigClass");
            if (strRequestConfigClassName == null) {
                strRequestConfigClassName = "com.talletia.androidsdk.iptvclient.config.RequestConfigDefaultClass";
            }

            try {
                // The named class needs a public no-argument constructor and must itself declare
                // getXMLStream, since getDeclaredMethod skips inherited methods; its result is
                // cast to InputStream. The listed reflection failures are only printed and startup
                // goes on without a request config.
                Class<?> clazz = Class.forName(strRequestConfigClassName);
                Class<?> abstractClazz = Class.forName("com.talletia.androidsdk.iptvclient.b.b");
                // The named class is used only if it is assignable to
                // com.talletia.androidsdk.iptvclient.b.b. Otherwise no request config is loaded and
                // startup continues.
                if (abstractClazz.isAssignableFrom(clazz)) {
                    Object object = clazz.newInstance();
                    Method m = clazz.getDeclaredMethod("getXMLStream");
                    Object obj = m.invoke(object);
                    ConfigLoader.getInstance().loadConfig((InputStream) obj);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // 检查配置文件，更新配置文件
        if (0 != checkConfigFiles(ctx)) {
            Logger.error("ConfigMgr", "check config file error!");
            return -2;
        }
        // 读取代理设置相关信息
        CoreManager.getInstance().init();
        readProxySettings(ctx);

        if (proxyEnabled) {
            if (0 != copyProxyConfigFile(ctx)) {
                Logger.error("ConfigMgr", "check config file error!");
                return -2;
            }
        }

        // 检查网络
        if (0 != checkNetwork(ctx)) {
            Logger.error("ConfigMgr", "check network error!");
        }

        // 创建图片缓存目录
        if (0 != createImageCacheDir()) {
            Logger.error("ConfigMgr", "init image cache path error!");
            return -4;
        }
        // 初始化代理
        if (proxyEnabled) {
            // Success needs ProxyType to be present and to parse as an int: "1" gives proxyType 1
            // and AgentFactory.createAgent(1).init(ctx), while a missing or non-numeric value
            // returns -5. Exceptions other than NumberFormatException from agent creation are not
            // caught here.
            boolean bProxySuc = false;
            String strProxyType = getConfigValue("ProxyType");
            if (null != strProxyType) {
                try {
                    proxyType = Integer.parseInt(strProxyType);
                    AgentFactory.createAgent(proxyType).init(ctx);
                    bProxySuc = true;
                } catch (NumberFormatException e) {
                }
            }
            if (!bProxySuc) {
                Logger.error("ConfigMgr", "init proxy failed!");
                return -5;
            }
        }
        return 0;
    }

    /*
     * 获取SD路径
     */
    public static String getSdCardCachePath() {
        return sdCardCachePath;

    }

    /*
     * 设置显示尺寸
     */
    public static void setDisplayMetrics(final int displayWidth, final int displayHeight) {
        Logger.info("ConfigMgr", "set Display Metrics： " + displayWidth + " * " + displayHeight);
        // Stored only for getDisplayWidth and getDisplayHeight, which return 0 until this is
        // called.
        ConfigManager.displayWidth = displayWidth;
        ConfigManager.displayHeight = displayHeight;
    }

    /**
     * 保存配置参数。
     */
    public static void saveConfigValue(final String strKey, final String strVal) {
        // Read-modify-write of the whole ini file: it must already exist, since a missing file
        // returns without creating one. All keys are loaded into a PropertyStore, the key is added
        // through putIfNotEmpty, and the full set is written back.
        if (StringUtils.isEmpty(strKey)) {
            Logger.error("ConfigMgr", "strKey is empty!");
            return;
        }

        FileInputStream inputStreamInfo = null;
        try {
            inputStreamInfo = new FileInputStream(configPath + iniFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        PropertyStore prop = new PropertyStore();
        try {
            prop.load(new BufferedInputStream(inputStreamInfo));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                inputStreamInfo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Logger.debug("ConfigMgr", strKey + "=" + strVal);
        prop.putIfNotEmpty(strKey, strVal);

        FileOutputStream outputStream = null;
        try {
            // Opening for output truncates the file before store writes every loaded key back.
            outputStream = new FileOutputStream(configPath + iniFileName);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }

        try {
            prop.store(outputStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     * 检查配置文件，更新配置文件
     */
    private static int checkConfigFiles(final Context context) {
        // 解压请求配置文件
        String strConfigFile = configPath + requestConfigFileName;
        // Deletes and recopies requestconfig.xml and the ini from assets on every start, so
        // earlier edits made through saveConfigValue are discarded. HomePage and LoginMode are
        // then reapplied from the "homePagePref" shared preferences. Copy failures are only
        // logged, and the method returns 0 in every path.
        Logger.warn("ConfigMgr", "strConfigFile:" + strConfigFile);
        File file = new File(strConfigFile);
        if (file.exists()) {
            file.delete();
        }
        if (-1 == copyAssetFile(context, configPath, requestConfigFileName)) {
            Logger.warn("ConfigMgr", "Failed to copy config file to:" + requestConfigFileName);
        }

        // 解压ini配置文件
        strConfigFile = configPath + iniFileName;
        file = new File(strConfigFile);
        if (file.exists()) {
            file.delete();
        }
        if (-1 == copyAssetFile(context, configPath, iniFileName)) {
            Logger.warn("ConfigMgr", "Failed to copy ini file to:" + strConfigFile);
        }

        String strEgpPref;
        String strLoginMode;

        // 使用SharedPreferences更新ini文件
        SharedPrefs setting = new SharedPrefs(context, homePagePrefName);
        // 网页地址相关
        strEgpPref = setting.getString("strEgpShared", " ");
        Logger.error("ConfigMgr", "strEgpPref" + strEgpPref);
        // A single space is the default passed to getString, so it marks "not stored"; any other
        // stored value is written into the ini.
        if (!" ".equals(strEgpPref)) {
            saveConfigValue("HomePage", strEgpPref);
        }
        // 登录方式
        strLoginMode = setting.getString("strLoginMode", " ");
        Logger.error("ConfigMgr", "strLoginMode" + strLoginMode);
        if (!" ".equals(strLoginMode)) {
            saveConfigValue("LoginMode", strLoginMode);
        }
        return 0;
    }

    /*
     * 当配置更改时触发的事件
     */
    private static void onConfigChanged() {
    }

    /*
     * 获取代理设置
     */
    public static boolean isProxyEnabled() {
        return proxyEnabled;
    }

    /*
     * 获取代理类型
     */
    public static int getProxyType() {
        return proxyType;
    }

    /**
     * 将代理配置文件复制到配置目录中
     */
    private static int copyProxyConfigFile(final Context context) {
        // Returns 0 when the proxy is disabled or the copy succeeds, and -1 only when
        // copyAssetFile fails; the old file is deleted first so the asset version always replaces
        // it.
        int nRet = -1;
        if (proxyEnabled) {
            String strConfigFile = configPath + "/" + proxyConfigFileName;
            Logger.debug("ConfigMgr", "strProxyConfigFile:" + strConfigFile);
            File file = new File(strConfigFile);
            if (file.exists()) {
                file.delete();
            }
            if (-1 == copyAssetFile(context, configPath, proxyConfigFileName)) {
                Logger.warn("ConfigMgr", "Failed to copy proxy file to:" + strConfigFile);
                return nRet;
            }
        }
        nRet = 0;
        return nRet;
    }

    /**
     * 检查网络
     */
    private static int checkNetwork(final Context context) {
        NetworkChecker checker = new NetworkChecker();

        // A state of -1 is logged as unavailable, but the method still returns 0.
        if (checker.getNetworkState((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)) == -1) {
            Logger.error("ConfigMgr", "Network is not available");
        }
        return 0;
    }

    /**
     * 异常日志所在的目录
     */
    public static String getExceptionsPath() {
        // Creates the directory on each call if absent; the mkdirs result is not checked, so the
        // path is returned even if creation failed.
        String strFilePath = sdCardCachePath + exceptionsDirName + "/";
        Logger.info("ConfigMgr", "strFilePath=" + strFilePath);
        File file = new File(strFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return strFilePath;
    }

    /**
     * 保存日志所在的目录
     */
    public static String getLogPath() {
        // Same on-demand creation as getExceptionsPath, under the "logex" directory of
        // sdCardCachePath.
        String strFilePath = sdCardCachePath + logDirName + "/";
        File file = new File(strFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return strFilePath;
    }

    /**
     * 获取代理相关信息
     */
    private static void readProxySettings(final Context context) {
        String strProxyEnable = getConfigValue("ProxyEnable");
        Logger.debug("ConfigMgr", "strProxyEnable:" + strProxyEnable);

        // Any present value other than "0" enables the proxy: "1" or "yes" enables it, while "0"
        // or a missing key leaves it as it was.
        if ((strProxyEnable != null) && (!"0".equals(strProxyEnable))) {
            proxyEnabled = true;
        }

        if (proxyEnabled) {
            // The current file name is the default, so without a ProxyConfig key "cbtproxy.xml" is
            // kept.
            proxyConfigFileName = readConfigValue("ProxyConfig", proxyConfigFileName);
            Logger.debug("ConfigMgr", "ProxyFile:" + proxyConfigFileName);
        }
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }

    private static int createImageCacheDir() {
        // No "/" is added between the parts, which relies on sdCardCachePath ending in "/".
        String strImageCachePath = sdCardCachePath + imageCacheDirName;
        Logger.warn("ConfigMgr", "strImageCachePath:" + strImageCachePath);
        File file = new File(strImageCachePath);
        // The isDirectory check treats a directory created elsewhere between the exists and mkdirs
        // calls as success; -1 is returned only if no directory is present afterwards.
        if (!file.exists() && !file.mkdirs() && !file.isDirectory()) {
            Logger.warn("ConfigMgr", "Failed to create image cache dir:" + strImageCachePath);
            return -1;
        }
        return 0;
    }

}
