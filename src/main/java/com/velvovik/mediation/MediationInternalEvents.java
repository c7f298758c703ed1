package com.velvovik.mediation;

import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdType;

import java.util.List;

/**
 * Internal view of a manager for debug tools: the units of a request and a handler told of each
 * unit's state change.
 */
public interface MediationInternalEvents {

    /** Receives unit events: 1 from bidding, 2 from the waterfall. */
    interface Handler {
        void onEvent(MediationUnit unit, int event);
    }

    /**
     * Units of the request of that type and size; includeBids decides whether bidding units are
     * listed too.
     */
    List<MediationUnit> getData(AdType type, boolean includeBids, AdSize size);

    /**
     * The handler then gets every state change of those units.
     */
    void setHandler(Handler handler, AdType type, AdSize size);
}
