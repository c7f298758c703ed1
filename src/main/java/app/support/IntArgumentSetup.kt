/*
 * Navigation argument setup block that marks an argument as integer.
 */
package app.support

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntArgumentSetup : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}
