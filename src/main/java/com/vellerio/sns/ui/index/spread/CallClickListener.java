/*
 * Turns a tap on a page's phone row into an ACTION_CALL intent started from PrefsHelper's context,
 * and does nothing when the row's text is blank.
 */
package com.vellerio.sns.ui.index.spread;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vellerio.sns.util.PrefsHelper;

/**
 * Calls the number shown in phoneText, which instantiateItem fills from getMerchantTel.
 */
final class CallClickListener implements View.OnClickListener {

    private final AdSpreadViewHolder viewHolder;
    final AdSpreadPageAdapter adapter;

    CallClickListener(AdSpreadPageAdapter pageAdapter,
            AdSpreadViewHolder viewHolderRef) {
        adapter = pageAdapter;
        viewHolder = viewHolderRef;
    }

    @Override
    public final void onClick(View view) {
        // Any exception, such as a missing call permission or no activity for the intent, ends in
        // the empty catch, so a failed call shows nothing.
        try {
            String phone = viewHolder.phoneText.getText().toString().trim();
            if (phone != null && phone.length() != 0) {
                String numStr = "tel://" + phone;
                Uri number = Uri.parse(numStr);

                Intent intent = new Intent();
                // NEW_TASK lets the call start from PrefsHelper's context, which need not be an
                // activity.
                int newTask = Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.setFlags(newTask);
                String dial = Intent.ACTION_CALL;
                intent.setAction(dial);
                intent.setData(number);

                PrefsHelper.getContext().startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
