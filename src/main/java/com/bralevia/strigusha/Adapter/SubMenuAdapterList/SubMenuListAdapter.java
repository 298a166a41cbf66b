/*
 * Shows a list of drawable names as items with full-size images, each loaded through Glide with a
 * spinner that stays until the load succeeds or fails. Items have no click callbacks and only
 * display their image. The inflater is held weakly, so items can only be created while something
 * else still holds it.
 */
package com.bralevia.strigusha.Adapter.SubMenuAdapterList;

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
import com.bralevia.strigusha.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class SubMenuListAdapter extends RecyclerView.Adapter<SubMenuListViewHolder> {

    /**
     * Drawable resource names, one per item; a null list counts as empty.
     */
    private List<String> subMenuList;
    private final WeakReference<LayoutInflater> mInflater;

    public SubMenuListAdapter(List<String> subMenuList, LayoutInflater inflater) {
        this.subMenuList = subMenuList;
        mInflater = new WeakReference<>(inflater);
    }

    @Override
    public SubMenuListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = mInflater.get();
        if (inflater == null) {
            // Once the inflater has been collected no item can be inflated, so this throws with a
            // message from the app's string resources.
            throw new RuntimeException(parent.getContext().getResources().getString(R.string.runtime_exception_view_holder));
        }
        return new SubMenuListViewHolder(inflater.inflate(R.layout.fragment_sub_menu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final SubMenuListViewHolder viewHolder, int position) {

        // Each name is appended to the app's drawable resource URI. A name with no matching
        // drawable makes the load fail, and the launch logo is shown instead.
        Uri uri = Uri.parse("android.resource://com.bralevia.strigusha/drawable/" + subMenuList.get(position));
        // A recycled page may come with the spinner hidden by its previous load.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        // The listener callbacks only hide the spinner and return false, which leaves Glide to set
        // either the image or the error drawable. SIZE_ORIGINAL loads the image at its full pixel
        // size rather than at the view's size.
        Glide.with(viewHolder.image.getContext())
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
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(viewHolder.image);

    }

    @Override
    public int getItemCount() {
        return subMenuList == null ? 0 : subMenuList.size();
    }
}
