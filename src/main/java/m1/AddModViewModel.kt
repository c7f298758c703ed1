package m1

import analytics.EventSender
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.events.sendResults
import app.mods.FileImportFlow
import app.mods.ModsUseCase
import app.state2.toUiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.support.resolveFile
import java.io.File
import java.io.FileOutputStream
import analytics.AnalyticsScreen
import javax.inject.Inject
import state.StateViewModel
import timber.log.Timber

class AddModViewModel @Inject constructor(
    val sender: EventSender,
    val useCase: ModsUseCase
) :  StateViewModel<AddModScreenState>(AddModScreenState()) {

    init {
        // Reports the add-mod screen once, when the view model is created.
        sender.trackScreenWithParams(AnalyticsScreen("main", "add_mod"), "name" to "add_mod")
    }

    fun onBackClick() {
        sendResults()
    }

    fun onNameChange(name: String) {
        updateState(SetNameState(name))
    }

    fun onDescriptionChange(description: String) {
        updateState(SetDescriptionState(description))
    }

    fun onAuthorChange(author: String) {
        updateState(SetAuthorState(author))
    }

    /**
     * The picked image is copied into the cache first; an unreadable one leads to the error
     * sheet and leaves the state as it was.
     */
    fun onScreenshotSelected(context: Context, uri: Uri?) {
        copyToCache(context, uri, ScreenshotUnreadableAction(this))?.let { file ->
            updateState(SetScreenshotState(file))
        }
    }

    fun onModSelected(context: Context, uri: Uri?) {
        copyToCache(context, uri, ModFileUnreadableAction(this))?.let { file ->
            updateState(SetModFileState(file))
        }
    }

    /**
     * Uploads the form as multipart; does nothing until both files have been picked. Each load
     * state goes to UploadResultHandler.
     */
    fun onSubmitClick() {
        val state = getState()
        val screenshot = state.screenshot1 ?: return
        val mod = state.mod ?: return
        FileImportFlow(useCase, state.name, state.description, state.author, screenshot, mod)
            .import()
            .toUiState()
            .onEach(UploadResultHandler(this))
            .launchIn(viewModelScope)
    }

    companion object {
        // Copies the content behind the uri into the cache directory; on failure calls onError and returns null.
        fun copyToCache(context: Context, uri: Uri?, onError: () -> Unit): File? {
            return try {
                // A null uri throws here and ends up in the catch below, so the caller gets
                // onError and a null result.
                val fileName = resolveFile(context, uri!!).name
                // Both sides are canonical, so "../" segments or symlinks in the resolved name are
                // settled before the parent check.
                val cacheDir = context.cacheDir.canonicalFile
                val target = File(cacheDir, fileName).canonicalFile
                // The target must sit directly in the cache directory. For example, a name of
                // "../x" resolves to the cache directory's parent and is rejected.
                if (target.parentFile != cacheDir) {
                    throw SecurityException("File name resolves outside the cache directory: $fileName")
                }
                val outFile = target.apply { createNewFile() }
                // FileOutputStream truncates any existing file of the same name, so an earlier
                // copy is overwritten.
                val out = FileOutputStream(outFile)
                out.use {
                    // The output stream closes even when the content resolver returns no input
                    // stream.
                    context.contentResolver.openInputStream(uri)?.use {
                        it.copyTo(out)
                    }
                }
                outFile
            } catch (e: Exception) {
                Timber.e(e)
                onError()
                null
            }
        }
    }
}
