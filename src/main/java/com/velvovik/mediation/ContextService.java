package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Gives the SDK the application and, when known, the current activity.
 */
public interface ContextService {

    Application getApplication();

    /** The current activity if one is known, else the application. */
    Context getContext();

    Activity getActivityOrNull();

    /** The current activity; an error when none is known. */
    default Activity getActivity() {
        Activity activity = getActivityOrNull();
        // Throws rather than returning null, so this method never gives a null activity.
        if (activity == null) throw new IllegalStateException("Activity not found");
        return activity;
    }

    /** The context if one can be given now, else null. */
    Context getContextOrNull();
}
