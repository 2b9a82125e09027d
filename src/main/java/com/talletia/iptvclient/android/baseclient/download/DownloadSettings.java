/*
 * Holds the download module's settings in one process-wide instance, loaded by init from app
 * config values and a private SharedPreferences file. init must run first: it decides whether the
 * module is on and, only then, sets the context and prefs that the persisting setters and
 * setStorePathType rely on. Each persisting setter updates its field and commits the value at
 * once, so the same value is read back on the next start. Changing the store path type also
 * creates the matching directory and passes its path to DownloadTaskMgr.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

public class DownloadSettings {
   
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static DownloadSettings instance = new DownloadSettings();
    private final String prefsName = "DownloadSettings";
    /**
     * Assigned only in init when the module switch is on; saveInt, saveString, loadInt and
     * loadString all need it set.
     */
    private SharedPreferences prefs;
    private Context context;
    /**
     * Keys inside the prefs file; storePathKey holds the path type number, not the path itself.
     */
    private final String premitNetKey="premitNet";
    private final String premitWifiKey="premitWifi";
    private final String premitAutoKey="premitAuto";
    private final String storePathKey="storePath";
    private final String drmIpKey="drmIP";
    private final String drmPortKey="drmPort";
    private final String drmCompanyKey="drmCompany";
    private final String premitWifiOnlyKey="premitWifiOnly";
    // 配置值
    private Boolean moduleEnabled=false; //模块总开关
    /**
     * These defaults hold only until init overwrites them, and init's first-run values can differ:
     * wifiPermit starts at 1 here but init sets 0 when nothing is stored.
     */
    private int netPermit=1; //是否允许非wifi下载
    private int wifiPermit=1; //是否允许wifi下载
    private int wifiOnlyPermit=1; //只允许wifi环境下下载
    private int autoPermit=1; //是否自动下载
    private int storePathType=1; //下载存放位置类型
    private String storePath=""; //实际下载存放的路径
    private String cachePath=""; //实际缓存的路径
    private String drmIp; //drm服务器IP
    private int drmPort=0; //drm服务器端口
    private String drmCompany; //drm厂商
    private int minimumSpace=0; //最小空间
    private Boolean allowGuestDownload=false; //是否允许Guest用户下载
    private Boolean playing=false; //当前是否正在播放
    private Boolean guestDownloadConfig=false; //是否允许Guest用户下载（配置值）
    private int proxyLogLevel=2;

    private DownloadSettings() {

    }

    public static DownloadSettings getInstance() {
        return instance;
    }

    private void saveInt(String name,int value) {
        // commit writes synchronously on the calling thread before returning; each call opens and
        // commits its own editor.
        prefs.edit().putInt(name, value).commit();
    }

    private void saveString(String name,String value) {
        prefs.edit().putString(name, value).commit();
    }

    private void setModuleEnabled(Boolean isOn){
        moduleEnabled=isOn;
    }

    /**
     * Keeps the field, the directory on disk and DownloadTaskMgr's path in step; the directory is
     * made before the task manager is told.
     */
    private void  applyStorePath(String newPath) {
        storePath=newPath;
        StorageUtil.ensureDir(newPath);
        DownloadTaskMgr.getInstance().updateStorePath(newPath);
    }

    private int loadInt(String name){
        // 2 is the value returned for a missing key and serves as the never-saved marker in init
        // and setDrmPort, so a stored 2 reads the same as no value.
        return prefs.getInt(name, 2);
    }

    private String loadString(String name){
        // An empty string is returned for a missing key; setDrmIp and setDrmCompany treat it as
        // the cue to fall back to the config file.
        return prefs.getString(name, "");
    }

    public void setNetPermit(int netPermit) {
        this.netPermit = netPermit;
        saveInt(premitNetKey, netPermit);
    }

    public void init(Context context) {
        // Only exactly "on" enables the module; anything else, including a missing key, leaves it
        // off and skips every other step.
        String DownloadModuleSwith = ConfigManager.readConfigValue("DownloadModuleSwith", "off");
        if ("on".equals(DownloadModuleSwith)) {
            setModuleEnabled(true);
            this.context = context;
            // context and prefs must be set before any load or setter below, since
            // setStorePathType needs context and every save needs prefs.
            prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Each setting follows one pattern: a stored value is reused, otherwise the first-run
            // default is applied; on a fresh install loadInt returns 2, netPermit becomes 1 and
            // that 1 is committed, so the next start reads 1.
            int value=loadInt(premitNetKey);
            if (value!=2) {
                setNetPermit(value);
            }
            else {
                setNetPermit(1);
            }
            value=loadInt(premitWifiKey);
            if (value!=2) {
                setWifiPermit(value);
            }
            else {
                setWifiPermit(0);
            }
            int tempwifiOnly = loadInt(premitWifiOnlyKey);
            if (tempwifiOnly != 2) {
                setWifiOnlyPermit(tempwifiOnly);
            } else {
                setWifiOnlyPermit(0);
            }
            value=loadInt(premitAutoKey);
            if (value!=2) {
                setAutoPermit(value);
            }
            else {
                setAutoPermit(0);
            }
            // Runs after context is set because the type is turned into a directory through
            // StorageUtil.getDownloadDir, then applied by applyStorePath.
            value=loadInt(storePathKey);
            if (value!=2) {
                setStorePathType(value);
            }
            else {
                setStorePathType(1);
            }

            setCachePath(StorageUtil.getDrmKeyDir(this.context));
            setDrmIp(loadString(drmIpKey));
            // Passes the raw stored value, including the 2 marker, so setDrmPort can choose the
            // config fallback.
            setDrmPort(loadInt(drmPortKey));
            setDrmCompany(loadString(drmCompanyKey));
            // Integer.parseInt is not guarded here, so a non-numeric DownloadMinimumSpace or
            // DownloadProxyLogLevel throws NumberFormatException out of init after the earlier
            // settings were already applied and saved.
            setMinimumSpace(Integer.parseInt(ConfigManager.readConfigValue("DownloadMinimumSpace", "100")));
            setProxyLogLevel(Integer.parseInt(ConfigManager.readConfigValue("DownloadProxyLogLevel", "2")));
            // Only the exact lowercase "true" sets the guest config flag; allowGuestDownload is
            // left as it is and changes only through its own setter.
            String temp = ConfigManager.readConfigValue("AllowGuestDownload", "false");
            if (temp.equals("true")) {
                setGuestDownloadConfig(true);
            } else {
                setGuestDownloadConfig(false);
            }
        }
        else{
            setModuleEnabled(false);
        }
    }

    public void setAllowGuestDownload(Boolean allowGuestDownload) {
        this.allowGuestDownload = allowGuestDownload;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
        StorageUtil.ensureDir(cachePath);
    }

    public Boolean getModuleEnabled() {
        return moduleEnabled;
    }

    public void setWifiPermit(int wifiPermit) {
        this.wifiPermit = wifiPermit;
        saveInt(premitWifiKey, wifiPermit);
    }

    public void setPlaying(Boolean playing) {
        // Only records and logs the flag; nothing in this class reacts to it.
        Logger.info("DownloadModule","set playing is "+playing);
        this.playing = playing;
    }

    public void setDrmIp(String drmIp) {
        // An empty value, as loadString returns for a never-saved key, pulls DrmServerIP from the
        // config; whichever value is chosen is saved, so later starts use the stored copy.
        if("".equals(drmIp))
        {
            Logger.info("DownloadModule", "get Drm IP from iptvclientsys.ini");
            this.drmIp = ConfigManager.readConfigValue("DrmServerIP", "");
        }
        else
        {
            Logger.info("DownloadModule", "get Drm IP from portal.properties");
            this.drmIp=drmIp;
           
        }
        saveString(drmIpKey, this.drmIp);

    }

    public int getNetPermit() {
        return netPermit;
    }

    public void setWifiOnlyPermit(int wifiOnlyPermit) {
        this.wifiOnlyPermit = wifiOnlyPermit;
        saveInt(premitWifiOnlyKey, wifiOnlyPermit);
    }

    public void setGuestDownloadConfig(Boolean guestDownloadConfig) {
        this.guestDownloadConfig = guestDownloadConfig;
    }

    public void setDrmCompany(String drmCompany) {
        // Same fallback as setDrmIp, using the DrmCompany config key.
        if("".equals(drmCompany))
        {
            Logger.info("DownloadModule","get Drm Company from iptvclientsys.ini");
            this.drmCompany = ConfigManager.readConfigValue("DrmCompany", "");
        }
        else
        {
            Logger.info("DownloadModule","get Drm Company from portal.properties");
            this.drmCompany = drmCompany;
        }
        saveString(drmCompanyKey, this.drmCompany);

    }

    public int getWifiPermit() {
        return wifiPermit;
    }

    public void setAutoPermit(int autoPermit) {
        this.autoPermit = autoPermit;
        saveInt(premitAutoKey,autoPermit);
    }

    public int getWifiOnlyPermit() {
        return wifiOnlyPermit;
    }

    public void setStorePathType(int storePathType) {
        this.storePathType = storePathType;
        saveInt(storePathKey, storePathType);
        applyStorePath(StorageUtil.getDownloadDir(context, storePathType));
    }

    public int getAutoPermit() {
        return autoPermit;
    }

    public void setDrmPort(int drmPort) {
        if(drmPort==2)//2表示未保存过端口，使用iptvclientsys.ini中的默认值
        {
            Logger.info("DownloadModule","get Drm Port from iptvclientsys.ini");
            // Falls back to 80 both when DrmServerPort is absent and when it is not a number; the
            // result is saved either way, so the marker 2 is not stored unless the config itself
            // gives 2.
            try {
                this.drmPort = Integer.parseInt(ConfigManager.readConfigValue("DrmServerPort", "80"));
            }
            catch(Exception e) {
                this.drmPort=80;
            }
        }
        else
        {
            Logger.info("DownloadModule","get Drm Port from portal.properties");
            this.drmPort = drmPort;
        }
        saveInt(drmPortKey,this.drmPort);

    }

    public int getStorePathType() {
        return storePathType;
    }

    public void setMinimumSpace(int minimumSpace) {
        this.minimumSpace = minimumSpace;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setProxyLogLevel(int proxyLogLevel) {
        this.proxyLogLevel = proxyLogLevel;
    }

    public String getCachePath() {
        return cachePath;
    }

    public String getDrmIp() {
        return drmIp;
    }

    public int getDrmPort() {
        return drmPort;
    }

    public String getDrmCompany() {
        return drmCompany;
    }

    public int getMinimumSpace() {
        return minimumSpace;
    }

    public Boolean getAllowGuestDownload() {
        return allowGuestDownload;
    }

    public Boolean getPlaying() {
        return playing;
    }

   
}
