/*
 * Builds a full-screen settings popup that shows values from an ini-style properties file and lets
 * the user switch several on/off flags. The constructor inflates the layout, then binds and scales
 * each control. It then loads the file into the config map and the string fields, with the copy in
 * the app's files directory taking precedence over the bundled asset. Finally it fills the
 * controls and attaches listeners. Showing is deferred: startDelayedShow starts a
 * DelayedShowThread, which later messages the PopupHandler, and the handler shows the window over
 * rootView and calls populateViews again. The listener classes hold this instance and read or
 * write its package-private fields, such as dlnaFlag (the raw file value) and dlnaValue (the
 * current 0/1 choice).
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SharedPrefs;
import com.talletia.iptvclient.android.androidsdk.ui.BasePopupWindow;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.loadweb.AppFlags;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ConfigPopup 
{
	/**
	 * Store name passed to SharedPrefs when the constructor opens prefs.
	 */
	private static String prefsName = "homePagePref";
	SharedPrefs prefs = null;
	BasePopupWindow popupWindow; 
    private View popupView;
    Context context;
	View rootView;
	/**
	 * Key/value pairs parsed from the config file by loadConfig; the string fields below are
	 * copied out of it by key.
	 */
	Map<String, String> config = null;
	EditText epgAddressEdit;
	EditText upgradeAddressEdit;
	EditText epgTimeoutEdit;
	private RadioGroup logLevelGroup;
	private RadioButton errorRadio;
	private RadioButton debugRadio;
	private RadioGroup uiDemoGroup;
	private RadioButton uiStartRadio;
	private RadioButton uiStopRadio;
    private Button okButton;
    private Button cancelButton;
    private Button catchLogStartButton;
    private Button catchLogStopButton;
    private Button uploadLogButton;
    /**
     * Value of the UpgradeServerIpPort key, shown in upgradeAddressEdit.
     */
    private String upgradeServer;
    /**
     * Value of the RequestTimeout key, shown in epgTimeoutEdit.
     */
    private String requestTimeout;
    
    //dlna config items
    EditText dlnaOpEdit;
    CheckBox dlnaCheck;
    CheckBox dlnaDevCheck;
    CheckBox dividedCheck;
    CheckBox hc100Check;
    /**
     * Raw strings read from the config file for the four checkbox settings; each is null when its
     * key is absent.
     */
    String dlnaFlag;
    String dlnaDevFlag;
    String divideFlag;
    String hc100Flag;
    /**
     * Raw DlnaOPFlag value, shown as free text in dlnaOpEdit rather than as a checkbox.
     */
    String dlnaOpFlag;
    /**
     * Current 0/1 choice for each checkbox. populateViews sets it only when the matching flag is
     * exactly "0" or "1", and each click on the checkbox flips it in the toggle listener.
     */
    String dlnaValue;
    String dlnaDevValue;
    String dividedValue;
    String hc100Value;
    
    
    /**
     * Value of the HomePage key, shown in epgAddressEdit.
     */
    String homePageUrl;
    /**
     * Looked up first in the app's files directory and otherwise opened from the APK assets under
     * the same name.
     */
    static String configFileName = "iptvclientsys.ini";
    static String sharedPrefName = "strEgpShared";
    /**
     * Absolute path of the app's files directory, filled in by loadConfig.
     */
    String filesDirPath;
    /**
     * Created during field initialization, so the no-argument Handler binds to the looper of
     * whichever thread constructs this popup. DelayedShowThread posts to it so that the window is
     * shown on that thread.
     */
    Handler messageHandler = new PopupHandler(this);	
	/**
	 * Copied from AppFlags.debugEnabled in loadConfig, not read from the file.
	 */
	boolean uiDemoFlag;
	/**
	 * Starts at ERROR, but loadConfig replaces it with the logger's current level.
	 */
	LogLevel defaultLogLevel = LogLevel.TYPE_LOG_LEVEL_ERROR;
	/**
	 * Set from defaultLogLevel by populateViews.
	 */
	LogLevel currentLogLevel;
	boolean uiDemoActive;

    /**
     * Emits one key=value line per entry in HashMap iteration order, so line order is not stable.
     * For example, {HomePage=x} gives "HomePage=x\n", and an empty map gives "". A null value is
     * appended as the text "null".
     */
    String toConfigString(Map<String,String> properties)
    {
    	StringBuilder result = new StringBuilder();
    	String property;
    	for(String key:properties.keySet())
    	{
    		property  = properties.get(key);
    		result.append(key).append("=").append(property).append("\n");
    	}
    	return result.toString();
    }
	
	/**
	 * Order matters: initPopup must inflate popupView before bindViews looks up controls, and
	 * loadConfig must fill the fields before populateViews reads them. Listeners come last, so the
	 * setChecked calls here do not reach them.
	 */
	public ConfigPopup(Context context, View v)
	{
		this.context = context;
		this.rootView = v;
		prefs = new SharedPrefs(context, prefsName);
		initPopup();
	    bindViews();
	    loadConfig();
	    populateViews();
	    setListeners();
	}

	private Map<String,String> loadProperties(InputStream inputStream) 
	{	
		// Stays null only when the stream is null. Otherwise it becomes a map, empty or partly
		// filled if parsing fails.
		Map<String,String> result = null;
		if(null != inputStream)
		{
			String propertyName = null;
			try 
			{
				result = new HashMap<String,String>();				
				Properties p = new Properties();			
				BufferedInputStream bis = new BufferedInputStream(inputStream);
				p.load(bis);
				Iterator<Object> iterator = p.keySet().iterator();    
			    while(iterator.hasNext())
			    {    
			    	// Properties.load stores only String keys and values, so both casts hold. The
			    	// name is kept so the error log can report the last key copied.
			    	propertyName = (String)iterator.next();
			        result.put(propertyName, (String)p.get(propertyName));

			    } // end while
			    inputStream.close();
			} 
			catch (Exception e) 
			{
			    Logger.error("ConfigurePopupWindow", "read property from configure file error. property name is " + propertyName);
		    }		
			finally //must close inputstream.
			{
				// Closes the stream even when load throws; on success it was already closed once
				// above.
				if(null != inputStream)
				{
					try 
					{
						inputStream.close();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
	    } // end if
	    else
	    {
	        Logger.warn("ConfigurePopupWindow","inputStream is null");
	    }
		
		return result;
	}
	
	/**
	 * 监听编辑区域输入 通过特定命令 实现加载一些功能
	 * @param context
	 * @param editText 编辑控件
	 */
	public static void attachCommandWatcher(final Context context, final EditText editText) {
		// The watcher keeps the context and this field, so each command typed into editText is
		// acted on, and the field is later used as the popup's root view.
		editText.addTextChangedListener(new HiddenCommandWatcher(context, editText));
	}

    /**
     * Set the log level of the logger.
     */
    void applyLogLevel(LogLevel logLevel)
    {
        // Only ERROR, WARNING and DEBUG are mapped; any other value, including null, leaves the
        // logger's level unchanged.
        if(LogLevel.TYPE_LOG_LEVEL_ERROR==logLevel)
        {
            Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_ERROR);
            Logger.info("ConfigurePopupWindow", "Log level set to ERROR.");
        }
        else if(LogLevel.TYPE_LOG_LEVEL_WARNING==logLevel)
        {
            Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_WARNING);	
            Logger.info("ConfigurePopupWindow", "Log level set to WARN.");
        }
        else if(LogLevel.TYPE_LOG_LEVEL_DEBUG==logLevel)
        {
            Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_DEBUG);	
            Logger.info("ConfigurePopupWindow", "Log level set to DEBUG.");
        }        
        
    }	
   
    /**
     * Write config information
     * @param filePath Specify the directory of the config file.
     * @param fileName Name of the config file.
     * @param commandContent Content to write.
     * @return true on success, false otherwise.
     */
    final boolean writeConfigFile(String filePath, String fileName, String commandContent)
    {
        // Stays true unless creating, writing or closing the writer throws.
        boolean success = true;
        // The path is the directory and name joined with "/", so filePath should not end in a
        // separator.
        File configFile = new File(filePath + "/" + fileName);
        if(configFile.exists()) 
        {
            // The result of delete is ignored; FileWriter then creates the file afresh.
            configFile.delete();
        }
      
        FileWriter fWriter = null;
        try 
        {
            // FileWriter encodes with the platform default charset.
            fWriter = new FileWriter(filePath + "/" + fileName);                
            fWriter.write(commandContent);
            fWriter.flush();
            fWriter.close();
        } // end try 
        catch (Exception e) 
        {
            Logger.error("ConfigurePopupWindow", "write config file error. file name is " + fileName);
            success = false;   
        }
        finally
        {
            if (fWriter != null)
            {
                try
                {
                    fWriter.close();
                } 
                catch (IOException e) 
                {
                    e.printStackTrace();
                }                        
            } // end if
        } // end finally   
        return success;
    }
	
	private void initPopup() 
	{
		// Inflates with the application context and no parent, then wraps the view in a popup that
		// fills the screen in both directions.
		popupView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.popupwindow_configure, null);
		popupWindow = new BasePopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
	    popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	

    private void bindViews() 
	{
		// Each control is found in popupView and passed to DisplayHelper.adaptView. The label
		// TextViews at the end are only adapted and not kept in fields.
		catchLogStartButton = (Button) popupView.findViewById(R.id.catch_log_start);
		DisplayHelper.adaptView(catchLogStartButton);
		catchLogStopButton = (Button) popupView.findViewById(R.id.catch_log_stop);
		DisplayHelper.adaptView(catchLogStopButton);
		uploadLogButton = (Button) popupView.findViewById(R.id.upload_debug_log);
		DisplayHelper.adaptView(uploadLogButton);
        okButton = (Button) popupView.findViewById(R.id.popupwindow_btn_ok);
        DisplayHelper.adaptView(okButton);
        cancelButton = (Button) popupView.findViewById(R.id.popupwindow_btn_cancel);
        DisplayHelper.adaptView(cancelButton);
        epgAddressEdit = (EditText) popupView.findViewById(R.id.popupwindow_configure_epg_addressedit);
        DisplayHelper.adaptView(epgAddressEdit);
        upgradeAddressEdit = (EditText) popupView.findViewById(R.id.popupwindow_configure_upgrade_addredit);
        DisplayHelper.adaptView(upgradeAddressEdit);
        epgTimeoutEdit = (EditText) popupView.findViewById(R.id.popupwindow_configure_epg_timeoutedit);
        DisplayHelper.adaptView(epgTimeoutEdit);
		dlnaOpEdit = (EditText)popupView.findViewById(R.id.cb_dlna_op);
        DisplayHelper.adaptView(dlnaOpEdit);
        dlnaCheck = (CheckBox)popupView.findViewById(R.id.cb_dlna);
        DisplayHelper.adaptView(dlnaCheck);
        dlnaDevCheck = (CheckBox)popupView.findViewById(R.id.cb_dlna_dev);
        DisplayHelper.adaptView(dlnaDevCheck);
        dividedCheck = (CheckBox)popupView.findViewById(R.id.cb_divided);
        DisplayHelper.adaptView(dividedCheck);
        hc100Check = (CheckBox)popupView.findViewById(R.id.cb_hc100);
        DisplayHelper.adaptView(hc100Check);
		logLevelGroup = (RadioGroup)popupView.findViewById(R.id.popupwindow_configure_log_level_radiogroup);
        DisplayHelper.adaptView(logLevelGroup);
		errorRadio = (RadioButton)popupView.findViewById(R.id.popupwindow_configure_log_level_radiobutton_er);
        DisplayHelper.adaptView(errorRadio);
		debugRadio = (RadioButton)popupView.findViewById(R.id.popupwindow_configure_log_level_radiobutton_db);
        DisplayHelper.adaptView(debugRadio);
		uiDemoGroup = (RadioGroup)popupView.findViewById(R.id.popupwindow_configure_ui_demo_version_radiogroup);
        DisplayHelper.adaptView(uiDemoGroup);
        uiStartRadio = (RadioButton)popupView.findViewById(R.id.popupwindow_configure_ui_demo_version_radiobutton_start);
        DisplayHelper.adaptView(uiStartRadio);
        uiStopRadio = (RadioButton)popupView.findViewById(R.id.popupwindow_configure_ui_demo_version_radiobutton_stop);
        DisplayHelper.adaptView(uiStopRadio);
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.popupwindow_configure_epg_addresstxt));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.popupwindow_configure_epg_timeouttxt));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.popupwindow_configure_log_level_txt));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.popupwindow_configure_ui_mode_txt));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.text_dlan_flag));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.text_dlan_devflag));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.text_dlan_opflag));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.text_divided));
		DisplayHelper.adaptView((TextView)popupView.findViewById(R.id.text_hc100));
	}


    /**
     * Load config information.
     */
    final void loadConfig()
    {
        InputStream inputStream = null; 
        // Reset on every call, so values from an earlier load do not survive.
        config = new HashMap<String,String>();  
        
        // Kept in a field so other code can write back to the same directory.
        filesDirPath = context.getFilesDir().getAbsolutePath();
        File configFile = new File(filesDirPath + "/" + configFileName);
        // A file saved in the files directory overrides the bundled asset of the same name.
        if(configFile.exists())
        {
            try 
            {
                // If opening fails, inputStream stays null and loadProperties returns null.
                inputStream = new FileInputStream(configFile);
            } // end try 
            catch (FileNotFoundException e) 
            {
                e.printStackTrace();
            } // end catch   
            
            config = loadProperties(inputStream);
            homePageUrl = config.get("HomePage");	        
            upgradeServer = config.get("UpgradeServerIpPort");
            requestTimeout = config.get("RequestTimeout");	     
            // The log level and UI demo flag come from the Logger and AppFlags state, not from the
            // file.
            defaultLogLevel = Logger.getLogLevel();
            uiDemoFlag = AppFlags.debugEnabled;       
            //read dlna config item value
            dlnaFlag = config.get("DlnaFlag");
            dlnaDevFlag = config.get("DlnaDevFlag");
            dlnaOpFlag = config.get("DlnaOPFlag");
            divideFlag = config.get("IsDividePlat"); 
            hc100Flag = config.get("isJiangSuHC100");
            
        } // end if
        else
        {
            try 
            {
                AssetManager assetManager = context.getAssets();
                // Fallback to the bundled asset when no saved copy exists in the files directory.
                inputStream = assetManager.open(configFileName);
            } 
            catch (IOException e) 
            {
                e.printStackTrace();
            }   
            
            config = loadProperties(inputStream);
            homePageUrl = config.get("HomePage");	        
            upgradeServer = config.get("UpgradeServerIpPort");
            requestTimeout = config.get("RequestTimeout");
            defaultLogLevel = Logger.getLogLevel();
            uiDemoFlag = AppFlags.debugEnabled;      
            //read dlna config item 
            dlnaFlag = config.get("DlnaFlag");
            dlnaDevFlag = config.get("DlnaDevFlag");
            dlnaOpFlag = config.get("DlnaOPFlag");
            divideFlag = config.get("IsDividePlat");
            hc100Flag = config.get("isJiangSuHC100");
 
        }  // end else     
        
        // loadProperties has normally closed the stream already; this covers the null check and
        // any stream it did not close.
        if(null != inputStream)
        {
            try 
            {
                inputStream.close();
            } 
            catch (IOException e) 
            {
                e.printStackTrace();
            }
        } // end if        
    }  
    
    final void populateViews()
	{
		// Show the EPG url in form
	    epgAddressEdit.setText(homePageUrl);
	    // Moves the cursor to the end of the text. TextView treats a null text as empty, so a
	    // missing key shows a blank field.
	    epgAddressEdit.setSelection(epgAddressEdit.length());
	    epgAddressEdit.setFocusable(true);
		
		// Show the upgrade server url in form
	    upgradeAddressEdit.setText(upgradeServer);
	    upgradeAddressEdit.setSelection(upgradeAddressEdit.length());
	    upgradeAddressEdit.setFocusable(true);
		
		// Show the request timeout in form
	    epgTimeoutEdit.setText(requestTimeout);
	    epgTimeoutEdit.setSelection(epgTimeoutEdit.length());
	    epgTimeoutEdit.setFocusable(true);
		
	    //show the dlna op 
	    dlnaOpEdit.setText(dlnaOpFlag);
	    dlnaOpEdit.setSelection(dlnaOpEdit.length());
	    dlnaOpEdit.setFocusable(true);
	    
		// Only ERROR and DEBUG have radio buttons, so a WARNING level leaves neither button
		// checked here.
		currentLogLevel = defaultLogLevel;
		if(LogLevel.TYPE_LOG_LEVEL_ERROR == defaultLogLevel)
		{
			errorRadio.setChecked(true);
		}
		else if(LogLevel.TYPE_LOG_LEVEL_DEBUG == defaultLogLevel)
		{
			debugRadio.setChecked(true);
		} // end if-else
		
		//->dlna flag
		if (dlnaFlag != null)
        {
            // Only "0" and "1" are recognized. For example, DlnaFlag=1 checks the box and sets
            // dlnaValue to "1", and one click then flips it to "0". Any other text leaves the box
            // and dlnaValue untouched, so the listener falls back to the raw flag.
            if (dlnaFlag.equals("0"))
            {
                dlnaCheck.setChecked(false);
                dlnaValue = "0";
            }
            else if (dlnaFlag.equals("1"))
            {
                dlnaCheck.setChecked(true);
                dlnaValue = "1";
            }
        }
		
        //->dlna dev flag
        if (dlnaDevFlag != null)
        {
            if (dlnaDevFlag.equals("0"))
            {
                dlnaDevCheck.setChecked(false);
                dlnaDevValue = "0";
            }
            else if (dlnaDevFlag.equals("1"))
            {
                dlnaDevCheck.setChecked(true);
                dlnaDevValue = "1";
            }
        }
		
        if (divideFlag != null)
        {
            if (divideFlag.equals("0"))
            {
                dividedCheck.setChecked(false);
                dividedValue = "0";
            }
            else if (divideFlag.equals("1"))
            {
                dividedCheck.setChecked(true);
                dividedValue = "1";
            }
        }
        
        if (hc100Flag != null)
        {
            if (hc100Flag.equals("0"))
            {
                hc100Check.setChecked(false);
                hc100Value = "0";
            }
            else if (hc100Flag.equals("1"))
            {
                hc100Check.setChecked(true);
                hc100Value = "1";
            }
        }
		
		uiDemoActive = uiDemoFlag;
		// Exactly one of the two UI demo radio buttons is checked, based on the flag read in
		// loadConfig.
		if(true == uiDemoFlag)
		{
			uiStartRadio.setChecked(true);
		}
		else
		{
			uiStopRadio.setChecked(true);	
		}
		
	}	

	/**
	 * Set the listeners on all the controls.
	 */
	private void setListeners() 
	{
		// These run after the first populateViews, but the second call from PopupHandler comes
		// after them, so its setChecked calls can reach the radio listeners.
		logLevelGroup.setOnCheckedChangeListener(new LogLevelGroupListener(this));
		uiDemoGroup.setOnCheckedChangeListener(new UiDemoGroupListener(this));
		// Checkbox clicks go to onClick listeners, which setChecked does not trigger, so only user
		// clicks flip the *Value fields.
		dlnaCheck.setOnClickListener(new DlnaToggleListener(this));
		dlnaDevCheck.setOnClickListener(new DlnaDevToggleListener(this));
		dividedCheck.setOnClickListener(new DividedToggleListener(this));
		hc100Check.setOnClickListener(new Hc100ToggleListener(this));		
		// Each listener is constructed with this instance so it can reach the popup's window and
		// shared fields.
		okButton.setOnClickListener(new ConfigureCommitListener(this));
		            
		cancelButton.setOnClickListener(new DismissClickListener(this));  

		popupView.setOnClickListener(new PopupActionClickListener(this));
		catchLogStartButton.setOnClickListener(new ServiceStartClickListener(this));
		catchLogStopButton.setOnClickListener(new ServiceStopClickListener(this));
		uploadLogButton.setOnClickListener(new LogServerClickListener(this));		

	}
	
	final void hideKeyboard()
	{
		// Uses popupView's window token, so the call only has effect while the popup is attached
		// to a window.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		if (imm.isActive()) 
		{
			imm.hideSoftInputFromWindow(popupView.getWindowToken(), 0);
		} // end if     	
	}

    public int startDelayedShow() 
    {
        // Showing happens later on the handler's thread, so this returns before the window
        // appears.
        new DelayedShowThread(this).start();
        Logger.info("ConfigurePopupWindow", "Init ConfigurePopwindow");        
        // Always returns 0, which HiddenCommandWatcher treats as a successful start.
        return 0; 
    }		
}
