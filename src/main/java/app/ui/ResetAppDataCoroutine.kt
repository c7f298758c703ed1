/*
 * Resets app data in sequence: it clears the game directories, then runs the mods use-case call,
 * both on IO. Only after both finish does it post a success message and refresh storage for the
 * given context.
 */
package app.ui

import android.content.Context
import app.events.postSuccessRes
import app.mods.ClearGameDirsJob as ClearModInstalls
import app.mods.ModsCountLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CategoriesViewModel.ResetAppDataCoroutine(context: Context) {
    val navHelper = this.navigationHelper
    withContext(Dispatchers.IO) {
        ClearModInstalls(
            context,
            navHelper
        ).clearGameDirs()
    }
    val useCase = this.modsUseCase
    withContext(Dispatchers.IO) {
        ModsCountLambda(useCase)()
    }
    postSuccessRes(R.string.lbl_app_reset_message)
    val helper = this.storageHelper
    helper.refresh(context)
}
