/*
 * Writes one Timber info line whenever the observed Void task completes, successful or not.
 */
package com.applovin.impl.mediation.debugger.ui.b

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class c : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Timber.i("Review flow complete")
    }
}
