/*
 * Navigation argument setup block that marks an argument as string.
 */
package app.support

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgumentSetup : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
