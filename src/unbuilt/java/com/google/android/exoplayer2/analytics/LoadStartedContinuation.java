/*
 * Three untyped values read two ways: invoke passes them as event time, LoadEventInfo and
 * MediaLoadData to DefaultAnalyticsCollector.F, and then passes them as a FirebaseRemoteConfig and
 * two Tasks, together with the task handed in by the Continuation, to FirebaseRemoteConfig.g and
 * returns its result.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class LoadStartedContinuation implements ListenerSet.Event, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public LoadStartedContinuation(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (AnalyticsListener) listener);
    }

    /**
     * The incoming task goes last, after the two stored tasks, and none of them is checked for
     * completion here.
     */
    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.first, (Task) this.second, (Task) this.third, task);
    }
}
