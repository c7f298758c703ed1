// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

import android.content.Context

/** Banner size in dp. Sizes are compared by width, height and mode, as they key the banner agents. */
class AdSize private constructor(
    val width: Int,
    val height: Int,
    private val mode: Int
) {
    val isAdaptive: Boolean get() = mode == 1
    val isInline: Boolean get() = mode == 2

    override fun equals(other: Any?): Boolean =
        other is AdSize && other.width == width && other.height == height && other.mode == mode

    override fun hashCode(): Int = (width * 31 + height) * 31 + mode

    override fun toString(): String = "($width, $height)"

    companion object {
        @JvmField val BANNER = AdSize(320, 50, 0)
        @JvmField val LEADERBOARD = AdSize(728, 90, 0)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250, 0)

        /** Full screen width in dp; height 90 from leaderboard width up, 50 below. */
        @JvmStatic
        fun getAdaptiveBannerInScreen(context: Context): AdSize {
            val metrics = context.resources.displayMetrics
            val width = (metrics.widthPixels / metrics.density).toInt()
            return getAdaptiveBanner(width)
        }

        @JvmStatic
        fun getAdaptiveBanner(maxWidthDp: Int): AdSize {
            val width = if (maxWidthDp < 300) 300 else maxWidthDp
            return AdSize(width, if (width >= LEADERBOARD.width) 90 else 50, 1)
        }
    }
}
