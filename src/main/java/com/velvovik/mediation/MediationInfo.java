package com.velvovik.mediation;

import com.cleversolutions.ads.AdSize;

/**
 * What the remote config tells of one network placement: its network, label, settings json and
 * priority level.
 */
public interface MediationInfo {

    /**
     * Network name of the placement; units report it through getNetwork and in their identifier.
     */
    String getNet();

    String getLabel();

    String getSettings();

    /**
     * Priority level as the remote config gives it.
     */
    int getLvl();

    /** Network with its label, "Net_label", or the network alone when the label is empty. */
    String getIdentifier();

    /** Settings json parsed, kept until {@link #freeMemory()}. */
    MediationSettings readSettings();

    /** Drops the parsed settings. */
    void freeMemory();

    /** Storage key of a placement name for the ad type flags (1 banner, 2 interstitial, 4 rewarded, 8 native, 64 app open). */
    String key(String name, int type, AdSize size, boolean landscapeOriented, boolean recycle);
}
