/*
 * Handles the result of an in-app review request. Only when the request succeeded does it launch
 * the review flow on the held activity with the returned ReviewInfo. A failed request is ignored.
 */
package app.ui

import androidx.activity.ComponentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    val manager: ReviewManager,
    val activity: ComponentActivity,
) : OnCompleteListener<ReviewInfo> {
        override fun onComplete(result: Task<ReviewInfo>) {
            if (result.isSuccessful) {
                manager.launchReviewFlow(activity, result.result)
                    .addOnCompleteListener(com.applovin.impl.mediation.debugger.ui.b.c())
            }
        }
    }
