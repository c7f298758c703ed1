/*
 * Adds the HLG HDR type to a media capabilities builder, and records network bytes read on a
 * playback metrics builder.
 */
package androidx.compose.ui.graphics;

import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackMetrics;

public final class MediaCapabilitiesHelper {

    public static ApplicationMediaCapabilities.Builder addHdrHlg(ApplicationMediaCapabilities.Builder builder) {
        // Returns the builder so that calls can be chained.
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static void setNetworkBytes(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }
}
