/*
 * Builds a Bundle from a map, with one entry for each key-value pair.
 */
package app.support

import android.os.Bundle
import androidx.core.os.bundleOf

inline fun Map<String, Any?>.toBundle(): Bundle = bundleOf(
    *toList().toTypedArray()
)
