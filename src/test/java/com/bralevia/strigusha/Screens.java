/*
 * Static helpers shared by the Robolectric tests. launch and idle drive Main and wait for its
 * asynchronous work to finish. The view finders read what the nav host, the action bar and the
 * list rows show. shipped reads the asset, stored reads the copy in internal storage and store
 * writes one, all under FILE_NAME and parsed with Gson. click goes through idle, so checks made
 * after it see finished work.
 */
package com.bralevia.strigusha;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.Activities.Main;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do on the app's screens, as a user would. */
final class Screens {

    /**
     * One name serves both the bundled asset and the file in internal storage.
     */
    static final String FILE_NAME = "strigusha_data.json";

    static Main launch() {
        // setup runs create, start and resume; idle then lets the first data read finish.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        return main;
    }

    /** Runs what the main looper holds, waits for the data file reads on AsyncTask's serial worker, then runs what they posted. */
    static void idle() {
        // This first pass runs main-looper work that may queue a read on the worker.
        shadowOf(Looper.getMainLooper()).idle();
        // A no-op task queued behind any reads: SERIAL_EXECUTOR runs tasks one at a time in order,
        // so once this one completes, every task queued before it has completed.
        FutureTask<Void> readsDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(readsDone);
        try {
            readsDone.get();
        } catch (InterruptedException | ExecutionException e) {
            // An interrupt or task failure becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        // This second pass runs what the reads posted back, such as hiding the dialog or filling
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static int destination(Main main) {
        // Read from the nav host's controller, the id matches the navigation_* destination ids.
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static String barTitle(Main main) {
        return String.valueOf(main.getSupportActionBar().getTitle());
    }

    static Fragment current(Main main) {
        // The visible destination fragment sits in the nav host's child fragment manager as its
        // primary navigation fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView list(Main main) {
        return main.findViewById(R.id.recyclerView);
    }

    static View row(Main main, int position) {
        // getChildAt counts only laid-out rows, so a position past the visible rows returns null.
        return list(main).getChildAt(position);
    }

    static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int drawable(View row, int id) {
        // Robolectric's shadow records which drawable resource built the image, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static List<DataMainMenu> shipped() throws IOException {
        return read(new InputStreamReader(context().getAssets().open(FILE_NAME)));
    }

    static List<DataMainMenu> stored() throws IOException {
        return read(new InputStreamReader(context().openFileInput(FILE_NAME)));
    }

    /** Puts a data file in internal storage, with the version that keeps it from being replaced. */
    static void store(String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(context().getFilesDir(), FILE_NAME))) {
            out.write(text.getBytes());
        }
        // commit rather than apply, so the version is saved before the next launch reads it;
        // StartTest shows that version 1 keeps the file from being replaced by the asset.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("versionCode", 1).commit();
    }

    static void store(List<DataMainMenu> data) throws IOException {
        store(new Gson().toJson(data));
    }

    private static List<DataMainMenu> read(Reader reader) throws IOException {
        try (Reader in = reader) {
            // The TypeToken keeps the List element type, so Gson builds DataMainMenu objects.
            return new Gson().fromJson(in, new TypeToken<List<DataMainMenu>>() {}.getType());
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
