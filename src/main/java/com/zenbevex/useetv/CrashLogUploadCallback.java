/*
 * Upload callback for the newest crash log. On result "0", it deletes the retained file the login
 * manager holds, if there is one, and then renames this file by replacing Crash_ with
 * latestRetain_ in its path. Any other result is logged with its code and message.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.FileUploadCallback;

import java.io.File;

class CrashLogUploadCallback implements FileUploadCallback{
	final LoginManager loginImp;
	final File file;
	final String path;
	CrashLogUploadCallback(LoginManager loginImp,File file,String path){
		this.loginImp=loginImp;
		this.file=file;
		this.path=path;
	}
	@Override
	public void onFileUploadReturn(String result, String message) {
		if (result.equals("0")) {//表示上传成功后，将文件名更新，表示此日志已上传成功
			if (loginImp.latestRetainFile != null) {
				Logger.info("LoginImp", "deleteRetainCrash="
						+ loginImp.latestRetainFile.getName());
				// The older retained file is deleted before the new one is renamed into its place.
				loginImp.latestRetainFile.delete();
			}

			file.renameTo(new File(path.replace("Crash_", "latestRetain_")));					
			Logger.info("LoginImp", "upload file,rename filename="
					+ file.getName());
			Logger.info("LoginImp",
					"rename latest Crash Log success!and upload latset Crash Log!");
		} else {
			Logger.info("LoginImp", "onCrashFileUploadReturn error! arg0 = "
					+ result + ",arg1 = " + message);
		}
		
	}

}
