/*
 * Turns the results posted by the private-message worker tasks into UI codes and shared state on
 * PrivateMessageManager. Every message first sends code 1 to the UI handler; 4 is forwarded, 67
 * stores the board list, 70 reports a delete, 72 merges a chat page into the static chatMessages,
 * and 74 and 78 send 75 or 79 on success. It runs on the thread whose Looper was current when the
 * manager was created, so the static fields it writes are changed on that thread.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.model.ChatMess;
import com.vellerio.sns.model.PrivateChatReturn;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.SysPrivateReturn;
import com.vellerio.sns.util.PrefsHelper;

import java.util.List;

/**
 * 私信handler
 */
final class PrivateMessageHandler extends Handler {

    /**
     * owner
     */
    final PrivateMessageManager manager;

    /**
     * 构造函数
     *
     * @param manager
     */
    PrivateMessageHandler(PrivateMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));
        switch (msg.what) {
            case 4:
                manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
                break;

            case 67:
                SysPrivateReturn sr = (SysPrivateReturn) msg.obj;
                //处理返回异常
                if (sr == null) {
                    // Null board result: code 68 is sent and the previous sysPrivateReturn stays
                    // in place.
                    manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(68));
                } else {
                    // 处理返回正常
                    manager.sysPrivateReturn = sr;
                    manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(69));
                }
                break;


            case 70:
                ResultReturn rr = (ResultReturn) msg.obj;
                //处理返回异常
                if (rr == null) {
                    manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
                } else {
                    // 处理返回正常
                    if ("Success".equals(rr.getResult())) {
                        // Only the exact string "Success" counts; the server alert is toasted
                        // either way, but code 71 follows only on success.
                        Toast.makeText(PrefsHelper.getContext(), rr.getAlert(), Toast.LENGTH_SHORT).show();
                        manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(71));
                    } else {
                        Toast.makeText(PrefsHelper.getContext(), rr.getAlert(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case 72:
                PrivateChatReturn pcr = (PrivateChatReturn) msg.obj;
                //处理返回异常
                if (pcr == null) {
                    // A null page sends no UI code beyond the 1 already sent and leaves
                    // privateChatReturn unchanged.
                    break;
                }
                manager.privateChatReturn = pcr;
                //处理返回异常
                if (pcr.getData() == null || manager.privateChatReturn.getData().size() == 0) {
                    // An empty page is stored, but chatMessages and lastMessageId stay as they
                    // were and no 73 is sent.
                    break;
                }
                //如果已经有过数据了
                if (manager.chatMessages != null && manager.chatMessages.size() != 0) {
                    // The older messages are appended to the end of the fetched page's own list,
                    // which then becomes chatMessages; with stored [c, d] and a page [a, b] the
                    // result is [a, b, c, d], the same list that privateChatReturn holds.
                    List<ChatMess> list = manager.privateChatReturn.getData();
                    for (ChatMess chatMess : manager.chatMessages) {
                        list.add(chatMess);
                    }
                    manager.chatMessages = list;
                } else {
                    manager.chatMessages = manager.privateChatReturn.getData();
                }
                // Takes the id of the list's first entry, which is the fetched page's first
                // message; with [a, b, c, d] lastMessageId becomes a's id.
                manager.lastMessageId = manager.chatMessages.get(0).getMessage_id();
                manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(73));
                break;


            case 74:
                rr = (ResultReturn) msg.obj;
                // A null result here sends nothing beyond code 1.
                if (rr != null) {
                    // 处理返回正常
                    if ("Success".equals(rr.getResult())) {
                        manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(75));
                    } else {
                        Toast.makeText(PrefsHelper.getContext(), rr.getAlert(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case 78:
                rr = (ResultReturn) msg.obj;
                //处理返回异常
                if (rr == null) {
                    manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
                } else {
                    // 处理返回正常
                    if ("Success".equals(rr.getResult())) {
                        manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(79));
                    } else {
                        Toast.makeText(PrefsHelper.getContext(), rr.getAlert(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
