/*
 * Turns the manager's last-page content into a banner view of plain texts, offered when no network
 * filled. The agent never asks a network: requestAd reports loaded at once, and isAdCached is
 * always true. The view is built on the first getView and reused until disposeAd drops it.
 * createView is shared with LastPageAdWrapper, which adds a close line for its fullscreen page. A
 * tap first reports the click through the given callback, then opens the destination URL.
 */
package com.velvovik.internal.lastpagead

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.mediation.MediationContainer
import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.mediation.MediationBannerAgent
import com.cleversolutions.ads.LastPageAdContent

/**
 * The SDK's own banner made from the manager's [LastPageAdContent], served when no network
 * filled. It needs no request: it is ready as soon as it is made. A tap opens the destination.
 */
class LastPageAdAgent(
    context: Context,
    private val content: LastPageAdContent,
    manager: MediationContainer,
    info: MediationInfoData
) : MediationBannerAgent(info.getIdentifier()) {

    /**
     * Views are built on the application context, or on the given context when that has none.
     */
    private val appContext: Context = context.applicationContext ?: context
    private var viewValue: View? = null

    init {
        initManager(manager, 0.0, info)
        // The banner takes the manager's size when it has one; otherwise the agent keeps its own
        // default size.
        manager.adSize?.let { size = it }
    }

    override fun getView(): View? {
        // Built once and cached, so each getView until disposeAd returns the same view with the
        // same click callback.
        return viewValue ?: createView(appContext, content, null) {
            onAdClicked()
        }.also { viewValue = it }
    }

    override fun isAdCached(): Boolean = true

    override fun requestAd() {
        onAdLoaded()
    }

    /**
     * Clearing the cache makes the next getView build a fresh view.
     */
    override fun disposeAd() {
        viewValue = null
    }

    companion object {

        /**
         * A plain layout of the content's texts; [closeLabel] adds a close line under them (the
         * fullscreen page). Images are not fetched: the texts alone make the ad.
         */
        internal fun createView(
            context: Context,
            content: LastPageAdContent,
            closeLabel: TextView?,
            onClick: () -> Unit
        ): View {
            // 8 dp in pixels, for example 16 px at density 2.0 or 12 px at 1.5; toInt truncates
            // any fraction.
            val padding = (8 * context.resources.displayMetrics.density).toInt()
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setBackgroundColor(Color.WHITE)
            }
            layout.addView(TextView(context).apply {
                text = "Ad"
                setTextColor(Color.GRAY)
            })
            layout.addView(TextView(context).apply {
                text = content.headline
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.BLACK)
            })
            layout.addView(TextView(context).apply {
                text = content.adText
                setTextColor(Color.DKGRAY)
            })
            if (closeLabel != null) layout.addView(closeLabel)
            // The whole layout is the click target. The click is reported before the URL opens, so
            // it counts even when no app can open the URL.
            layout.setOnClickListener {
                onClick()
                openDestination(context, content.destinationURL)
            }
            return layout
        }

        internal fun openDestination(context: Context, url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                android.util.Log.w("CAS.AI", "Last page ad: no activity for $url")
            }
        }
    }
}
