/*
 * Binds a list of DataSubMenu entries to rows that show a title, a favorite icon and the entry's
 * first image. The image is loaded from the app's drawables through Glide, with a spinner shown
 * until the load ends. Taps on the image or the favorite icon are passed with the row's position
 * to the ISubMenuRecyclerClick listener, and are ignored when that listener is null. The inflater
 * is held weakly, so rows can only be created while something else still holds it.
 */
package com.bralevia.strigusha.Adapter.SubMenuAdapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bralevia.strigusha.Data.DataSubMenu;
import com.bralevia.strigusha.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuViewHolder> {

    private ISubMenuRecyclerClick iRecyclerViewClickListener;
    /**
     * Weak so the adapter does not keep the inflater, and the context it carries, alive;
     * onCreateViewHolder fails once it has been collected.
     */
    private final WeakReference<LayoutInflater> mInflater;
    private List<DataSubMenu> subMenu;

    public SubMenuAdapter(List<DataSubMenu> subMenu, LayoutInflater inflater, ISubMenuRecyclerClick iRecyclerViewClickListener) {
        this.iRecyclerViewClickListener = iRecyclerViewClickListener;
        mInflater = new WeakReference<>(inflater);
        this.subMenu = subMenu;
    }

    @Override
    public SubMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = mInflater.get();
        if (inflater == null) {
            // No row can be built without an inflater, so this throws with a message taken from
            // the app's string resources.
            throw new RuntimeException(parent.getContext().getResources().getString(R.string.runtime_exception_view_holder));
        }
        return new SubMenuViewHolder(inflater.inflate(R.layout.fragment_sub_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final SubMenuViewHolder viewHolder, final int position) {
        // Only the image and the favorite icon react to taps; the row itself is made
        // non-clickable.
        viewHolder.itemView.setClickable(false);

        viewHolder.titleSubMenu.setText(subMenu.get(position).getSubMenuTitle());

        Uri uri = Uri.parse("android.resource://com.bralevia.strigusha/drawable/" + subMenu.get(position).getSubMenuImageList().get(0));
        // A recycled row may come with the spinner hidden by its previous load.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        // Both listener callbacks only hide the spinner and return false, so Glide still sets the
        // loaded image, or the launch logo when the load fails.
        Glide.with(viewHolder.titleSubMenu.getContext())
                .load(uri)
                .error(R.drawable.launch_logo)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .centerCrop()
                .into(viewHolder.imageSubMenu);

        viewHolder.imageSubMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iRecyclerViewClickListener != null) {
                    // Reports the position that was captured when this row was bound.
                    iRecyclerViewClickListener.onImageSubMenuClicked(position);
                }
            }
        });

        // The icon follows the stored flag. Nothing here changes that flag, so the icon only
        // changes after the row is bound again.
        if (subMenu.get(position).isFavorites()) {
            viewHolder.imageFavorite.setImageResource(R.drawable.ic_is_favorites);
        } else {
            viewHolder.imageFavorite.setImageResource(R.drawable.ic_not_favorites);
        }
        viewHolder.imageFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iRecyclerViewClickListener != null) {
                    iRecyclerViewClickListener.onImageFavoriteClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return subMenu == null ? 0 : subMenu.size();
    }
}
