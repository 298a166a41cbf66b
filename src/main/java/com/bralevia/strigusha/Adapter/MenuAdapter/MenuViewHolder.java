/*
 * Keeps the title, image and spinner views of one menu row. They are looked up once per inflated
 * row, and MenuAdapter then reads these package-private fields directly on each bind.
 */
package com.bralevia.strigusha.Adapter.MenuAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.R;

/**
 * MenuViewHolder class extends RecyclerView.ViewHolder
 */
class MenuViewHolder extends RecyclerView.ViewHolder {

    /**
     * TextView textViewTitle
     * ProgressBar progressBar
     * ImageView imageViewIcon
     */
    TextView textViewTitle;
    ProgressBar progressBar;
    ImageView imageViewIcon;

    /**
     * Constructor MenuViewHolder
     *
     * @param itemView is View
     */
    MenuViewHolder(View itemView) {
        super(itemView);
        // Each ID must exist in the fragment_menu layout; otherwise the field stays null and
        // binding fails.
        this.textViewTitle = itemView.findViewById(R.id.item_menu_title);
        this.imageViewIcon = itemView.findViewById(R.id.item_menu_image);
        this.progressBar = itemView.findViewById(R.id.item_menu_progress);
    }
}
