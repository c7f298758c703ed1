/*
 * Writes bytes to a path, passing the open options through unchanged.
 */
package androidx.compose.ui.graphics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;

public final class FileWriteHelper {

    public static void writeBytes(java.nio.file.Path path, byte[] bytes, OpenOption[] options) throws IOException {
        // An empty options array creates or truncates the file.
        Files.write(path, bytes, options);
    }
}
