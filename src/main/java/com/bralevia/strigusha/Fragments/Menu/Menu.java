/*
 * Main menu screen that loads the stored menu groups through the file presenter and lists them
 * vertically, one row per group. A row click stores the row's index and starts an interstitial ad.
 * Navigation to the sub-menu happens only when the ad object calls onAdMobClicked, so the index
 * has to be kept in a field between the two calls. The sub-menu destination receives that index
 * and the whole list under keys that SubMenu reads. Back closes the activity.
 */
package com.bralevia.strigusha.Fragments.Menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevia.strigusha.AdMob.AdMobInterstitialFragment;
import com.bralevia.strigusha.AdMob.IAdMobInterstitialFragment;
import com.bralevia.strigusha.AdMob.IClickAdMob;
import com.bralevia.strigusha.Adapter.MenuAdapter.MenuAdapterClick;
import com.bralevia.strigusha.Data.DataMainMenu;
import com.bralevia.strigusha.R;
import com.bralevia.strigusha.Utils.ProgressDialog.IMyProgressDialog;
import com.bralevia.strigusha.Utils.ProgressDialog.MyProgressDialog;
import com.bralevia.strigusha.Utils.RWFile.IRWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.IRWFileView;
import com.bralevia.strigusha.Utils.RWFile.RWFilePresenter;
import com.bralevia.strigusha.Utils.RWFile.RWFileReceiveData;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class Menu extends Fragment implements IClickAdMob, IRWFileView, MenuAdapterClick.OnItemClickListener {

    /**
     * These bundle key values must match the ones in SubMenu and SubMenuList, or the receiving
     * screen reads null or zero.
     */
    private static final String MAIN_MENU = "my_object";
    private static final String MENU_POSITION = "MENU_POSITION";
    private static final String FILE_NAME = "strigusha_data.json";
    private View layoutNoData;
    private View root;
    private RecyclerView recyclerView;
    private FragmentActivity activity;
    private List<DataMainMenu> mainMenu;
    private IAdMobInterstitialFragment adMobInterstitial;
    private IMyProgressDialog progressDialog;
    private IRWFilePresenter filePresenter;
    /**
     * Written by onItemClick and read later by onAdMobClicked, once the ad object calls back.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_recycler_view,
                container, false);
        activity = Objects.requireNonNull(getActivity());
        recyclerView = root.findViewById(R.id.recyclerView);
        // Row size is fixed, so RecyclerView can skip re-measuring itself when the adapter's
        // content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutNoData = root.findViewById(R.id.recyclerNoData);
        // This fragment is passed as the IClickAdMob listener, which is how onAdMobClicked gets
        // called.
        adMobInterstitial = new AdMobInterstitialFragment(activity
                , getString(R.string.app_admob_id)
                , getString(R.string.app_admob_interstitial)
                , this);
        progressDialog = new MyProgressDialog(activity);
        filePresenter = new RWFilePresenter(this, new RWFileReceiveData(activity, FILE_NAME));
        filePresenter.requestData();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                // Back ends the activity instead of navigating within the graph.
                activity.finish();
            }
        });
        return root;
    }

    @Override
    public void onItemClick(int position) {
        this.position = position;
        // init is called before start on every click, so each click sets up the ad again.
        adMobInterstitial.init();
        adMobInterstitial.start();
    }

    @Override
    public void onAdMobClicked() {
        Bundle bundle = new Bundle();
        // Example: a click on the third row stores position 2, and SubMenu then shows group 2 of
        // the list.
        bundle.putInt(MENU_POSITION, position);
        // Parcels.wrap makes the list Parcelable, and SubMenu reverses it with Parcels.unwrap
        // under the same key.
        bundle.putParcelable(MAIN_MENU, Parcels.wrap(mainMenu));
        Navigation.findNavController(root).navigate(R.id.action_navigation_main_sub_menu, bundle);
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
        // Kept even when null; onAdMobClicked later wraps whatever value is stored here.
        mainMenu = dataList;
        if (dataList != null) {
            if (layoutNoData != null) {
                layoutNoData.setVisibility(View.INVISIBLE);
            }
            // A new adapter is built for each response, with this fragment receiving the row
            // clicks.
            MenuAdapterClick adapterClick = new MenuAdapterClick(dataList, getLayoutInflater(), this);
            recyclerView.setAdapter(adapterClick);
        } else {
            if (layoutNoData != null) {
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (filePresenter != null) {
            filePresenter.onDestroy();
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
        if (layoutNoData != null) {
            layoutNoData.setVisibility(View.INVISIBLE);
        }
        if (adMobInterstitial != null) {
            // The reference is dropped with the view; a later click would need a new view and
            // therefore a new ad object.
            adMobInterstitial = null;
        }
    }
}
