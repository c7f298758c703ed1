/*
 * Gives one static no-op entry point per analytics callback shape, each taking the
 * AnalyticsListener first and, in all but notifyEvents, an AnalyticsListener.EventTime second,
 * followed by that callback's payload. The class declares no fields, so calls share no state, need
 * no particular order and may come from any thread without coordination. No method reads its
 * arguments, so a call never dereferences the listener, returns at once and has no effect. Several
 * methods share an identical parameter list, and choosing between them changes nothing at run
 * time.
 */
package com.google.android.exoplayer2.analytics;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/** Empty default handlers for {@link AnalyticsListener} callbacks. */
public final class AnalyticsEventDispatcher {
    /**
     * Takes only the listener and event time, like notifyTimeOnly, notifyTimeDeprecated,
     * notifyTimeOnlyDeprecated and the three notifyDrmKeys methods; passing null for either is
     * harmless because neither is read.
     */
    public static void notifyDrmSessionReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The int comes before the long here, the reverse of notifyVideoFrameProcessingOffset; a call
     * such as notifyIntLong(l, t, 2, 40L) compiles, and both values are discarded.
     */
    public static void notifyIntLong(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int intValue, long longValue) {
    }

    /**
     * The only method that receives a Player and an Events object instead of an EventTime; neither
     * is queried, so player state is not read or changed by this call.
     */
    public static void notifyEvents(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {
    }

    /**
     * Same parameter list as notifyIsPlayingChanged, notifyBooleanB, notifyBooleanC and the
     * deprecated notifyLoadBoolean; the boolean is ignored whether true or false.
     */
    public static void notifyIsLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    public static void notifyIsPlayingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    /**
     * notifyLoadCanceled, notifyLoadCompleted and notifyLoadStarted share this four-argument
     * shape; the LoadEventInfo and MediaLoadData are neither inspected nor kept.
     */
    public static void notifyLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void notifyLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * The IOException is neither rethrown nor logged, so a load error handed only to this method
     * is dropped; the trailing boolean is likewise unused.
     */
    public static void notifyLoadError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean flag) {
    }

