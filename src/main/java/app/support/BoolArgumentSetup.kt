/*
 * Navigation argument setup block that marks an argument as boolean.
 */
package app.support

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolArgumentSetup : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
