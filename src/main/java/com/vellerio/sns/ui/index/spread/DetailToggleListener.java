package com.vellerio.sns.ui.index.spread;

import android.view.View;
import android.widget.TextView;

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
            TextView salesText = viewHolder.salesText;
            // GONE keeps the hidden view out of the layout. iconImage mirrors the state with the
            // same two images as the name toggle.
            int invisible = View.GONE;
            salesText.setVisibility(invisible);
            TextView countText = viewHolder.countText;
            int visible = View.VISIBLE;
            countText.setVisibility(visible);
            viewHolder.detailExpanded = false;
            viewHolder.iconImage.setImageResource(2130837520);
        } else {
            TextView salesText = viewHolder.salesText;
            int visible = View.VISIBLE;
            salesText.setVisibility(visible);
            TextView countText = viewHolder.countText;
            int invisible = View.GONE;
            countText.setVisibility(invisible);
            viewHolder.detailExpanded = true;
            viewHolder.iconImage.setImageResource(2130837519);
        }
    }
}
