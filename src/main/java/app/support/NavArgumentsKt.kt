/*
 * Builds {name} route placeholders and reads arguments from a back stack entry, failing with
 * IllegalArgumentException when an argument is null.
 */
package app.support

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

fun NamedNavArgument.toRouteSegment() = "{${name}}"

fun NavBackStackEntry.requireArgument(
    parameter: Any?,
    name: String,
) {
    requireNotNull(parameter) { "Argument '$name' is required for destination $destination." }
}

/**
 * Bundle.getInt gives 0 for a missing key, so this check fails only when the arguments bundle
 * itself is null.
 */
fun NavBackStackEntry.getIntArgument(argument: NamedNavArgument) = arguments
    ?.getInt(
        argument.name,
    )
    .also { parameter ->
        requireArgument(
            parameter,
            argument.name,
        )
    }!!

fun NavBackStackEntry.getStringArgument(argument: NamedNavArgument) = arguments
    ?.getString(
        argument.name,
    )
    .also { parameter ->
        requireArgument(
            parameter,
            argument.name,
        )
    }!!
