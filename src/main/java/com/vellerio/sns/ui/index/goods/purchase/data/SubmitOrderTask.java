/*
 * Submits a purchase order and reports the outcome as a message to the shared OrderManager's
 * internalHandler. run reads the logged-in user's email from UserSession and passes it, with the
 * stored spec, quantity, address, shipping and coupon values, to the static OrderManager.service.
 * It then posts either the returned SubmitOrder or a bare failure message.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.SubmitOrder;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

final class SubmitOrderTask implements Runnable {

    private final String addressId;
    private final String couponCode;
    private final String specId;
    final OrderManager manager;
    private final String quantity;
    private final String shippingId;

    SubmitOrderTask(OrderManager orderManager, String specId, String quantity, String addressId, String shippingId,
            String couponStr) {
        manager = orderManager;
        this.specId = specId;
        this.quantity = quantity;
        this.addressId = addressId;
        this.shippingId = shippingId;
        couponCode = couponStr;
    }

    @Override
    public final void run() {
        try {
            String email = UserSession.getInstance().getUser()
                    .getEmail();
            // A ServiceException from this call skips the success message; the catch posts what 4
            // with no payload instead of what 210 carrying the order.
            SubmitOrder submitOrder = OrderManager.service.submitOrder(specId,
                    quantity, addressId, shippingId, email, couponCode);
            manager.internalHandler.sendMessage(manager.internalHandler
                    .obtainMessage(210, submitOrder));
        } catch (ServiceException serviceException) {
            manager.internalHandler.sendMessage(manager.internalHandler
                    .obtainMessage(4));
        }
    }
}
