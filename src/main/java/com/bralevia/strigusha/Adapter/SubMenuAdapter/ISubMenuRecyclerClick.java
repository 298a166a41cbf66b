/*
 * Callbacks for taps on a sub-menu row's image or on its favorite icon.
 */
package com.bralevia.strigusha.Adapter.SubMenuAdapter;

public interface ISubMenuRecyclerClick {
    void onImageSubMenuClicked(int position);
    void onImageFavoriteClicked(int position);
}
