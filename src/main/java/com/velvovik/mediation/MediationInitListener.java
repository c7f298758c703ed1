package com.velvovik.mediation;

/** Told when a network adapter has finished initializing, successfully or not. */
public interface MediationInitListener {
    /**
     * Called on failure as well, with the adapter that finished.
     */
    void onMediationInitialized(MediationAdapter wrapper);
}
