/*
 * Captures one position discontinuity (event time, old and new positions and an int reason) and
 * replays it to each AnalyticsListener through DefaultAnalyticsCollector.H.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionChangeEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    /**
     * The constructor takes the positions before the reason, while invoke passes the reason first;
     * the compiler catches a swap of reason with a position, but not a swap of oldPosition with
     * newPosition.
     */
    public PositionChangeEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        Player.PositionInfo positionInfo = this.newPosition;
        DefaultAnalyticsCollector.H(this.eventTime, this.reason, this.oldPosition, positionInfo, (AnalyticsListener) listener);
    }
}
