package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.SubmitOrder;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

/**
 * Runnable that submits one order through OrderManager.service and reports back only through
 * manager.internalHandler: message 210 carries the SubmitOrder result, and message 4 means the
 * service threw.
 */
final class SubmitOrderTask implements Runnable {

    private final String address;
    private final String couponCode;
    private final String goodsName;
    final OrderManager manager;
    private final String phone;
    private final String remark;

    SubmitOrderTask(OrderManager orderManager, String goodsId, String addr, String tel, String noteText,
            String couponStr) {
        manager = orderManager;
        goodsName = goodsId;
        // Strings are stored so they reach submitOrder in this order: addr goes second and tel
        // goes third.
        phone = addr;
        address = tel;
        remark = noteText;
        couponCode = couponStr;
    }

    @Override
    public final void run() {
        try {
            // The email is read when the task runs, not when it is built. Only ServiceException
            // becomes message 4; any other exception leaves run().
            String email = UserSession.getInstance().getUser()
                    .getEmail();
            SubmitOrder submitOrder = OrderManager.service.submitOrder(goodsName,
                    phone, address, remark, email, couponCode);
            manager.internalHandler.sendMessage(manager.internalHandler
                    .obtainMessage(210, submitOrder));
        } catch (ServiceException serviceException) {
            manager.internalHandler.sendMessage(manager.internalHandler
                    .obtainMessage(4));
        }
    }
}
