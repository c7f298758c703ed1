/*
 * Writes the given language string onto a TrackChangeEvent builder unchanged, mutating it in
 * place.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeLanguageHelper {
    public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
