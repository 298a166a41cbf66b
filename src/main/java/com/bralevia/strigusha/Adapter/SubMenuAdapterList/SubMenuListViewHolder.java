/*
 * Holds the image and spinner of one SubMenuListAdapter item, found once when the item view is
 * created so that each bind can reuse them.
 */
package com.bralevia.strigusha.Adapter.SubMenuAdapterList;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.R;

class SubMenuListViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ProgressBar progressBar;

    SubMenuListViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.sub_menu_image);
        progressBar  = itemView.findViewById(R.id.sub_menu_progress);
    }
}
