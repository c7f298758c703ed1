/*
 * Static defaults for an ExoTrackSelection that never read it: a returns Long.MIN_VALUE, e returns
 * false whatever the position, chunk or list, and b, c and d do nothing.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.chunk.Chunk;

import java.util.List;

// Default implementations used by ExoTrackSelection.
public final class s {
    public static long a(ExoTrackSelection selection) {
        return Long.MIN_VALUE;
    }

    public static void b(ExoTrackSelection selection) {
    }

    public static void c(ExoTrackSelection selection, boolean allowed) {
    }

    public static void d(ExoTrackSelection selection) {
    }

    public static boolean e(ExoTrackSelection selection, long playbackPositionUs, Chunk loadingChunk, List mediaChunks) {
        return false;
    }
}
