/*
 * Holds the views of one sub-menu row, looked up once when the row is created, so that
 * SubMenuAdapter can rebind them without searching the layout again.
 */
package com.bralevia.strigusha.Adapter.SubMenuAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.R;

class SubMenuViewHolder extends RecyclerView.ViewHolder {
    TextView titleSubMenu;
    ImageView imageSubMenu;
    ProgressBar progressBar;
    ImageView imageFavorite;

    SubMenuViewHolder(View rowView) {
        super(rowView);
        titleSubMenu = rowView.findViewById(R.id.item_sub_menu_title);
        imageSubMenu = rowView.findViewById(R.id.item_sub_menu_image);
        // Spinner shown while the row's image loads; SubMenuAdapter shows and hides it.
        progressBar = rowView.findViewById(R.id.item_sub_menu_progress);
        imageFavorite = rowView.findViewById(R.id.item_sub_menu_favorite_image);
    }
}
