/*
 * Shows the sub-items of one menu group in a two-column grid and lets the user toggle their
 * favorite flag, writing the whole menu list back to the data file after each toggle. It runs in
 * one of two modes, chosen by resId. Opened from Menu with arguments, it shows every sub-item of
 * the group. Created by Favorites as a tab, it shows only the group's favorites and removes an
 * item once it is unmarked. An image click navigates to the image list through the action in
 * resId, and onSaveInstanceState stores the group index, the list and the mode so that a recreated
 * tab can rebuild itself.
 */
package com.bralevia.strigusha.Fragments.Menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bralevia.strigusha.Adapter.SubMenuAdapter.ISubMenuRecyclerClick;
import com.bralevia.strigusha.Adapter.SubMenuAdapter.SubMenuAdapter;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.Data.DataSubMenu;
import com.bralevia.strigusha.R;
import com.bralevia.strigusha.Utils.RWFile.IRWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.RWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.RWFileReceiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class SubMenu extends Fragment implements ISubMenuRecyclerClick {

    private static final String MAIN_MENU = "my_object";
    private static final String MENU_POSITION = "MENU_POSITION";
    private static final String TAB_SUB_MENU_POSITION = "tab_sub_menu_position";
    private static final String MENU_TITLE = "menu_title";
    private static final String SUB_MENU_LIST = "sub_menu_list";
    private static final String FILE_NAME = "strigusha_data.json";
    private static final String RES_ID = "res_id";
    private View layoutNoData;
    private View root;
    private RecyclerView recyclerView;
    private AppCompatActivity activity;
    private List<DataMainMenu> mainMenu;
    private List<DataSubMenu> subMenu;
    /**
     * Created without a view, this presenter is used only for writeDataToFile.
     */
    private IRWFilePresenter.writeData filePresenter;
    /**
     * Index of the shown group within mainMenu.
     */
    private int menuPosition;
    /**
     * Serves as both the navigation action and the mode flag; onImageFavoriteClicked compares it
     * with the two action ids to decide how to update the list.
     */
    private int resId;

    public SubMenu() {
        // The no-argument constructor selects normal mode. It is also the constructor used when
        // the system recreates the fragment, in which case onCreateView restores resId from the
        // saved state.
        this.resId = R.id.action_navigation_main_sub_menu_item;
    }

    /**
     * Favorites-tab mode. Data is passed through fields, not arguments, so onCreateView takes the
     * no-arguments branch; onSaveInstanceState keeps the fields for a system recreation.
     */
    public SubMenu(int menuPosition, List<DataMainMenu> dataMenuList) {
        this.menuPosition = menuPosition;
        this.mainMenu = dataMenuList;
        this.resId = R.id.action_navigation_main_sub_menu_item_favorites;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_recycler_view,
                container, false);
        activity = (AppCompatActivity) Objects.requireNonNull(getActivity());
        setHasOptionsMenu(true);
        // Starts empty so that favorites mode can fill it; argument mode replaces it with the
        // group's list.
        subMenu = new ArrayList<>();
        if (getArguments() != null) {
            menuPosition = getArguments().getInt(MENU_POSITION);
            mainMenu = Parcels.unwrap(getArguments().getParcelable(MAIN_MENU));
            // The action bar is set up only in argument mode; as a tab inside Favorites this
            // fragment leaves the bar alone.
            initActionBar();
            subMenu = mainMenu.get(menuPosition).getSubMenu();
        } else {
            // Recreated by the system through the no-argument constructor: the favorites-mode
            // fields come back from the saved state.
            if (mainMenu == null) {
                // Runs only for a recreated tab, where no arguments are passed and the fields were
                // not set by a constructor.
                menuPosition = savedInstanceState.getInt(MENU_POSITION);
                mainMenu = Parcels.unwrap(savedInstanceState.getParcelable(MAIN_MENU));
                resId = savedInstanceState.getInt(RES_ID);
            }
            // Keeps only the flagged items. Example: a group of A, B, C and D where B and D are
            // favorites gives subMenu = [B, D].
            for (DataSubMenu dataSubMenu :
                    mainMenu.get(menuPosition).getSubMenu()) {
                if (dataSubMenu.isFavorites()) {
                    subMenu.add(dataSubMenu);
                }
            }
        }
        layoutNoData = root.findViewById(R.id.recyclerNoData);
        // Must run after layoutNoData is found and subMenu is filled, since it reads both.
        checkData();
        filePresenter = new RWFilePresenter(new RWFileReceiveData(activity, FILE_NAME));
        SubMenuAdapter subMenuAdapter = new SubMenuAdapter(subMenu, getLayoutInflater(), this);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(subMenuAdapter);
        return root;
    }

    private void checkData() {
        if (layoutNoData != null) {
            // A null list and an empty list both show the no-data layout.
            if (subMenu == null || subMenu.size() < 1) {
                layoutNoData.setVisibility(View.VISIBLE);
            } else {
                layoutNoData.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initActionBar() {
        ActionBar supportActionBar = Objects.requireNonNull(activity.getSupportActionBar());
        supportActionBar.setDisplayShowCustomEnabled(false);
        supportActionBar.setTitle(mainMenu.get(menuPosition).getMenuTitle());
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case (android.R.id.home):
                // The up arrow returns to the previous destination.
                NavHostFragment.findNavController(this).navigateUp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onImageSubMenuClicked(int position) {
        Bundle bundle = new Bundle();
        if (subMenu != null) {
            // Title and image list go directly. SubMenuList reads SUB_MENU_LIST first and uses the
            // MAIN_MENU keys only when it is null.
            bundle.putString(MENU_TITLE
                    , subMenu.get(position).getSubMenuTitle());
            bundle.putParcelable(SUB_MENU_LIST
                    , Parcels.wrap(subMenu.get(position).getSubMenuImageList())
            );
        } else {
            bundle.putInt(MENU_POSITION, menuPosition);
            bundle.putInt(TAB_SUB_MENU_POSITION, position);
            bundle.putParcelable(MAIN_MENU, Parcels.wrap(mainMenu));
            bundle.putString(MENU_TITLE
                    , mainMenu.get(menuPosition).getSubMenu().get(menuPosition).getSubMenuTitle());
        }
        // In normal mode resId holds the item action; in favorites mode it holds the favorites
        // variant.
        Navigation.findNavController(root).navigate(resId, bundle);
    }

    @Override
    public void onImageFavoriteClicked(int position) {
        // change selected item
        if (resId == R.id.action_navigation_main_sub_menu_item) {
            // In normal mode the position indexes the group's full list, so the flag is flipped in
            // place.
            notifyNotFavoritesItem(position);
        } else {
            // In favorites mode the position indexes the filtered list, so the item is matched by
            // id in the full list. Example: subMenu [B, D] and a click on position 1 take D's id,
            // which is found at index 3 of the group, and that flag is cleared.
            notifyFavoritesItem(position);
        }
        //notify dataSet changed in adapter
        if (recyclerView != null) {
            if (resId == R.id.action_navigation_main_sub_menu_item_favorites) {
                // Removes the item from the filtered list, then notifies the removal and rebinds
                // the items that moved up.
                subMenu.remove(position);
                Objects.requireNonNull(recyclerView.getAdapter()).notifyItemRemoved(position);
                Objects.requireNonNull(recyclerView.getAdapter()).notifyItemRangeChanged(position, subMenu.size());
                // check list is empty
                if (subMenu == null || subMenu.size() < 1) {
                    // Once the last favorite of this tab is removed, the favorites item is
                    // selected in the bottom navigation.
                    BottomNavigationView navigationView = activity.findViewById(R.id.nav_view);
                    navigationView.setSelectedItemId(R.id.navigation_favorites);
                }
            } else {
                // Normal mode keeps every item, so the whole grid is refreshed to redraw the
                // toggled icon.
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

            }
        }
        //Write change subMenu to file
        if (filePresenter != null) filePresenter.writeDataToFile(mainMenu);
    }

    private void notifyNotFavoritesItem(int position) {
        // A plain toggle: true becomes false and false becomes true.
        if (mainMenu.get(menuPosition)
                .getSubMenu().get(position).isFavorites()) {
            mainMenu.get(menuPosition)
                    .getSubMenu().get(position).setFavorites(false);
        } else {
            mainMenu.get(menuPosition)
                    .getSubMenu().get(position).setFavorites(true);
        }
    }

    private void notifyFavoritesItem(int position) {
        String id = subMenu.get(position).getSubMenuId();
        for (DataSubMenu dataSubMenu :
                mainMenu.get(menuPosition).getSubMenu()) {
            // Only the first sub-item with a matching id is changed.
            if (dataSubMenu.getSubMenuId().equals(id)) {
                dataSubMenu.setFavorites(false);
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MENU_POSITION, menuPosition);
        outState.putParcelable(MAIN_MENU, Parcels.wrap(mainMenu));
        // resId is saved too, so a recreated fragment keeps its mode and navigation action.
        outState.putInt(RES_ID, resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (filePresenter != null) {
            // Once the view is gone, favorite clicks no longer reach the file.
            filePresenter = null;
        }
        if (layoutNoData != null) {
            layoutNoData.setVisibility(View.INVISIBLE);
        }
    }

}
