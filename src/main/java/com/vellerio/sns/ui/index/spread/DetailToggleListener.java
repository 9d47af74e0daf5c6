/*
 * Flips one page's description between its two text views on each tap of the description row, and
 * swaps that row's arrow icon to match.
 */
package com.vellerio.sns.ui.index.spread;

import android.view.View;
import com.vellerio.sns.R;

/**
 * Switches between descriptionText and descriptionTextAlt using the page's detailExpanded flag.
 */
final class DetailToggleListener implements View.OnClickListener {

    private final AdSpreadViewHolder viewHolder;
    final AdSpreadPageAdapter adapter;

    DetailToggleListener(AdSpreadPageAdapter pageAdapter,
            AdSpreadViewHolder viewHolderRef) {
        adapter = pageAdapter;
        viewHolder = viewHolderRef;
    }

    @Override
    public final void onClick(View view) {
        // True shows the alt view and the adetail_arrow_sel arrow; false shows the main view and
        // adetail_arrow_nor. The flag lives in this page's holder, so each page toggles on its
        // own.
        if (viewHolder.detailExpanded) {
            viewHolder.descriptionText.setVisibility(View.GONE);
            viewHolder.descriptionTextAlt.setVisibility(View.VISIBLE);
            viewHolder.detailExpanded = false;
            viewHolder.iconImage.setImageResource(R.drawable.adetail_arrow_sel);
        } else {
            viewHolder.descriptionText.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextAlt.setVisibility(View.GONE);
            viewHolder.detailExpanded = true;
            viewHolder.iconImage.setImageResource(R.drawable.adetail_arrow_nor);
        }
    }
}
