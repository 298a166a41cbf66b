/*
 * Builds a favorites screen with one tab for each menu group that has at least one sub-item
 * flagged as favorite. onCreateView binds the tab strip to the pager, creates the adapter and asks
 * the file presenter for the stored menu list. The presenter answers through showProgress,
 * hideProgress and onResponseSuccess. Each tab is a SubMenu in favorites mode, given its group's
 * index and the whole list. When no tab is added or no list arrives, a no-data layout is shown
 * instead, and back always leads to the main menu destination.
 */
package com.bralevia.strigusha.Fragments.Favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralevia.strigusha.Adapter.PagerAdapter.ViewPagerAdapter;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.Data.DataSubMenu;
import com.bralevia.strigusha.Fragments.Menu.SubMenu;
import com.bralevia.strigusha.R;
import com.bralevia.strigusha.Utils.ProgressDialog.IMyProgressDialog;
import com.bralevia.strigusha.Utils.ProgressDialog.MyProgressDialog;
import com.bralevia.strigusha.Utils.RWFile.IRWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.IRWFileView;
import com.bralevia.strigusha.Utils.RWFile.RWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.RWFileReceiveData;

import java.util.List;
import java.util.Objects;

public class Favorites extends Fragment implements IRWFileView {

    /**
     * Menu and SubMenu use the same file name, so the favorite flags that SubMenu writes are the
     * ones this screen reads.
     */
    private static final String FILE_NAME = "strigusha_data.json";
    private View layoutNoData;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private IRWFilePresenter filePresenter;
    private IMyProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_view_pager, container, false);
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        viewPager = root.findViewById(R.id.viewPager);
        layoutNoData = root.findViewById(R.id.viewPagerNoData);
        TabLayout tabLayout = root.findViewById(R.id.tabs);
        // Bound before any adapter exists; the TabLayout follows whichever adapter is later set on
        // the pager in onResponseSuccess.
        tabLayout.setupWithViewPager(viewPager);
        // Uses the child fragment manager because the tab pages are fragments nested inside this
        // one.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        progressDialog = new MyProgressDialog(activity);
        filePresenter = new RWFilePresenter(this, new RWFileReceiveData(activity, FILE_NAME));
        // The result arrives through onResponseSuccess, so the pager stays empty until then.
        filePresenter.requestData();
        // Registered with the view's lifecycle owner, so this back handler is dropped together
        // with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(Favorites.this).navigate(R.id.navigation_main_menu);
            }
        });
        return root;
    }

    @Override
    public void showProgress() {
        if (progressDialog != null)
            progressDialog.showProgress();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.hideProgress();
    }

    @Override
    public void onResponseSuccess(List<DataMainMenu> dataList) {
        if (layoutNoData != null) {
            // A missing adapter or a null list skips the loop and goes straight to the no-data
            // branch below.
            if (adapter != null && dataList != null) {
                boolean flagFavoritesItem;
                // Tracks the group's index by hand because the for-each loop has none; SubMenu
                // uses this index to find its group. Example: three groups where only group 1 has
                // a favorite gives a single tab, SubMenu(1, dataList), titled with group 1's
                // title.
                int dataMainMenuCounter = 0;
                for (DataMainMenu dataMainMenu :
                        dataList) {
                    flagFavoritesItem = false;
                    for (DataSubMenu dataSubMenu :
                            dataMainMenu.getSubMenu()
                    ) {
                        // One favorite is enough to give the group a tab, so the scan stops at the
                        // first one.
                        if (dataSubMenu.isFavorites()) {
                            flagFavoritesItem = true;
                            break;
                        }
                    }
                    if (flagFavoritesItem) {
                        adapter.addFrag(new SubMenu(dataMainMenuCounter, dataList)
                                , dataList.get(dataMainMenuCounter).getMenuTitle());
                    }
                    dataMainMenuCounter++;
                }
                viewPager.setAdapter(adapter);
                // The count includes only groups that passed the favorite check, so zero means
                // nothing is marked anywhere.
                if (adapter.getCount() > 0) {
                    layoutNoData.setVisibility(View.INVISIBLE);
                } else {
                    layoutNoData.setVisibility(View.VISIBLE);
                }
            } else {
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (filePresenter != null) {
            // The presenter is told the view is gone before the progress dialog reference is
            // dropped.
            filePresenter.onDestroy();
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
        if (layoutNoData != null) {
            layoutNoData.setVisibility(View.INVISIBLE);
        }
    }
}
