/*
 * Robolectric tests of how Main starts. They cover the main menu filled from the shipped data, the
 * progress dialog shown during a read and hidden afterwards, the asset copied over a stored file
 * when the version pref is not 1, the no-data view for a file Gson can't parse, and the info tab.
 * Each test launches Main through Screens and uses idle to let work finish before checking.
 */
package com.bralevia.strigusha;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.bralevia.strigusha.Activities.Main;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.Fragments.Menu.Menu;
import com.bralevia.strigusha.Utils.RWFile.RWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.RWFileReceiveData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.bralevia.strigusha.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, the main menu and the info tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startListsTheShippedEntries() throws Exception {
        Main main = launch();
        List<DataMainMenu> shipped = shipped();
        assertEquals(shipped.size(), list(main).getChildCount());
        for (int i = 0; i < shipped.size(); i++) {
            assertEquals(shipped.get(i).getMenuTitle(), title(row(main, i), R.id.item_menu_title));
        }
        assertEquals(View.INVISIBLE, main.findViewById(R.id.recyclerNoData).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.title_main_menu), barTitle(main));
        // Back on the start screen finishes the activity instead of navigating.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMenuReadReturnsAtOnceAndHidesTheDialogWhenTheListArrives() {
        Main main = launch();
        // requestData must return with the dialog already showing, before the read on the worker
        // has run.
        new RWFilePresenter((Menu) current(main), new RWFileReceiveData(main, FILE_NAME)).requestData();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCopiesTheAssetOverAnOldFileWhenTheVersionIsNot1() throws Exception {
        // A bad file with the prefs cleared has no version, so the app copies the asset over it
        // and sets versionCode to 1.
        store("not json");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        Main main = launch();
        assertEquals(shipped().size(), stored().size());
        assertEquals(shipped().size(), list(main).getChildCount());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("versionCode", 0));
    }

    @Test
    public void anUnreadableFileShowsTheNoDataView() throws Exception {
        // The same bad file, but with version 1 kept, so it is read as it is and parsing fails.
        store("not json");
        Main main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerNoData).getVisibility());
        assertEquals(0, list(main).getChildCount());
        // On failure no adapter is set at all, rather than an empty one.
        assertNull(list(main).getAdapter());
    }

    @Test
    public void infoTabOpensItsScreen() {
        Main main = launch();
        click(main.findViewById(R.id.navigation_info));
        assertEquals(R.id.navigation_info, destination(main));
        assertEquals(main.getString(R.string.title_info), barTitle(main));
        // The info fragment's root view is itself the TextView that holds the text.
        assertEquals(main.getString(R.string.info_text), ((TextView) current(main).getView()).getText().toString());
    }
}
