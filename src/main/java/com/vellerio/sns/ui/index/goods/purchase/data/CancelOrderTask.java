/*
 * Background step of OrderManager's order cancellation. It reads the session user's email, calls
 * the remote cancel with the order id, and posts the reply to internalHandler, where it is handled
 * on that handler's looper.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

/**
 * Runnable that cancels one order by id for the session user and posts the result as message 226,
 * or message 4 on ServiceException.
 */
final class CancelOrderTask implements Runnable {
    private final String orderId;
    final OrderManager owner;

    CancelOrderTask(OrderManager manager, String id) {
        owner = manager;
        orderId = id;
    }

    @Override
    public final void run() {
        try {
            // The email is read at run time. Exceptions other than ServiceException are not caught
            // here.
            String email = UserSession.getInstance().getUser()
                    .getEmail();
            // The order id goes first and the email second. The result is posted as it comes, null
            // included, and OrderManager.service is a static field.
            ResultReturn result = OrderManager.service.cancelOrder(orderId,
                    email);
            owner.internalHandler.sendMessage(owner.internalHandler
                    .obtainMessage(226, result));
        } catch (ServiceException serviceException) {
            owner.internalHandler.sendMessage(owner.internalHandler
                    .obtainMessage(4));
        }
    }
}
