/*
 * Loads the current user's @ friend list on a background thread and reports progress to a UI
 * handler through message codes. loadAtwhoList sends 0, a LoadAtwhoTask thread fetches the list
 * and posts to resultHandler, and AtwhoHandler then sends 1 followed by 4, 122 or 123; a
 * successful load replaces the static list that getAtwhoList returns. Static state is null until
 * getInstance first runs, and setUiHandler must be called before any load.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;

import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.service.remote.WeiboPostApi;
import com.vellerio.sns.service.remote.WeiboPostApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * AtWho Tools Entry.
 */

public final class AtwhoManager {

    static WeiboPostApi service;

    private static Atwho currentAtwho;

    private static List<Atwho> atwhoList;

    private static AtwhoManager instance;

    /**
     * static method
     * 
     * @return AtwhoManager AtwhoManager
     */
    public static synchronized AtwhoManager getInstance() {
        // The first call also creates the service, an empty list and a blank current Atwho;
        // resultHandler is built with the no-argument Handler constructor, so this first call must
        // be made on a thread with a Looper, and that thread then runs the result handling.
        if (instance == null) {
            instance = new AtwhoManager();
            service = new WeiboPostApiImpl();
            atwhoList = new ArrayList<Atwho>();
            currentAtwho = new Atwho();
        }
        return instance;
    }

    public static void setCurrentAtwho(Atwho atwho) {
        currentAtwho = atwho;
    }

    public static List<Atwho> getAtwhoList() {
        return atwhoList;
    }

    public static Atwho getCurrentAtwho() {
        return currentAtwho;
    }

    /**
     * 界面变化handler
     */
    Handler uiHandler;

    /**
     * handler
     */
    Handler resultHandler = new AtwhoHandler(this);

    /**
     * 设置界面handler
     * 
     * @param uiHandler
     *            uiHandler
     */
    public final void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * 
     * Handle atwho data.
     * 
     * @param atwhos
     *            atwhos
     */
    final protected void onAtwhoListLoaded(List<Atwho> atwhos) {

        // 处理返回异常
        if (atwhos == null) {
            // Null means the fetch returned nothing: code 122 is sent and the stored list is kept.
            uiHandler.sendMessage(uiHandler.obtainMessage(122));
            // 处理返回正常
        } else {
            atwhoList = atwhos;
            uiHandler.sendMessage(uiHandler.obtainMessage(123));
        }
    }

    /**
     * 
     * Load atwho.
     */
    public final void loadAtwhoList() {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        new Thread(new LoadAtwhoTask(this)).start();
    }

}
