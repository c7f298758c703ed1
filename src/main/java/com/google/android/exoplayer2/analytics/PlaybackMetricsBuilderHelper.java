/*
 * Static helpers that fill an Android PlaybackMetrics.Builder with a fixed player name and version
 * string, returning the builder's own setter result so calls can be chained, plus a pass-through
 * to PackageManager.requestChecksums.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import com.google.android.gms.internal.ads.zzatj;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class PlaybackMetricsBuilderHelper {
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzatj listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // includeSplits is false, so split APKs are left out; the 8 is passed as given, results
        // arrive later through listener rather than as a return value, and a failure surfaces as
        // one of the declared exceptions.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.1");
    }
}
