/*
 * Fills each RecyclerView row from one DataMainMenu entry. The title is set as text, and the image
 * is loaded by Glide from a drawable resource URI built from getMenuImg. Each row has a progress
 * spinner that is shown when binding starts and hidden once Glide finishes, whether the load
 * succeeds or fails. The inflater is held weakly, so creating a row fails with a RuntimeException
 * if it has been collected.
 */
package com.bralevia.strigusha.Adapter.MenuAdapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * MenuAdapter extends RecyclerView.Adapter
 */
@SuppressWarnings("WeakerAccess")
public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

    /**
     * List<DataMainMenu> tabMenu
     * private final WeakReference<LayoutInflater> mInflater
     */
    private List<DataMainMenu> tabMenu;
    /**
     * Held weakly, so the adapter does not keep the inflater reachable. The cost is that row
     * creation fails once it is cleared.
     */
    private final WeakReference<LayoutInflater> mInflater;

    /**
     * MenuAdapter constructor
     *
     * @param tabMenu
     * @param mInflater
     */
    MenuAdapter(List<DataMainMenu> tabMenu, LayoutInflater mInflater) {
        this.mInflater = new WeakReference<>(mInflater);
        // The list is kept as given, not copied, so the adapter shows whatever that list holds
        // when rows are bound.
        this.tabMenu = tabMenu;
    }

    /**
     * Overridden methods
     * onCreateViewHolder MenuViewHolder
     *
     * @param parent is ViewGroup
     * @param viewType is int
     */
    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // get() returns null once the inflater has been garbage collected.
        LayoutInflater inflater = mInflater.get();
        if (inflater == null) {
            // The message text comes from a string resource; the exception stops the row from
            // being created.
            throw new RuntimeException(parent.getContext().getResources()
                    .getString(R.string.runtime_exception_view_holder));
        }
        // The parent is passed so the row root gets its layout params; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new MenuViewHolder(inflater.inflate(R.layout.fragment_menu, parent, false));
    }

    /**
     * Overridden methods
     * onBindViewHolder ViewHolder
     *
     * @param holder is MenuViewHolder
     * @param position is int
     */
    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        holder.textViewTitle.setText(tabMenu.get(position).getMenuTitle());
        Uri path = Uri.parse("android.resource://com.bralevia.strigusha/drawable/" + tabMenu.get(position).getMenuImg());
        // A recycled row may come with the spinner hidden by its previous load.
        holder.progressBar.setVisibility(View.VISIBLE);

        // If the resource cannot be loaded, Glide shows launch_logo instead.
        Glide.with(holder.textViewTitle.getContext()).load(path).error(R.drawable.launch_logo)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still put the loaded drawable into the image
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still show the error drawable.
                        return false;
                    }
                })
                .centerCrop()
                .into(holder.imageViewIcon);
    }

    /**
     * Overridden methods
     * return 0 if tabMenu is null, otherwise tabMenu's size
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and onBindViewHolder never reads it.
        return tabMenu == null ? 0 : tabMenu.size();
    }


}
