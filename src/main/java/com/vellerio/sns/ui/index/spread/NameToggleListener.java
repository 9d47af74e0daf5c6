/*
 * Flips one page's advert name between its two text views on each tap of the name row, and swaps
 * that row's arrow icon to match.
 */
package com.vellerio.sns.ui.index.spread;

import android.view.View;
import com.vellerio.sns.R;

/**
 * Switches between advertNameText and advertNameTextAlt. The state lives in the page's
 * nameExpanded flag.
 */
final class NameToggleListener implements View.OnClickListener {

    private final AdSpreadViewHolder viewHolder;
    final AdSpreadPageAdapter adapter;

    NameToggleListener(AdSpreadPageAdapter pageAdapter,
            AdSpreadViewHolder viewHolderRef) {
        adapter = pageAdapter;
        viewHolder = viewHolderRef;
    }

    @Override
    public final void onClick(View view) {

        // True shows the alt view and the adetail_arrow_sel arrow; false shows the main view and
        // adetail_arrow_nor. The flag lives in this page's holder, so each page toggles on its
        // own.
        if (viewHolder.nameExpanded) {
            viewHolder.advertNameText.setVisibility(View.GONE);
            viewHolder.advertNameTextAlt.setVisibility(View.VISIBLE);
            viewHolder.nameExpanded = false;
            viewHolder.arrowImage.setImageResource(R.drawable.adetail_arrow_sel);
        } else {
            viewHolder.advertNameText.setVisibility(View.VISIBLE);
            viewHolder.advertNameTextAlt.setVisibility(View.GONE);
            viewHolder.nameExpanded = true;
            viewHolder.arrowImage.setImageResource(R.drawable.adetail_arrow_nor);
        }
    }
}
