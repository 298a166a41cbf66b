/*
 * Two-step interstitial ad flow: init() prepares, start() runs it.
 */
package com.bralevia.strigusha.AdMob;

/**
 * Interface IAdMobInterstitialFragment
 */
public interface IAdMobInterstitialFragment {
    void init();
    void start();
}
