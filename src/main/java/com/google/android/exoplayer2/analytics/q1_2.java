/*
 * Passes the given codec name straight to a track change event builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class q1_2 {
    public static void a(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
