/*
 * Handles the Ok button of ConfigPopup. It reads the edited fields and checkboxes and writes each
 * value into the owner's config map. It then serializes that map with toConfigString and saves it
 * with writeConfigFile. If the home page text is unchanged and every checkbox flag and the DLNA
 * operation text still match their stored values, nothing is saved and a toast asks for a change.
 * The shared preferences and SDKLoginMgr are updated before the file write, so a failed write does
 * not undo them. After a successful write the popup reloads the config, refreshes its views and
 * dismisses itself.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.ToastHelper;
import com.talletia.iptvclient.android.baseclient.loadweb.AppFlags;

class ConfigureCommitListener implements View.OnClickListener {

	final ConfigPopup owner;
	ConfigureCommitListener(ConfigPopup owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// The four edit texts are read once here, and every later step uses these snapshots rather
		// than the live widgets.
		String etHomePage = owner.epgAddressEdit.getText().toString();
		String etUpgrade = owner.upgradeAddressEdit.getText().toString();
		String etTimeValue = owner.epgTimeoutEdit.getText().toString();
		String etDlnaOP = owner.dlnaOpEdit.getText().toString();

		// currentLogLevel holds the level chosen in the popup. It is compared with defaultLogLevel
		// to decide whether applyLogLevel runs.
		LogLevel newlogLevel = owner.currentLogLevel;
		// Home Page未修改
		if (owner.homePageUrl.equals(etHomePage)) {
			// Only these pairs are compared, so the upgrade address, timeout and log level do not
			// count toward the no-change test. A null stored DLNA operation value counts as a
			// change.
			if (owner.dividedValue.equals(owner.divideFlag)
					&& owner.dlnaDevValue.equals(owner.dlnaDevFlag)
					&& owner.dlnaValue.equals(owner.dlnaFlag)
					&& owner.dlnaOpFlag != null
					&& etDlnaOP != null
					&& owner.dlnaOpFlag.equals(etDlnaOP)
					&& owner.hc100Value.equals(owner.hc100Flag)) {
				ToastHelper.show(owner.context, "You should make some changes before you click Ok !");
			} else {
				// After the new level is applied, defaultLogLevel is read back from Logger so it
				// matches the level now in effect.
				if (!owner.defaultLogLevel.equals(newlogLevel)) {
					owner.applyLogLevel(newlogLevel);
					// 重新设置日志等级之前的日志等级
					owner.defaultLogLevel = Logger.getLogLevel();
				}
				// 更改调试模式
				if (AppFlags.debugEnabled != owner.uiDemoActive) {
					// 重新设置UI DEMO的值
					AppFlags.debugEnabled = owner.uiDemoActive;
					owner.uiDemoFlag = AppFlags.debugEnabled;
				}

				// EPG缓存地址
				owner.prefs.put(ConfigPopup.sharedPrefName, etHomePage);

				// 更改Home Page(这里只保存Home Page到内存不从内存里面取数据)
				owner.config.put("HomePage", etHomePage);
				// EPG地址变化时需要重新设置EPG地址;
				if (!owner.homePageUrl.equals(etHomePage)) {
					SDKLoginMgr.getInstance().setHomePage(etHomePage);
				}
				// 更改Upgrade地址
				owner.config.put("UpgradeServerIpPort", etUpgrade);

				// 更改默认超时时间
				owner.config.put("RequestTimeout", etTimeValue);

				// 更改DLNA操作模式
				owner.config.put("DlnaOPFlag", etDlnaOP);

				// 更改DLNA开关
				if (owner.dlnaCheck.isChecked()) {
					// Each checkbox becomes "1" when checked and "0" otherwise. The value is
					// stored both in the owner field and under its config key, so the next
					// no-change test compares against what was saved.
					owner.dlnaFlag = "1";
					owner.config.put("DlnaFlag", owner.dlnaFlag);
				} else {
					owner.dlnaFlag = "0";
					owner.config.put("DlnaFlag", owner.dlnaFlag);
				}
				// 更改是否支持服务端渲染
				if (owner.dlnaDevCheck.isChecked()) {
					owner.dlnaDevFlag = "1";
					owner.config.put("DlnaDevFlag", owner.dlnaDevFlag);
				} else {
					owner.dlnaDevFlag = "0";
					owner.config.put("DlnaDevFlag", owner.dlnaDevFlag);
				}

				// 更改平台是否分开
				if (owner.dividedCheck.isChecked()) {
					owner.divideFlag = "1";
					owner.config.put("IsDividePlat", owner.divideFlag);
				} else {
					owner.divideFlag = "0";
					owner.config.put("IsDividePlat", owner.divideFlag);
				}

				if(owner.hc100Check.isChecked()){
					owner.hc100Flag = "1";
					owner.config.put("isJiangSuHC100", owner.hc100Flag);
				} else {
					owner.hc100Flag = "0";
					owner.config.put("isJiangSuHC100", owner.hc100Flag);
				}
				
				// The string is built only after every put above, so all of these keys reach the
				// written file.
				String configString = owner.toConfigString(owner.config);
				// 先重设日志等级和UI DEMO为修改前的
				if (!owner.defaultLogLevel.equals(newlogLevel)) {
					owner.applyLogLevel(newlogLevel);
				}
				// 更改UI DEMO
				if (AppFlags.debugEnabled != owner.uiDemoActive) {
					AppFlags.debugEnabled = owner.uiDemoActive;
				}

				// On failure the popup stays open and the config map keeps the new values, which
				// are not saved.
				if (owner.writeConfigFile(owner.filesDirPath,
						ConfigPopup.configFileName, configString)) {
					// loadConfig runs before populateViews so that the views show the values read
					// back after the write.
					owner.loadConfig();
					owner.populateViews();
					ToastHelper.show(owner.context, "Change the configure file successfully.");
					owner.popupWindow.dismiss();
					ToastHelper.show(owner.context, "Change the configure successfully.");
					owner.populateViews();

					// close this popupwindow
					owner.popupWindow.dismiss();
				} else {
					ToastHelper.show(owner.context, 
							"Failed to change the configure file, please try again.");
				}
			}
		} else {
			// EPG缓存地址
			owner.prefs.put(ConfigPopup.sharedPrefName, etHomePage);

			// 更改Home Page(这里只保存Home Page到内存不从内存里面取数据)
			owner.config.put("HomePage", etHomePage);
			// EPG地址变化时需要重新设置EPG地址;
			if (!owner.homePageUrl.equals(etHomePage)) {
				// In this branch the home page always differs from homePageUrl, so the SDK is
				// always given the new address.
				SDKLoginMgr.getInstance().setHomePage(etHomePage);
			}
			// 更改Upgrade地址
			owner.config.put("UpgradeServerIpPort", etUpgrade);

			// 更改默认超时时间
			owner.config.put("RequestTimeout", etTimeValue);

			// 更改DLNA操作模式
			owner.config.put("DlnaOPFlag", etDlnaOP);

			// 更改DLNA开关
			if (owner.dlnaCheck.isChecked()) {
				owner.dlnaFlag = "1";
				owner.config.put("DlnaFlag", owner.dlnaFlag);
			} else {
				owner.dlnaFlag = "0";
				owner.config.put("DlnaFlag", owner.dlnaFlag);
			}
			// 更改是否支持服务端渲染
			if (owner.dlnaDevCheck.isChecked()) {
				owner.dlnaDevFlag = "1";
				owner.config.put("DlnaDevFlag", owner.dlnaDevFlag);
			} else {
				owner.dlnaDevFlag = "0";
				owner.config.put("DlnaDevFlag", owner.dlnaDevFlag);
			}

			// 更改平台是否分开
			if (owner.dividedCheck.isChecked()) {
				owner.divideFlag = "1";
				owner.config.put("IsDividePlat", owner.divideFlag);
			} else {
				owner.divideFlag = "0";
				owner.config.put("IsDividePlat", owner.divideFlag);
			}

			if(owner.hc100Check.isChecked()){
				owner.hc100Flag = "1";
				owner.config.put("isJiangSuHC100", owner.hc100Flag);
			} else {
				owner.hc100Flag = "0";
				owner.config.put("isJiangSuHC100", owner.hc100Flag);
			}
			
			// The save path matches the branch above: serialize, reapply log level and debug flag,
			// write, then reload or report failure.
			String configString = owner.toConfigString(owner.config);
			// 先重设日志等级和UI DEMO为修改前的
			if (!owner.defaultLogLevel.equals(newlogLevel)) {
				owner.applyLogLevel(newlogLevel);
			}
			// 更改UI DEMO
			if (AppFlags.debugEnabled != owner.uiDemoActive) {
				AppFlags.debugEnabled = owner.uiDemoActive;
			}

			if (owner.writeConfigFile(owner.filesDirPath,
					ConfigPopup.configFileName, configString)) {
				owner.loadConfig();
				owner.populateViews();
				ToastHelper.show(owner.context, "Change the configure file successfully.");
				owner.popupWindow.dismiss();
			} else {
				ToastHelper.show(owner.context, 
						"Failed to change the configure file, please try again.");
			}
		}
		// This line is logged whether or not anything was saved.
		Logger.info("ConfigurePopupWindow", "Commit over");
	}

	
}
