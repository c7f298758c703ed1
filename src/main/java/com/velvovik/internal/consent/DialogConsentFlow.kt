/*
 * Shows a built-in consent dialog and reports the user's choice through the base flow.
 * showConsentForm closes any earlier dialog, builds a new one via ConsentDialogFactory, fills in
 * its text, buttons and agreement rows in setupDialogViews, and then shows it. If anything in that
 * chain throws, code 10 is reported instead. A click on accept or decline disables the clicked
 * view and calls reportResult with 1 or 2; reportResult closes the dialog before passing the code
 * to the base class. getConsentState works out a state code from settings and stored preferences
 * without showing anything.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.android.R

internal class DialogConsentFlow : BaseConsentFlow(),
    View.OnClickListener {

    private var dialog: Dialog? = null

    /**
     * Only the accept and decline ids produce a result. Any other view, or a null view, returns
     * without reporting anything.
     */
    override fun onClick(view: View?) {
        val userAction: Int
        when (view?.id) {
            R.id.cas_consent_accept -> userAction = 1
            R.id.cas_consent_decline -> userAction = 2
            else -> return
        }
        // Disabling the clicked view stops a repeated tap on that same view from reporting a
        // second time.
        view?.isEnabled = false
        reportResult(userAction)
    }

    override fun showConsentForm(activity: Activity) {
        // Any dialog still open from an earlier call is closed first. The field stays null until
        // the new dialog has shown without error.
        dialog?.dismiss()
        dialog = null
        try {
            val newDialog = ConsentDialogFactory.createConsentDialog(activity)
            setupDialogViews(newDialog, activity)
            newDialog.show()
            dialog = newDialog
        } catch (t: Throwable) {
            Log.e("CAS.AI", "Create GDPR dialog failed: " +
                    t.javaClass.name, t)
            reportResult(10)
        }
    }

    /**
     * Checks run in order and the first match wins: underage flag 1 gives 5, stored consent gives
     * 0, a stored vendor-consent key gives 3, and neither GDPR nor CCPA applying without force
     * testing gives 4. Otherwise the configured override is returned. For example, an underage
     * user who has stored consent still gets 5.
     */
    override fun getConsentState(): Int {
        return if (SdkServices.settings.underAgeFlag == 1) {
            5
        } else if (hasStoredConsent()) {
            0
        } else if (ConsentPreferences.hasVendorConsents()) {
            3
        } else if (!SdkServices.settings.isAppliesGDPR &&
            !SdkServices.settings.isAppliesCCPA &&
            !SdkServices.isForceTesting
        ) 4
        else {
            SdkServices.settings.consentOverride
        }
    }

    private fun setupDialogViews(dialog: Dialog, context: Context) {
        dialog.findViewById<TextView>(R.id.cas_consent_body)?.apply {
            // The app's label becomes the partner name in the HTML body. An empty or null
            // privacyPolicyUrl falls back to a default policy link.
            var partnerName = context.packageManager.getApplicationLabel(context.applicationInfo)
            var infoText = "$partnerName personalizes your advertising experience " +
                    "by showing you ads that our partners believe are more relevant " +
                    "and useful to you. Refer to our <a href=\"" +
                    (privacyPolicyUrl.takeUnless { it.isNullOrEmpty() }
                        ?: "https://ads-sdk.example/privacy-policy.html") +
                    "\">Privacy Policy</a> for details."
            // API 24 added the Html.fromHtml overload that takes flags; older devices use the
            // single-argument form.
            text = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(infoText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(infoText)
            }

            // LinkMovementMethod makes the anchor in the body text clickable.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val acceptButton = dialog.findViewById<Button>(R.id.cas_consent_accept)
        acceptButton?.setOnClickListener(this)
        // Setting the tint list to null removes any background tint from the accept button.
        acceptButton?.backgroundTintList = null

        dialog.findViewById<TextView>(R.id.cas_consent_decline)?.apply {
            setOnClickListener(this@DialogConsentFlow)

            // Under the "ccpa" regulation, the decline label switches to the do-not-sell string
            // resource.
            if (SdkServices.settings.regulation == "ccpa") {
                setText(R.string.cas_consent_do_not_sell)
            }
        }

        // Appends three rows. The first two are fixed, and the wording of the third depends on
        // whether the regulation is "ccpa".
        dialog.findViewById<LinearLayout>(R.id.cas_consent_agrees)?.apply {
            addView(
                createAgreementItem(
                    context, "You would like a personalized ad experience", R.drawable.cas_megaphone
                )
            )
            addView(
                createAgreementItem(
                    context, "You help to keep our content free for everyone", R.drawable.cas_heart
                )
            )
            if (SdkServices.settings.regulation == "ccpa") {
                addView(
                    createAgreementItem(
                        context,
                        "You authorize the sale or sharing of device information",
                        R.drawable.cas_file
                    ),
                )
            } else {
                addView(
                    createAgreementItem(
                        context,
                        "You authorize the store or access to device information",
                        R.drawable.cas_file
                    ),
                )
            }
        }
    }

    private fun createAgreementItem(
        context: Context,
        text: String,
        @DrawableRes icon: Int
    ): TextView {
        return TextView(context).apply {
            setText(text)
            setTextColor(Color.BLACK)
            // Converts 5 dp to pixels, adding 0.5 before truncation. At density 2.0 this is 2 × 5
            // + 0.5 = 10.5, truncated to 10 px.
            val dip5 = context.resources.displayMetrics.density * 5f + 0.5f
            compoundDrawablePadding = dip5.toInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * Closing the dialog here covers both button clicks. On the failure path in showConsentForm,
     * dialog is already null, so nothing is closed.
     */
    override fun reportResult(resultCode: Int) {
        dialog?.dismiss()
        super.reportResult(resultCode)
    }
}
