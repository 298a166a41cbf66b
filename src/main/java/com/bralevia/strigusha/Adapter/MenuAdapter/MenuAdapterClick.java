package com.bralevia.strigusha.Adapter.MenuAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralevia.strigusha.Data.DataMainMenu;

import java.util.List;

/**
 * MenuAdapterClick extends  MenuAdapter
 * Implements View.OnClickListener
 */
public class MenuAdapterClick extends MenuAdapter implements View.OnClickListener {

    /**
     * Interface OnItemClickListener
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * final OnItemClickListener itemClickListener
     */
    private final OnItemClickListener itemClickListener;

    /** Constructor MenuAdapterClick
     * @param tabMenu is list
     * @param inflater is LayoutInflater
     * @param itemClickListener is OnItemClickListener
     */
    public MenuAdapterClick(List<DataMainMenu> tabMenu, LayoutInflater inflater, OnItemClickListener itemClickListener) {
        super(tabMenu, inflater);
        this.itemClickListener = itemClickListener;
    }


    /**
     * Overridden methods
     * onCreateViewHolder
     *
     * @param parent is ViewGroup
     * @param viewType is int
     */
    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // One listener is shared by every row; the tag set on bind tells the rows apart.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    /**
     * Overridden methods
     * onBindViewHolder
     *
     * @param holder is MenuViewHolder
     * @param position is int
     */
    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tag is reset on every bind, so a recycled view reports its current position and not
        // an old one.
        holder.itemView.setTag(position);
    }


    /**
     * Overridden methods
     * onClick ViewHolder
     *
     * @param v is View
     */
    @Override
    public void onClick(View v) {
        // The tag is only ever set by onBindViewHolder, so it is an Integer here; if the view was
        // never bound the unboxing throws.
        int item = (Integer) v.getTag();
        // The listener is called without a null check, so the constructor must be given a non-null
        // one.
        itemClickListener.onItemClick(item);
    }

}
