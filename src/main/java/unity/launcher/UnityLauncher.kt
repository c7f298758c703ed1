/*
 * Starts the Unity player activity; the new-task flag lets any Context launch it, not just an
 * Activity.
 */
package unity.launcher

import android.content.Context
import android.content.Intent
import com.unity3d.player.UnityPlayerActivity

fun Context.startUnityActivity() {
    val intent = Intent(this, UnityPlayerActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
