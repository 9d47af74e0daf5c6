package com.vellerio.sns.service.upgrade;

import com.vellerio.sns.model.VersionReturn;

/**
 * Runs the version query off the UI thread and posts message 9 with the result.
 */
final class VersionQueryTask implements Runnable {
    
    final UpgradeChecker owner;
    private final String upgradeType;
    
    VersionQueryTask(UpgradeChecker upgradeChecker, String upgradeType) {
        owner = upgradeChecker;
        this.upgradeType = upgradeType;
    }
    
    @Override
    public final void run() {
        try {
            // upgradeType from checkUpdate is sent as given.
            VersionReturn verObj = owner.versionApi.getVersion("2", upgradeType);
            // A null result (no network, or no reply) posts 4 when the check shows its result, which
            // closes the progress dialog with an error; a silent check (showResult 0) posts nothing.
            if(verObj != null) {
	            owner.handler.sendMessage(owner.handler.obtainMessage(9,verObj));
            } else if (owner.showResult != 0) {
	            owner.handler.sendMessage(owner.handler.obtainMessage(4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
