package com.vellerio.sns.ui.index.spread;

import android.view.View;

/**
 * Switches between salesText and countText using the page's detailExpanded flag.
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
        if (viewHolder.detailExpanded) {
            // GONE keeps the hidden view out of the layout. iconImage mirrors the state with the
            // same two images as the name toggle.
            viewHolder.salesText.setVisibility(View.GONE);
            viewHolder.countText.setVisibility(View.VISIBLE);
            viewHolder.detailExpanded = false;
            viewHolder.iconImage.setImageResource(2130837520);
        } else {
            viewHolder.salesText.setVisibility(View.VISIBLE);
            viewHolder.countText.setVisibility(View.GONE);
            viewHolder.detailExpanded = true;
            viewHolder.iconImage.setImageResource(2130837519);
        }
    }
}
