/*
 * Marks a job builder as expedited and sets the stream source on a playback metrics builder. Both
 * calls change only the builders passed in.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackMetrics;

public final class JobInfoMetricsHelper {

    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
