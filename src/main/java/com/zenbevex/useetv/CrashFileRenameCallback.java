/*
 * Upload callback for one crash log file. When the upload returns result "0", it renames the file
 * by replacing Crash_ with delete_ in its path; any other result is ignored.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.FileUploadCallback;

import java.io.File;

class CrashFileRenameCallback implements FileUploadCallback{
	final LoginManager loginImp;
	final File file;
	final String path;
	CrashFileRenameCallback(LoginManager loginImp,File file,String path){
		this.loginImp=loginImp;
		this.file=file;
		this.path=path;
	}
	@Override
	public void onFileUploadReturn(String result, String message) {
		if (result.equals("0")) {//表示上传成功后，将文件名更新，表示此日志已上传成功
			file.renameTo(new File(path.replace("Crash_", "delete_")));					
			// The logged name is the old one, because renameTo does not change the File object.
			Logger.info("LoginImp", "upload file,rename filename="
					+ file.getName());
			
		}
		
	}

}
