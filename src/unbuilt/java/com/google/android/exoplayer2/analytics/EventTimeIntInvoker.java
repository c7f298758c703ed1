/*
 * Pairs one object with an int and exposes them both as a ListenerSet event and as an
 * accessibility command.
 */
package com.google.android.exoplayer2.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class EventTimeIntInvoker implements ListenerSet.Event, AccessibilityViewCommand {
    public final Object target;
    public final int value;

    public EventTimeIntInvoker(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    /**
     * target must be an EventTime here; value goes to DefaultAnalyticsCollector.e0 unchanged.
     */
    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.target, this.value, (AnalyticsListener) listener);
    }

    /**
     * target must be a SideSheetBehavior here; the boolean from SideSheetBehavior.a is returned
     * unchanged, with value, the view and the framework-supplied arguments passed along.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.a((SideSheetBehavior) this.target, this.value, view, commandArguments);
    }
}
