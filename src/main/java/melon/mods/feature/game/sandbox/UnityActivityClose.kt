package melon.mods.feature.game.sandbox

import com.unity3d.player.UnityPlayerActivity

/**
 * Closes the Unity game and returns to the app's screen below it.
 */
internal fun UnityPlayerActivity.close() = finish()
