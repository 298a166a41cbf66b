/*
 * Robolectric tests for the favourites screen. A @Before step marks favourites in a copy of the
 * shipped data and stores it with the version pref that keeps the app from replacing it, before
 * any test launches Main. Each test opens the favourites tab and checks the tabs (one per entry
 * that has favourites), the rows in each tab's RecyclerView, the no-data view and the stored file
 * as favourites are removed or images are opened.
 */
package com.bralevia.strigusha;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralevia.strigusha.Activities.Main;
import com.bralevia.strigusha.Adapter.PagerAdapter.ViewPagerAdapter;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.Fragments.Menu.SubMenu;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.bralevia.strigusha.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The favourites tab lists, removes and opens favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Holds the data as stored, so tests compare titles against exactly what was written.
     */
    private List<DataMainMenu> data;

    /** Favourites in the first entry (one) and the last (two), none in the middle one. */
    @Before
    public void storeFavourites() throws Exception {
        // Marks sub item 0 of entry 0 and sub items 0 and 1 of entry 2, so the screen should build
        // two tabs holding one row and two rows.
        data = shipped();
        data.get(0).getSubMenu().get(0).setFavorites(true);
        data.get(2).getSubMenu().get(0).setFavorites(true);
        data.get(2).getSubMenu().get(1).setFavorites(true);
        store(data);
    }

    private static Main openFavourites() {
        Main main = launch();
        click(main.findViewById(R.id.navigation_favorites));
        return main;
    }

    private static TabLayout tabs(Main main) {
        return main.findViewById(R.id.tabs);
    }

    private static RecyclerView page(Main main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Reaches a page's list through the adapter's fragment, which works only for pages the
        // ViewPager has already created and given a view.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void eachEntryWithFavouritesGetsATabOfThemAndBackGoesToTheMenu() {
        Main main = openFavourites();
        assertEquals(R.id.navigation_favorites, destination(main));
        // Entry 1 has no favourites, so it gets no tab and tab 1 carries entry 2's title.
        assertEquals(2, tabs(main).getTabCount());
        assertEquals(data.get(0).getMenuTitle(), String.valueOf(tabs(main).getTabAt(0).getText()));
        assertEquals(data.get(2).getMenuTitle(), String.valueOf(tabs(main).getTabAt(1).getText()));
        RecyclerView first = page(main, 0);
        assertEquals(1, first.getChildCount());
        assertEquals(data.get(0).getSubMenu().get(0).getSubMenuTitle(), title(first.getChildAt(0), R.id.item_sub_menu_title));
        assertEquals(R.drawable.ic_is_favorites, drawable(first.getChildAt(0), R.id.item_sub_menu_favorite_image));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.viewPagerNoData).getVisibility());

        main.onBackPressed();
        idle();
        assertEquals(R.id.navigation_main_menu, destination(main));
    }

    @Test
    public void theFavouritesTabsComeBackWhenTheActivityIsRecreated() {
        // Builds its own controller instead of calling launch() so the activity can be recreated,
        // then finds the first SubMenu through the current destination's child fragment manager.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        idle();
        click(controller.get().findViewById(R.id.navigation_favorites));
        Main main = controller.recreate().get();
        idle();
        assertEquals(2, tabs(main).getTabCount());
        RecyclerView first = ((SubMenu) current(main).getChildFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.recyclerView);
        assertEquals(data.get(0).getSubMenu().get(0).getSubMenuTitle(), title(first.getChildAt(0), R.id.item_sub_menu_title));
    }

    @Test
    public void noFavouritesShowsTheNoDataView() throws Exception {
        // Overwrites the @Before file with the untouched shipped data, which the test expects to
        // hold no favourite.
        store(shipped());
        Main main = openFavourites();
        assertEquals(0, tabs(main).getTabCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewPagerNoData).getVisibility());
    }

    @Test
    public void removedFavouritesLeaveTheListTheFileAndAtLastTheTabs() throws Exception {
        Main main = openFavourites();
        // Removing entry 0's only favourite drops its tab at once, so tab 0 now belongs to entry
        // 2.
        click(page(main, 0).getChildAt(0).findViewById(R.id.item_sub_menu_favorite_image));
        assertFalse(stored().get(0).getSubMenu().get(0).isFavorites());
        assertEquals(1, tabs(main).getTabCount());
        assertEquals(data.get(2).getMenuTitle(), String.valueOf(tabs(main).getTabAt(0).getText()));

        // Removing entry 2's first favourite leaves one row, now sub item 1, and the tab stays
        // while any favourite remains in it.
        click(page(main, 0).getChildAt(0).findViewById(R.id.item_sub_menu_favorite_image));
        assertEquals(1, page(main, 0).getAdapter().getItemCount());
        assertEquals(data.get(2).getSubMenu().get(1).getSubMenuTitle(), title(page(main, 0).getChildAt(0), R.id.item_sub_menu_title));
        assertFalse(stored().get(2).getSubMenu().get(0).isFavorites());

        // The last removal leaves no tab and shows the no-data view.
        click(page(main, 0).getChildAt(0).findViewById(R.id.item_sub_menu_favorite_image));
        assertFalse(stored().get(2).getSubMenu().get(1).isFavorites());
        assertEquals(0, tabs(main).getTabCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewPagerNoData).getVisibility());
    }

    @Test
    public void aFavouritesImagesOpenAndBackReturnsToTheFavourites() {
        Main main = openFavourites();
        // Page 1 is entry 2's tab, and row 1 on it is that entry's sub item 1.
        click(page(main, 1).getChildAt(1).findViewById(R.id.item_sub_menu_image));
        assertEquals(R.id.navigation_sub_menu_list, destination(main));
        assertEquals(data.get(2).getSubMenu().get(1).getSubMenuTitle(), barTitle(main));
        RecyclerView pages = main.findViewById(R.id.recyclerViewImage);
        assertEquals(data.get(2).getSubMenu().get(1).getSubMenuImageList().size(), pages.getAdapter().getItemCount());

        // Back from a favourite's images returns to the favourites screen, with both tabs built
        // again.
        main.onBackPressed();
        idle();
        assertEquals(R.id.navigation_favorites, destination(main));
        assertEquals(2, tabs(main).getTabCount());
    }
}
