/*
 * Handles the Download button of the new-version dialog. It reuses the owner's progress dialog
 * with a downloading message, then starts DownloadTask on a new thread so the network copy runs
 * off the UI thread.
 */
package com.vellerio.sns.service.upgrade;

import android.content.DialogInterface;

import com.vellerio.sns.model.VersionReturn;

final class UpdateClickListener implements DialogInterface.OnClickListener {
    
    final UpgradeChecker owner;
    private final VersionReturn versionReturn;
    
    UpdateClickListener(UpgradeChecker upgradeChecker, VersionReturn versionReturn) {
        owner = upgradeChecker;
        this.versionReturn = versionReturn;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
		owner.progressDialog.setMessage("文件下载中,请稍后...");
		owner.progressDialog.show();
		Thread downLoadThread = new Thread(new DownloadTask(owner, versionReturn));
		downLoadThread.start();
    }
}