    public static void notifyLoadStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Deprecated, so callers get a compiler warning, but it behaves exactly like the
     * non-deprecated boolean handlers: nothing happens.
     */
    @Deprecated
    public static void notifyLoadBoolean(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    /**
     * notifyLong, notifyLongB, notifyLongC and notifyAudioPositionAdvancing have identical
     * parameter lists, so swapping one call for another still compiles and behaves the same.
     */
    public static void notifyLong(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {
    }

    public static void notifyMediaItemTransition(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int value) {
    }

    /**
     * Identical parameter list to notifyMediaMetadataUpdated; the MediaMetadata object is not
     * read, so it is left unchanged.
     */
    public static void notifyMediaMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    public static void notifyMetadata(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    /**
     * Boolean then int, the same order as the deprecated notifyBooleanIntDeprecated.
     */
    public static void notifyPlayWhenReadyChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag, int value) {
    }

    public static void notifyPlaybackParameters(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    /**
     * The int-only shape is shared with notifyPlaybackSuppressionReasonChanged,
     * notifyRepeatModeChanged, notifyTimelineChanged, notifyAudioSessionIdChanged,
     * notifyDrmSessionAcquired and notifyIntDeprecated; no range check is made, so any value,
     * negatives included, is accepted.
     */
    public static void notifyPlaybackStateChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    public static void notifyPlaybackSuppressionReasonChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    public static void notifyPlaybackError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException error) {
    }

    public static void notifyNullablePlaybackError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable PlaybackException error) {
    }

    public static void notifyTimeOnly(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Deprecated boolean-and-int variant; it has no effect, like the rest.
     */
    @Deprecated
    public static void notifyBooleanIntDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag, int value) {
    }

    public static void notifyMediaMetadataUpdated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    /**
     * Deprecated int-only variant; it has no effect, like the rest.
     */
    @Deprecated
    public static void notifyIntDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    /**
     * Neither PositionInfo is compared or read, so the old and new positions may even be the same
     * object.
     */
    public static void notifyPositionDiscontinuity(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int value) {
    }

    /**
     * output is typed Object, so any reference compiles here and nothing checks its runtime type.
     */
    public static void notifyObjectLong(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object output, long value) {
    }

    public static void notifyAudioAttributes(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void notifyRepeatModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    /**
     * notifyAudioCodecError, notifyAudioSinkError, notifyVideoCodecError and
     * notifyDrmSessionManagerError each accept an Exception and swallow it: nothing is thrown,
     * logged or stored.
     */
    public static void notifyAudioCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void notifyLongB(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {
    }

    /**
     * Same String-and-long list as notifyStringLongDeprecated2; name is not checked for null or
     * emptiness.
     */
    @Deprecated
    public static void notifyStringLongDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long value) {
    }

    public static void notifyLongC(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {
    }

    /**
     * Same String, long, long shape as notifyVideoDecoderInitialized; the two longs are neither
     * compared nor validated.
     */
    public static void notifyAudioDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long first, long second) {
    }

    @Deprecated
    public static void notifyTimeDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * notifyAudioDecoderReleased and notifyVideoDecoderReleased take only the decoder name beyond
     * the event time.
     */
    public static void notifyAudioDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name) {
    }

    public static void notifyBooleanB(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    /**
     * notifyAudioDisabled, notifyAudioEnabled, notifyVideoDisabled and notifyVideoEnabled receive
     * DecoderCounters but neither read nor reset them.
     */
    public static void notifyAudioDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void notifyBooleanC(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    public static void notifyAudioEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * Both ints are ignored, so their order has no effect here.
     */
    public static void notifyIntInt(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int first, int second) {
    }

    /**
     * Deprecated Format-only variant, with the same parameter list as notifyFormatDeprecated2.
     */
    @Deprecated
    public static void notifyFormatDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    public static void notifyTimelineChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    public static void notifyAudioInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void notifyTrackSelectionParameters(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void notifyAudioPositionAdvancing(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {
    }

    public static void notifyTracks(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    public static void notifyAudioSessionIdChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    public static void notifyUpstreamDiscarded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void notifyAudioSinkError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void notifyVideoCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * Same int, long, long list as notifyBandwidthEstimate.
     */
    public static void notifyAudioUnderrun(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, long first, long second) {
    }

    @Deprecated
    public static void notifyStringLongDeprecated2(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long value) {
    }

    public static void notifyAvailableCommandsChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {
    }

    public static void notifyVideoDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long first, long second) {
    }

    public static void notifyBandwidthEstimate(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, long first, long second) {
    }

    public static void notifyVideoDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name) {
    }

    public static void notifyCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
    }

    public static void notifyVideoDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * The List parameter is a raw type, so a list of any element type compiles here without a
     * cast; its elements are never touched.
     */
    @Deprecated
    public static void notifyListDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List list) {
    }

    public static void notifyVideoEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void notifyDeviceInfoChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
    }

    /**
     * Long before int, the reverse of notifyIntLong.
     */
    public static void notifyVideoFrameProcessingOffset(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long longValue, int intValue) {
    }

    /**
     * Int then boolean; neither value is checked.
     */
    public static void notifyDeviceVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, boolean flag) {
    }

    @Deprecated
    public static void notifyFormatDeprecated2(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    public static void notifyDownstreamFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void notifyVideoInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void notifyDrmKeysLoaded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Deprecated; it takes three ints and a float, none of which is checked for range.
     */
    @Deprecated
    public static void notifyVideoFloatDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int first, int second, int third, float value) {
    }

    public static void notifyDrmKeysRemoved(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyVideoSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    public static void notifyDrmKeysRestored(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The float is not clamped or validated, so NaN or out-of-range values are accepted without
     * error.
     */
    public static void notifyVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float value) {
    }

    /**
     * Deprecated variant with only the listener and event time.
     */
    @Deprecated
    public static void notifyTimeOnlyDeprecated(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void notifyDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    public static void notifyDrmSessionManagerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }
}
