/*
 * Shows one sub-item's images in a horizontal list with a scrolling dot indicator, titled with the
 * sub-item's name. The image list comes from the arguments: directly under SUB_MENU_LIST or, when
 * that is absent, looked up in the full menu list by group index and sub-item index. Leaving the
 * screen by back or by the up arrow first starts an interstitial ad. The actual navigateUp happens
 * in onAdMobClicked, which the ad object calls.
 */
package com.bralevia.strigusha.Fragments.Menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.AdMob.AdMobInterstitialFragment;
import com.bralevia.strigusha.AdMob.IAdMobInterstitialFragment;
import com.bralevia.strigusha.AdMob.IClickAdMob;
import com.bralevia.strigusha.Adapter.SubMenuAdapterList.SubMenuListAdapter;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.R;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class SubMenuList extends Fragment implements IClickAdMob {

    private static final String MENU_POSITION = "MENU_POSITION";
    private static final String TAB_SUB_MENU_POSITION = "tab_sub_menu_position";
    private static final String MENU_TITLE = "menu_title";
    private static final String SUB_MENU_LIST = "sub_menu_list";
    private static final String MAIN_MENU = "my_object";
    private View root;
    private String menuTitle;
    private List<String> subMenuList;
    private IAdMobInterstitialFragment adMobInterstitial;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_recycler_view_image,
                container, false);
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            menuTitle = getArguments().getString(MENU_TITLE);
            // This is the direct path used by SubMenu when it passes the image list itself.
            subMenuList = Parcels.unwrap(getArguments().getParcelable(SUB_MENU_LIST));
            if (subMenuList == null) {
                // Example of the fallback: MENU_POSITION 1 and TAB_SUB_MENU_POSITION 2 pick the
                // images of group 1's third sub-item.
                int menuPosition = getArguments().getInt(MENU_POSITION);
                int subMenuPosition = getArguments().getInt(TAB_SUB_MENU_POSITION);
                List<DataMainMenu> mainMenu = Parcels.unwrap(getArguments().getParcelable(MAIN_MENU));
                // With neither key present, subMenuList stays null and checkData shows the no-data
                // layout.
                if (mainMenu != null) {
                    subMenuList = mainMenu.get(menuPosition).getSubMenu().get(subMenuPosition).getSubMenuImageList();
                }
            }
        }
        // Needs an AppCompatActivity with a support action bar; requireNonNull throws when the bar
        // is missing.
        ActionBar supportActionBar = Objects.requireNonNull(appCompatActivity.getSupportActionBar());
        supportActionBar.setDisplayShowCustomEnabled(false);
        supportActionBar.setTitle(menuTitle);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        // Must follow the inflation, because checkData looks up its layout in root.
        checkData();
        adMobInterstitial = new AdMobInterstitialFragment(activity
                , getString(R.string.app_admob_id)
                , getString(R.string.app_admob_interstitial)
                , this);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerViewImage);
        recyclerView.setHasFixedSize(true);
        // A horizontal, non-reversed layout, so the images scroll sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SubMenuListAdapter subMenuListAdapter = new SubMenuListAdapter(subMenuList, getLayoutInflater());
        recyclerView.setAdapter(subMenuListAdapter);
        ScrollingPagerIndicator scrollingPagerIndicator = root.findViewById(R.id.indicator);
        // The indicator follows the recycler's scroll position, so it must be attached after the
        // adapter is set.
        scrollingPagerIndicator.attachToRecyclerView(recyclerView);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                // Back does not pop right away; it starts the ad, and leaving happens in
                // onAdMobClicked.
                adMobInterstitial.init();
                adMobInterstitial.start();
            }
        });
        return root;
    }

    private void checkData() {
        View layout = root.findViewById(R.id.recyclerNoData);
        if (layout != null) {
            if (subMenuList == null || subMenuList.size() < 1) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case (android.R.id.home):
                // The up arrow follows the same ad-first path as back.
                adMobInterstitial.init();
                adMobInterstitial.start();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onAdMobClicked() {
        // Both back and up end here, through the ad object's callback.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adMobInterstitial != null) {
            // The back handler reads this field, but it is removed with the view, so it does not
            // run after this point.
            adMobInterstitial = null;
        }
    }

}
