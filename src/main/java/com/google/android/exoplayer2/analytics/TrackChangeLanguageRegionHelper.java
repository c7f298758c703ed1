/*
 * Writes the given language-region string onto a TrackChangeEvent builder unchanged, mutating it
 * in place.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeLanguageRegionHelper {
    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}
