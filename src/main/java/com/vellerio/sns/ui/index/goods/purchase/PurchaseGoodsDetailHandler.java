package com.vellerio.sns.ui.index.goods.purchase;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

/**
 * Routes replies for PurchaseGoodsDetailActivity. Codes 0, 1 and 4 handle loading and errors as in
 * the other purchase handlers.
 */
final class PurchaseGoodsDetailHandler extends Handler {
    
    final PurchaseGoodsDetailActivity activity;
    
    PurchaseGoodsDetailHandler(PurchaseGoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {

        case 0: 
            //显示网络加载过程中的对话框
            activity.loadingDialog.show();
            break;
            
        case 1:
            // 隐藏网络加载过程中的对话框
            if (activity.loadingDialog.isDialogShowing())
                activity.loadingDialog.cancel();
            break;

        case 4: //网络连接错误
            Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
            break;

        case 200:
            // Codes 200 and 201 carry the picked first- and second-level option text as a String
            // in message.obj. Any other type throws ClassCastException.
            String spec1 = (String) message.obj;
            PurchaseGoodsDetailActivity.onSpecOneSelected(activity, spec1);
            break;
            
        case 201: 
            String spec2 = (String) message.obj;
            PurchaseGoodsDetailActivity.onSpecTwoSelected(activity, spec2);
            break;
            
        case 199: 
            PurchaseGoodsDetailActivity.showGoodsDetail(activity);
            break;
            
        case 209: //优惠券使用成功
            PurchaseGoodsDetailActivity.showDiscountedTotal(activity);
            break;
            
        //优惠券输入
        case 226: //输入优惠券
            // A refused coupon drops the earlier discount too, and the total is shown without it.
            activity.resetCoupon();
            PurchaseGoodsDetailActivity.showDiscountedTotal(activity);
            break;

        }
    }
}
