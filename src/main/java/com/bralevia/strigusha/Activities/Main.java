/*
 * Builds the app's main screen. The theme is applied and the layout inflated first, because every
 * later step finds its views in that layout. It then asks RWFilePresenter to update the JSON data
 * file named by FILE_NAME, and starts Mobile Ads and the banner request. Last, it links the bottom
 * navigation bar and the action bar to the navigation host.
 */
package com.bralevia.strigusha.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bralevia.strigusha.R;
import com.bralevia.strigusha.Utils.RWFile.RWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.RWFileReceiveData;

/**
 * Activity "Main"
 */
public class Main extends AppCompatActivity {

    /**
     * Private static const : FILE_NAME is string name of file
     */
    private static final String FILE_NAME = "strigusha_data.json";

    /**
     * Overridden methods
     *
     * Create activity
     *
     * savedInstanceState is save data
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the views inflated below
        // use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Update the data file
        new RWFilePresenter(new RWFileReceiveData(this, FILE_NAME)).updateDataFile();


        // Initialize AdMob and load the banner
        MobileAds.initialize(this);
        // The banner view comes from the main layout, so this lookup only works after
        // setContentView.
        AdView mAdView = findViewById(R.id.adMobView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // loadAd only starts the request; the banner fills in later, when the ad arrives.
        mAdView.loadAd(adRequest);

        BottomNavigationView navView = findViewById(R.id.nav_view);

        // These three destinations are treated as top-level, so the action bar shows no Up arrow
        // on any of them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_main_menu, R.id.navigation_favorites, R.id.navigation_info)
                .build();
        // The nav host must be in the layout set above, or this lookup throws.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Selecting a bottom tab navigates to it, and the selected tab follows the current
        // destination.
        NavigationUI.setupWithNavController(navView, navController);
    }

}
