/*
 * Downloads the new APK on a background thread and writes it under the SD card's VELLERIO/APP
 * directory. It then checks that the file's signing certificates equal the installed app's, and
 * reports through the owner's handler. On success it posts 8 with the file path, which
 * UpgradeHandler uses to launch the installer. On a signer mismatch it deletes the file and posts
 * 4, and it also posts 4 on any exception.
 */
package com.vellerio.sns.service.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.vellerio.sns.R;
import com.vellerio.sns.model.VersionReturn;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;

final class DownloadTask implements Runnable {
    
    final UpgradeChecker owner;
    private final VersionReturn versionReturn;
    
    DownloadTask(UpgradeChecker upgradeChecker, VersionReturn versionReturn) {
        owner = upgradeChecker;
        this.versionReturn = versionReturn;
    }
    
    @Override
    public final void run() {
    	try {
	    	// When the SD card root is empty, or the directory cannot be created, fileStoragePath
	    	// stays empty, so the target path is just the resource string.
	    	String fileStorageRoot = ImageUtils.getSdCardPath().equals("") ? "" : ImageUtils.getSdCardPath();
			String fileStoragePath = "";
			File fileStorageDir = null;
			if(fileStorageRoot.equals("")) {
				
			} else {
				fileStoragePath = fileStorageRoot + "/VELLERIO/APP";
				fileStorageDir = new File(fileStoragePath);
				// exists() is tested first because mkdirs returns false for a directory that
				// already exists, which would otherwise trigger the empty-path fallback.
				if ((fileStorageDir.exists()) || (fileStorageDir.mkdirs())) {
					fileStoragePath = fileStorageDir.getPath();
				} else {
					fileStoragePath = "";
				}
			}
			// The resource name is appended with no separator. With the directory present,
			// ".../VELLERIO/APP" plus "/a.apk" gives ".../VELLERIO/APP/a.apk".
			String newVersionFilePath=fileStoragePath+ PrefsHelper.getContext().getResources().getString(R.string.upgrade_xml_configval);
			
			//下载新版本
			String downUrl = versionReturn.getDownload_url();
			
			// 创建连接
			URL url = new URL(downUrl); 
			// A bad URL, or a failure to connect or read, throws an IOException that is caught
			// below and reported as message 4.
			URLConnection conn = url.openConnection(); 
			conn.connect(); 
			
			// 创建输入流 
			InputStream is = conn.getInputStream();
			
			File file = new File(newVersionFilePath); 
			
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
		   
				// The copy uses 128-byte chunks until read returns -1 at the end of the stream.
				byte[] buffer = new byte[128];
				int count = 0; 
				while ((count = is.read(buffer)) > 0) 
				{
					fos.write(buffer, 0, count);
				}
			} finally {
				// Both streams are closed whether or not the copy succeeded. fos is still null if
				// the file could not be opened.
				if (fos != null) {
					fos.close();
				}
				is.close();
			}
			
			// The check runs only after the file is fully written and closed, because the package
			// manager reads the archive from disk.
			if (!hasSameSigner(newVersionFilePath)) {
				file.delete();
				owner.handler.sendMessage(owner.handler.obtainMessage(4));
				return;
			}
			
			// The path travels as msg.obj, and UpgradeHandler casts it back to String for the
			// install intent.
			owner.handler.sendMessage(owner.handler.obtainMessage(8, newVersionFilePath));
    	} catch (IOException e)	{
    		owner.handler.sendMessage(owner.handler.obtainMessage(4));
    	} catch (Exception e) {
    		// Any other exception, such as NameNotFoundException from hasSameSigner or a runtime
    		// error, is also reported as 4.
    		owner.handler.sendMessage(owner.handler.obtainMessage(4));
    	}
    }

    /**
     * Compares signer certificates as sets, so order and duplicates do not matter. For example, an
     * archive signed by {A} matches an installed app signed by {A}, while {A,B} against {A} fails.
     * A missing or empty signature array on either side returns false.
     */
    private static boolean hasSameSigner(String apkPath) throws PackageManager.NameNotFoundException {
        Context context = PrefsHelper.getContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (installed.signatures == null || installed.signatures.length == 0) {
            return false;
        }
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }
}
