/*
 * Holds two builder helpers: one stamps a fixed player-version string on playback metrics and
 * returns the setter's result, and the other sets track state 1 on a track change event.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class o1_2 {
    public static PlaybackMetrics.Builder a(PlaybackMetrics.Builder builder) {
        PlaybackMetrics.Builder playerVersion;
        playerVersion = builder.setPlayerVersion("1.1.0-beta01");
        return playerVersion;
    }

    public static void b(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
