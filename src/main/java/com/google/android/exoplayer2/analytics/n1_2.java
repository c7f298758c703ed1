/*
 * Sets a fixed player-name string on a playback metrics builder and returns whatever the setter
 * returns.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class n1_2 {
    public static PlaybackMetrics.Builder b(PlaybackMetrics.Builder builder) {
        PlaybackMetrics.Builder playerName;
        playerName = builder.setPlayerName("AndroidXMedia3");
        return playerName;
    }
}
