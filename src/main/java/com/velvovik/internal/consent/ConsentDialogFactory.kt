/*
 * Builds the consent dialog, preferring a Material BottomSheetDialog made through reflection and
 * falling back to ConsentBottomSheet when that fails. It also creates the UMP-based consent
 * platform. Both dialog paths use the same layout and cannot be cancelled.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import androidx.annotation.MainThread
import com.velvovik.internal.NotInlineFunction
import com.velvovik.sdk.android.R

internal object ConsentDialogFactory {

    @MainThread
    fun createConsentDialog(context: Context): Dialog {
        return try {
            createBottomSheetDialog(context)
        } catch (ignored: Throwable) {
            val dialog = ConsentBottomSheet(context)
            dialog.setCancelable(false)
            dialog.fullscreen = true
            dialog.setContentView(R.layout.cas_consent_layout)
            with(dialog.config) {
                policyLinkVisible = false
                layoutMode = 3
            }
            dialog
        }
    }

    @NotInlineFunction
    fun createConsentPlatform(context: Context): BaseConsentFlow {
        // Exceptions from this constructor are caught by the consent flow manager, which then uses
        // the simple dialog flow instead.
        return UmpConsentFlow(context)
    }

    private fun createBottomSheetDialog(context: Context): Dialog {
        // Every reflective call throws into the catch in createConsentDialog when the class or a
        // method is missing; the Material library is looked up by name, as apps may leave it out.
        val sheetClass = Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog")
        val dialog = sheetClass.getConstructor(Context::class.java)
            .newInstance(context) as Dialog

        sheetClass.getMethod("setCancelable", Boolean::class.java)
            .invoke(dialog, false)
        sheetClass.getMethod("setDismissWithAnimation", Boolean::class.java)
            .invoke(dialog, true)

        sheetClass
            .getMethod("setContentView", Int::class.javaPrimitiveType)
            .invoke(dialog, R.layout.cas_consent_layout)

        // The behavior's class is taken from the returned object, so its methods are looked up on
        // the runtime type; dragging is turned off so the sheet cannot be pulled closed.
        val behavior = sheetClass.getMethod("getBehavior").invoke(dialog)
        val behaviorClass = behavior.javaClass
        behaviorClass.getMethod("setDraggable", Boolean::class.java)
            .invoke(behavior, false)
        behaviorClass.getMethod("setState", Int::class.javaPrimitiveType)
            .invoke(behavior, 3) // BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }
}
