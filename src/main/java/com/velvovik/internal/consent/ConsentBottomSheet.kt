package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.sdk.android.R

/**
 * The consent sheet without the Material library: a plain dialog at the bottom of the screen,
 * or over the whole screen when [fullscreen] is set or the layout mode is expanded (3).
 */
internal class ConsentBottomSheet(context: Context) : Dialog(context) {

    class Config {
        /** When false, the privacy policy link in the text does not open. */
        var policyLinkVisible = true

        /** 3 is the expanded sheet, as BottomSheetBehavior.STATE_EXPANDED; else it wraps its content. */
        var layoutMode = 0
    }

    val config = Config()

    var fullscreen = false

    override fun onStart() {
        super.onStart()
        // The layout is set on every start, so a change of fullscreen or layoutMode takes effect
        // at the next show.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // Width always fills the screen; only the height follows the mode.
            val height = if (fullscreen || config.layoutMode == 3) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        if (!config.policyLinkVisible) {
            // Without a movement method the links in the text no longer react to taps.
            findViewById<TextView>(R.id.cas_consent_body)?.movementMethod = null
        }
    }
}
