package com.vellerio.sns.ui.index.spread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Switches between priceText and originalPriceText. The state lives in the page's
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

        if (viewHolder.nameExpanded) {
            TextView hidePriceText = viewHolder.priceText;
            // GONE rather than INVISIBLE, so the hidden text takes no space. Exactly one of the
            // two views is visible after each click, and the arrow image tracks the state.
            int invisible = View.GONE;
            hidePriceText.setVisibility(invisible);
            TextView showOrigPriceText = viewHolder.originalPriceText;
            int visible = View.VISIBLE;
            showOrigPriceText.setVisibility(visible);
            viewHolder.nameExpanded = false;
            viewHolder.arrowImage.setImageResource(2130837520);
        } else {
            TextView showPriceText = viewHolder.priceText;
            int visible = View.VISIBLE;
            showPriceText.setVisibility(visible);
            TextView hideOrigPriceText = viewHolder.originalPriceText;
            int invisible = View.GONE;
            hideOrigPriceText.setVisibility(invisible);
            viewHolder.nameExpanded = true;
            ImageView arrow = viewHolder.arrowImage;
            arrow.setImageResource(2130837519);
        }
    }
}
