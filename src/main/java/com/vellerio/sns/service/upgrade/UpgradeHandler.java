/*
 * Turns task messages into UI on the handler's thread. Version info chooses between an up-to-date
 * notice and a download prompt, failures show a server-error toast, and a downloaded path launches
 * the package installer.
 */
package com.vellerio.sns.service.upgrade;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.VersionReturn;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.PrefsHelper;

import java.io.File;

/**
 * Message codes: 9 means version info arrived, 4 means a shown version check got no answer or a
 * download failed or was rejected, and 8 means the downloaded file path is ready.
 */
final class UpgradeHandler extends Handler {
    
    final UpgradeChecker owner;
    
    UpgradeHandler(UpgradeChecker upgradeChecker) {
        owner = upgradeChecker;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 9 :
        {
        	VersionReturn versionReturn = (VersionReturn)msg.obj;
        	owner.progressDialog.dismiss();
        	owner.latestVersion = versionReturn;
        	// Compares the trimmed server version code as an integer with the installed one. For
        	// example, server "12" against installed 11 prompts an update, and "11" does not. A
        	// non-numeric code throws NumberFormatException.
        	boolean needUpdate = Integer.parseInt(owner.latestVersion.getVersion_code().trim()) > ImageUtils.getVersionCode();
            if (!needUpdate) {
            	// The up-to-date alert appears for any nonzero showResult, while checkUpdate shows
            	// the progress dialog only for 1.
            	if(owner.showResult!=0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                    builder.setTitle("更新检测");
                    builder.setMessage("当前版本为最新版本，无需更新！");
                    builder.setNegativeButton("确定", null);
                    builder.create().show();
            	}
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                builder.setTitle("更新检测");
                builder.setMessage("发现新版本，版本号为 " + owner.latestVersion.getVersion() + "\r\n" + owner.latestVersion.getUpgrade_tips());
                // The listener receives this message's object, which is the same instance just
                // stored in latestVersion.
                builder.setPositiveButton("下载", new UpdateClickListener(owner,versionReturn));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
            break;
        }
        // DownloadTask sends this on any exception and on a signer mismatch; VersionQueryTask when a
        // shown check gets no answer.
        case 4 :
        {
        	owner.progressDialog.dismiss();
        	Toast.makeText(owner.activity, PrefsHelper.getContext().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        	break;
        }
        case 8 :
		{
			// Both cancel and dismiss close the dialog, and cancel also fires any cancel listener.
			owner.progressDialog.cancel();
			owner.progressDialog.dismiss();
			
			// ACTION_VIEW with the APK MIME type opens the package installer on the file URI of
			// the downloaded path.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File((String) msg.obj)),
					"application/vnd.android.package-archive");
			
			owner.activity.startActivity(intent);
		}
        }
    }
}
