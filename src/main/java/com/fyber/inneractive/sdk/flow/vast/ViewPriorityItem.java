/*
 * Holds one view slot with its tag, order, attached and loaded flags and a priority that defaults
 * to HIGH, and supplies a comparator for sorting such slots by priority.
 */
package com.fyber.inneractive.sdk.flow.vast;

import android.view.View;

import java.util.Comparator;

public class ViewPriorityItem {

    public int order;
    public String tag;
    public boolean attached = false;
    public View view = null;
    public boolean loaded = false;
    public Priority priority = Priority.HIGH;

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Keeps loaded, priority, order and tag.
     */
    public void clear() {
        this.view = null;
        this.attached = false;
    }

    public enum Priority {
        HIGH, LOW
    }

    // Orders items by priority, HIGH before LOW.
    public static class PriorityComparator implements Comparator {
        @Override
        public int compare (Object o1, Object o2){
            ViewPriorityItem p1 = (ViewPriorityItem) o1;
            ViewPriorityItem p2 = (ViewPriorityItem) o2;
            // Enum ordinals give HIGH 0 and LOW 1, so HIGH against LOW returns -1 and equal
            // priorities return 0.
            return p1.priority.ordinal() - p2.priority.ordinal();
        }
    }
}
