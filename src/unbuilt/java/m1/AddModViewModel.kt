package m1

import analytics.EventSender
import android.content.Context
import android.net.Uri
import app.mods.ModsUseCase
import app.support.resolveFile
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import state.StateViewModel
import timber.log.Timber

class AddModViewModel @Inject constructor(
    val sender: EventSender,
    val useCase: ModsUseCase
) :  StateViewModel<AddModScreenState>(AddModScreenState()) {

    init {
        // Reports the add-mod screen once, when the view model is created.
        sender.trackScreenWithParams("add_mod", "name" to "add_mod")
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
