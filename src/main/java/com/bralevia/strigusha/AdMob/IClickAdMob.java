package com.bralevia.strigusha.AdMob;

/**
 * Interface IClickAdMob
 */
public interface IClickAdMob {

    /**
     * Method onAdMobClicked(), called when the interstitial flow is finished
     */
    void onAdMobClicked();
}
