package com.bralevia.strigusha;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.Activities.Main;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as the app's host does it: Robolectric launches Main (create, start, resume, the
 * looper idled), then this prints what the screen shows. It asserts nothing and runs only when
 * named: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Main main = Screens.launch();
        System.out.println("Action bar: " + main.getSupportActionBar().getTitle());
        if (main.findViewById(R.id.recyclerNoData).getVisibility() == View.VISIBLE) {
            System.out.println("No data");
        }
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_menu_title);
            System.out.println("Row " + (i + 1) + ": " + title.getText());
        }
        android.view.Menu bar = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < bar.size(); i++) {
            MenuItem item = bar.getItem(i);
            System.out.println("Bottom bar: " + item.getTitle() + (item.isChecked() ? " (selected)" : ""));
        }
    }
}
