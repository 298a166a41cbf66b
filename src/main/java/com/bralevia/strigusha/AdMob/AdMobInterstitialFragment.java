package com.bralevia.strigusha.AdMob;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.bralevia.strigusha.R;
import com.bralevia.strigusha.Utils.ProgressDialog.IMyProgressDialog;
import com.bralevia.strigusha.Utils.ProgressDialog.MyProgressDialog;

/**
 * AdMobInterstitialFragment class for AdMob
 */
public class AdMobInterstitialFragment extends Fragment implements IAdMobInterstitialFragment {

    /**
     * private static const ADMOB_REQUEST_TAG for LOG
     */
    private static final String ADMOB_REQUEST_TAG = "admob_request_tag";

    /**
     * private String idAdMob
     * private String interstitialAdMob
     * private InterstitialAd mInterstitialAd
     * private FragmentActivity fragmentActivity
     * private IClickAdMob iClickAdMob
     * private IMyProgressDialog iProgressDialog
     */
    private String idAdMob;
    private String interstitialAdMob;
    private InterstitialAd mInterstitialAd;
    private FragmentActivity fragmentActivity;
    private IClickAdMob iClickAdMob;
    private IMyProgressDialog iProgressDialog;

    /**
     * Public AdMobInterstitialFragment() constructor
     *
     * @param fragmentActivity is this activity
     * @param idAdMob is value ID AdMob
     * @param interstitialAdMob is value interstitialAdMob
     * @param iClickAdMob is value interface
     */
    public AdMobInterstitialFragment(FragmentActivity fragmentActivity, String idAdMob,
                                     String interstitialAdMob, IClickAdMob iClickAdMob) {
        this.idAdMob = idAdMob;
        this.iClickAdMob = iClickAdMob;
        this.fragmentActivity = fragmentActivity;
        this.interstitialAdMob = interstitialAdMob;
        this.iProgressDialog = new MyProgressDialog(fragmentActivity);
    }

    /**
     * Method init()
     */
    @Override
    public void init() {
        // The SDK is initialized with the app ID before the interstitial is built, so init() must
        // run before start() to have an ad at all.
        MobileAds.initialize(fragmentActivity, idAdMob);
        mInterstitialAd = build(fragmentActivity);
    }

    /**
     * Method build(), return InterstitialAd object
     *
     * @param fragmentActivity for InterstitialAd
     */
    private InterstitialAd build(FragmentActivity fragmentActivity) {
        // The ad unit ID must be set before loadAd; the load starts here, and may end before
        // start() attaches its listener.
        InterstitialAd interstitialAd = new InterstitialAd(fragmentActivity);
        interstitialAd.setAdUnitId(interstitialAdMob);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /**
     * Method start()
     */
    @Override
    public void start() {
        // The progress dialog stays up until one of the paths below hides it: no ad, a failed
        // load, or the ad closing.
        if (iProgressDialog != null) {
            iProgressDialog.showProgress();
        }
        // Without init() there is no ad, so the caller's flow continues at once and the dialog is
        // hidden straight away.
        if (mInterstitialAd == null) {
            Log.i(ADMOB_REQUEST_TAG, fragmentActivity.getResources().
                    getString(R.string.fragment_admob_error_interstitial_ad) + mInterstitialAd);
            if (iClickAdMob != null) {
                iClickAdMob.onAdMobClicked();
            }
            if (iProgressDialog != null) {
                iProgressDialog.hideProgress();
            }
        } else {
            Log.i(ADMOB_REQUEST_TAG, fragmentActivity.getResources().
                    getString(R.string.fragment_admob_request_interstitial_ad));
            // The listener is attached only now, so a load that ended before start() is handled
            // below, after it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i(ADMOB_REQUEST_TAG, fragmentActivity.getResources().
                            getString(R.string.fragment_admob_on_ad_loaded_interstitial_ad));
                    // The ad is shown as soon as it loads; the caller's flow resumes only from
                    // onAdClosed, after the user dismisses it.
                    mInterstitialAd.show();
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.i(ADMOB_REQUEST_TAG, fragmentActivity.getResources().
                            getString(R.string.fragment_admob_on_ad_load_failed_interstitial_ad) + errorCode);
                    if (iClickAdMob != null) {
                        iClickAdMob.onAdMobClicked();
                    }
                    if (iProgressDialog != null) {
                        iProgressDialog.hideProgress();
                    }
                }
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i(ADMOB_REQUEST_TAG, fragmentActivity.getResources().
                            getString(R.string.fragment_admob_on_ad_closed_interstitial_ad));
                    if (iClickAdMob != null) {
                        iClickAdMob.onAdMobClicked();
                    }
                    if (iProgressDialog != null) {
                        iProgressDialog.hideProgress();
                    }
                }
            });
            // A load that ended before start() called no listener: a loaded ad is shown now, and a
            // failed one lets the caller's flow go on, as onAdFailedToLoad does.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else if (!mInterstitialAd.isLoading()) {
                if (iClickAdMob != null) {
                    iClickAdMob.onAdMobClicked();
                }
                if (iProgressDialog != null) {
                    iProgressDialog.hideProgress();
                }
            }
        }
    }
}
