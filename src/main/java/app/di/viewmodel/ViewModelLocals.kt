/*
 * Exposes the app-wide ViewModelFactory to Compose as a static composition local, defaulting to
 * the one reached through AppHolder.
 */
package app.di.viewmodel

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.di.AppHolder

object ViewModelLocals {
    val viewModelFactoryLocal: ProvidableCompositionLocal<ViewModelFactory> = staticCompositionLocalOf {
        AppHolder.getViewModelFactory().viewModelFactory
    }
}
