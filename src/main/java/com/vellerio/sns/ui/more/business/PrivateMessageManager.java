/*
 * Singleton that starts private-message work on background threads and holds the shared results.
 * Each public action starts a task thread, and each task posts its outcome to resultHandler, where
 * PrivateMessageHandler updates the static board result, chat page, merged chat list and last
 * message id and sends the next UI codes. The static fields are null until getInstance first runs,
 * and setUiHandler must be called before any action.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;

import com.vellerio.sns.model.ChatMess;
import com.vellerio.sns.model.PrivateChatReturn;
import com.vellerio.sns.model.SysPrivateReturn;
import com.vellerio.sns.service.message.MessageClient;
import com.vellerio.sns.service.message.MessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信控制
 */

public final class PrivateMessageManager {


    /**
     * 定义成全局变量，翻页的时候数据
     */
    static SysPrivateReturn sysPrivateReturn;
    /**
     * Last chat page received; after a merge its data list is the same list as chatMessages.
     */
    static PrivateChatReturn privateChatReturn;
    /**
     * 全局聊天list用于翻页记录
     */
    static List<ChatMess> chatMessages;
    /**
     * 记录上次翻页的id，聊天详情用
     */
    static String lastMessageId;
    private static PrivateMessageManager instance;
    static MessageService service;
    /**
     * 界面变化handler
     */
    Handler uiHandler;
    /**
     * handler
     */
    Handler resultHandler = new PrivateMessageHandler(this);

    /**
     * static method
     *
     * @return PrivateMessageManager PrivateMessageManager
     */
    public static synchronized PrivateMessageManager getInstance() {
        // The first call creates the service and empty state; resultHandler uses the no-argument
        // Handler constructor, so this call must happen on a thread with a Looper.
        if (instance == null) {
            instance = new PrivateMessageManager();
            service = new MessageClient();
            sysPrivateReturn = new SysPrivateReturn();
            privateChatReturn = new PrivateChatReturn();
            chatMessages = new ArrayList<ChatMess>();
            lastMessageId = "";
        }
        return instance;
    }

    /**
     * 设置界面handler
     *
     * @param uiHandler uiHandler
     */
    public final void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * 删除消息.
     *
     * @param listId listId
     */
    public final void removeMessage(String listId) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        // The id given as listId reaches RemoveMessageTask as its messageId and is passed on to
        // deleteMessage.
        new Thread(new RemoveMessageTask(this, listId)).start();
    }

    /**
     * 加载聊天详情
     */
    public final void fetchPrivateChat(String sinceId, String maxId) {
        // Unlike the other actions, this posts no 0 to the UI before starting. Its task passes
        // sinceId and maxId on to loadMessage in that order.
        new Thread(new FetchPrivateChatTask(this, sinceId, maxId)).start();
    }

    /**
     * 回复聊天详情：发送一条信息
     */
    public final void replyPrivateChat(String content) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        new Thread(new ReplyPrivateChatTask(this, content)).start();
    }

    /**
     * 重置上次翻页的id
     */
    public static void resetLastMessageId() {
        // Empties only the id; chatMessages keeps its entries until clearChatMessages runs.
        lastMessageId = "";
    }

    public static String getLastMessageId() {
        return lastMessageId;
    }

    public static List<ChatMess> getChatMessages() {
        // Returns the live list that the handler replaces or extends, not a copy.
        return chatMessages;
    }

    public static void clearChatMessages() {
        // Does nothing when the list is null or empty; clearing empties the same list a caller got
        // from getChatMessages.
        if (chatMessages != null && chatMessages.size() != 0) {
            chatMessages.clear();
        }
    }

    public static SysPrivateReturn getSysPrivateReturn() {
        return sysPrivateReturn;
    }

    /**
     * 回复信息功能
     *
     * @param toUid   toUid
     * @param title   title
     * @param content content
     */
    public final void replyToSysPrivate(String toUid, String title, String content) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        new Thread(new ReplyTask(this, toUid, title, content)).start();
    }

    /**
     * 加载讨论看板
     */
    public final void loadSysPrivate() {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        new Thread(new LoadSysPrivateTask(this)).start();
    }

}
