/*
 * Turns each transform-gesture event into new zoom and pan values, written straight into the
 * shared state holders. Scale is multiplied by the event's zoom and held between 1 and 4. Pan
 * moves the image only while zoomed in.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

// Applies pinch zoom and pan, keeping the offsets within the scaled screen bounds.
class ImageTransformHandler(
    private val screenWidth: Float,
    private val screenHeight: Float,
    private val scale: MutableState<Float>,
    private val rotation: MutableState<Float>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotationDelta: Float) {
        // For example, scale 2 with zoom 1.5 gives 3, while zoom 3 would give 6 and is held at 4.
        scale.value = (scale.value * zoom).coerceIn(1f, 4f)

        if (scale.value > 1f) {
            val rotatedPanX = cos(Math.toRadians(rotation.value.toDouble())) * pan.x * scale.value - sin(Math.toRadians(rotation.value.toDouble())) * pan.y * scale.value
            val rotatedPanY = sin(Math.toRadians(rotation.value.toDouble())) * pan.x * scale.value + cos(Math.toRadians(rotation.value.toDouble())) * pan.y * scale.value

            // Pan (10, 0) at scale 2 and rotation 0 adds 20, and the result is clamped to plus or
            // minus screenWidth times scale.
            offsetX.value
                .plus(rotatedPanX.toFloat())
                .coerceIn(-screenWidth * scale.value, screenWidth * scale.value)
                .let { offsetX.value = it }
            offsetY.value
                .plus(rotatedPanY.toFloat())
                .coerceIn(-screenHeight * scale.value, screenHeight * scale.value)
                .let { offsetY.value = it }
        } else {
            offsetX.value = 0f
            offsetY.value = 0f
        }
    }
}
