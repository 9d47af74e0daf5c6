package com.vellerio.sns.service.upgrade;

import com.vellerio.sns.model.VersionReturn;

/**
 * Runs the version query off the UI thread and posts message 9 with the result.
 */
final class VersionQueryTask implements Runnable {
    
    final UpgradeChecker owner;
    private final String upgradeType;
    
    VersionQueryTask(UpgradeChecker upgradeChecker, String fileName) {
        owner = upgradeChecker;
        upgradeType = fileName;
    }
    
    @Override
    public final void run() {
        try {
            // fileName from checkUpdate is sent as upgradeType.
            VersionReturn verObj = owner.versionApi.getVersion("2", upgradeType);
            // A null result or an exception posts nothing, so the handler is never called.
            if(verObj != null) {
	            final String info = "getVERSION 版本号 : " + verObj.getVersion_code() + " ; DOWN_URL : " + verObj.getDownload_url();
	            owner.handler.sendMessage(owner.handler.obtainMessage(9,verObj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
