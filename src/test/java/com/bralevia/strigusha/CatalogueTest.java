/*
 * Robolectric tests that drive Main through the Screens helpers by tapping rows and icons and
 * pressing back or up. After each action they idle the looper and the file worker, then check the
 * navigation destination, the action-bar title, the row contents and the stored data file.
 * Expected values come from the shipped asset, so the tests assume that entries 0 to 2 exist and
 * that entries 0 and 2 have at least two sub items each. The last test round-trips a menu list
 * through a Parcel with Parceler.
 */
package com.bralevia.strigusha;

import android.app.Dialog;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.Activities.Main;
import com.bralevia.strigusha.AdMob.AdMobInterstitialFragment;
import com.bralevia.strigusha.AdMob.IAdMobInterstitialFragment;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.Data.DataSubMenu;
import com.bralevia.strigusha.Fragments.Menu.Menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.bralevia.strigusha.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open an entry, toggle a favourite, page through images, keep state. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /** Taps a main-menu row: the interstitial flow runs, then the sub menu opens. */
    private static Main openEntry(Main main, int position) {
        // The click alone must leave the progress dialog showing. The idle then lets
        // InterstitialAd post its failed load, and only after that does the sub menu open and the
        // dialog hide.
        row(main, position).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        return main;
    }

    @Test
    public void openingAnEntryShowsItsSubItemsAndUpReturns() throws Exception {
        Main main = openEntry(launch(), 1);
        DataMainMenu entry = shipped().get(1);
        assertEquals(R.id.navigation_sub_menu, destination(main));
        assertEquals(entry.getMenuTitle(), barTitle(main));
        // The child count equals the list size only while every row fits on screen, because
        // RecyclerView lays out only the rows it can show.
        assertEquals(entry.getSubMenu().size(), list(main).getChildCount());
        for (int i = 0; i < entry.getSubMenu().size(); i++) {
            assertEquals(entry.getSubMenu().get(i).getSubMenuTitle(), title(row(main, i), R.id.item_sub_menu_title));
            // At the start, no sub item of this entry is expected to be a favourite.
            assertEquals(R.drawable.ic_not_favorites, drawable(row(main, i), R.id.item_sub_menu_favorite_image));
        }
        // Simulates the action-bar up button; idle lets the navigation finish before the
        // destination is read.
        shadowOf(main).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(R.id.navigation_main_menu, destination(main));
    }

    @Test
    public void anInterstitialStartedAfterItsLoadEndedStillOpensTheEntry() {
        Main main = launch();
        // Builds a separate interstitial against the current Menu fragment, outside any row click.
        IAdMobInterstitialFragment ad = new AdMobInterstitialFragment(main, main.getString(R.string.app_admob_id),
                main.getString(R.string.app_admob_interstitial), (Menu) current(main));
        ad.init();
        idle();
        // start runs only after idle has let the load fail, so nothing is loading any more; the
        // entry must still open and the dialog must end hidden.
        ad.start();
        idle();
        assertEquals(R.id.navigation_sub_menu, destination(main));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aToggledFavouriteIsWrittenAndReadAgain() throws Exception {
        Main main = openEntry(launch(), 0);
        // click idles afterwards, so work posted by the toggle has run before stored() reads the
        // file.
        click(row(main, 1).findViewById(R.id.item_sub_menu_favorite_image));
        assertEquals(R.drawable.ic_is_favorites, drawable(row(main, 1), R.id.item_sub_menu_favorite_image));
        assertTrue(stored().get(0).getSubMenu().get(1).isFavorites());

        // Going back and reopening the entry rebuilds the rows, so row 1's icon shows the
        // favourite was kept and row 0's icon shows that only that item changed.
        main.onBackPressed();
        idle();
        openEntry(main, 0);
        assertEquals(R.drawable.ic_is_favorites, drawable(row(main, 1), R.id.item_sub_menu_favorite_image));
        assertEquals(R.drawable.ic_not_favorites, drawable(row(main, 0), R.id.item_sub_menu_favorite_image));
        // A second tap clears the favourite, both on screen and in the file.
        click(row(main, 1).findViewById(R.id.item_sub_menu_favorite_image));
        assertEquals(R.drawable.ic_not_favorites, drawable(row(main, 1), R.id.item_sub_menu_favorite_image));
        assertFalse(stored().get(0).getSubMenu().get(1).isFavorites());
    }

    @Test
    public void imagesOpenInAPagerAndBackReturnsThroughTheInterstitial() throws Exception {
        Main main = openEntry(launch(), 2);
        DataSubMenu item = shipped().get(2).getSubMenu().get(1);
        // Tapping the image of sub item 1 in entry 2 opens the image pager, with that item's title
        // and one page per image name.
        click(row(main, 1).findViewById(R.id.item_sub_menu_image));
        assertEquals(R.id.navigation_sub_menu_list, destination(main));
        assertEquals(item.getSubMenuTitle(), barTitle(main));
        RecyclerView pages = main.findViewById(R.id.recyclerViewImage);
        assertEquals(item.getSubMenuImageList().size(), pages.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.recyclerNoData).getVisibility());

        // Back from the pager does not happen at once: the dialog shows and the destination stays
        // until idle lets the interstitial result arrive.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.navigation_sub_menu_list, destination(main));
        idle();
        assertEquals(R.id.navigation_sub_menu, destination(main));
    }

    @Test
    public void aWrappedMenuListSurvivesAParcel() {
        DataMainMenu first = new DataMainMenu();
        first.setMenuTitle("First");
        first.setMenuImg("menu_short");
        first.setSubMenu(new ArrayList<>(Arrays.asList(
                new DataSubMenu("a", true, "A", Arrays.asList("short_1", "short_2")),
                new DataSubMenu("b", false, "B", null))));
        DataMainMenu second = new DataMainMenu();
        second.setMenuTitle("Second");
        // The second entry has no image and no sub menu, so null fields are written as well.
        List<DataMainMenu> menu = new ArrayList<>(Arrays.asList(first, second));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(menu), 0);
        // Rewinds to position 0 so the read starts where the wrapped list was written.
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        List<DataMainMenu> back = Parcels.unwrap(read);

        assertEquals("First", back.get(0).getMenuTitle());
        assertEquals("menu_short", back.get(0).getMenuImg());
        assertTrue(back.get(0).getSubMenu().get(0).isFavorites());
        assertEquals(Arrays.asList("short_1", "short_2"), back.get(0).getSubMenu().get(0).getSubMenuImageList());
        assertFalse(back.get(0).getSubMenu().get(1).isFavorites());
        assertNull(back.get(0).getSubMenu().get(1).getSubMenuImageList());
        assertEquals("Second", back.get(1).getMenuTitle());
        // An unset sub menu must come back null, not empty, which exercises the -1 count marker in
        // DataMainMenu$$Parcelable.
        assertNull(back.get(1).getSubMenu());
    }
}
