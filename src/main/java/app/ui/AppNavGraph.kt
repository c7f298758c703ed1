/*
 * Builds the main navigation graph as a function object, so an instance can be passed wherever a
 * (NavGraphBuilder) -> Unit graph builder is expected. Every destination gets the same
 * navController and dependencies. Destinations without arguments are registered under a fixed
 * route string. For those with an argument, NavRouteBuilder first builds the route from a base
 * name and the argument's route segment. The route is then recorded through
 * MainNavRoutes.appendChildRoute and registered with the same argument list, so the screen can
 * read the value back from its back-stack entry. Sheet-style destinations use the accompanist
 * bottomSheet builder instead of composable.
 */
package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.route.NavRouteBuilder
import app.support.getIntArgument
import app.support.getStringArgument
import app.support.toRouteSegment
import app.comparison.FavoriteScreen
import app.dialogs.DialogsScreen
import app.game.GameScreen
import app.promo.presentation.CrossPromoScreen
import app.request.flow.RequestScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import disclaimer.DisclaimerScreen
import games.screen.GamesScreen
import help.HelpScreen
import m1.AddModScreen
import m1.ScreenArgs
import m1.SuccessSheet
import melon.mods.feature.youtube.presentation.VideosListScreen
import melon.mods.feature.youtube.presentation.YoutubeScreen
import pager.StoriesScreen
import pay.presentation.InAppScreen
import pay.presentation.SubscriptionScreen
import search.presentation.SearchScreen
import snackbar.SnackbarHostState2

/**
 * The opt-in is required because bottomSheet belongs to the experimental material navigation API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class AppNavGraph(
    navController: NavHostController,
    private val dependencies: SnackbarHostState2,
) : (NavGraphBuilder) -> Unit {
    /**
     * Kept as the NavController supertype; every screen below receives this same instance.
     */
    private val navController: NavController = navController

    // Registers every destination of the main graph; routes with arguments are also registered with the router.
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Alias for MainNavRoutes, so each appendChildRoute call below adds to that one object,
        // and every call to invoke repeats those calls.
        val childRoute = MainNavRoutes
        navGraphBuilder.composable(
            "categories",
        ) {
            CategoriesScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "videos-list",
        ) {
            VideosListScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "in-app",
        ) {
            InAppScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "promo",
        ) {
            CrossPromoScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "games",
        ) {
            GamesScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "game",
        ) {
            GameScreen(navController, dependencies)
        }
        // Each argument route sits in its own run block so the local name route can be reused. The
        // same string is both recorded and registered, which keeps the recorded route and the
        // registered route in step.
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "mods-list",
                MainNavRoutes.categoryArg,
                MainNavRoutes.categoryArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.categoryArg),
            ) {
                ModsListScreen(navController, dependencies, it.getStringArgument(MainNavRoutes.categoryArg))
            }
        }
        run {
            // The inner call adds the id segment to "mod" and the outer call appends the show
            // segment to that result, so id comes before show in the route.
            val route = NavRouteBuilder.appendOptionalArgument(
                NavRouteBuilder.appendOptionalArgument(
                    "mod",
                    MainNavRoutes.idArg,
                    MainNavRoutes.idArg.toRouteSegment(),
                ),
                MainNavRoutes.showArg,
                MainNavRoutes.showArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.idArg, MainNavRoutes.showArg),
            ) {
                // The id goes through getIntArgument, while show is read straight from the
                // arguments bundle and falls back to false when there is no bundle;
                // Bundle.getBoolean also gives false for a missing key.
                modScreen(navController, dependencies, it.getIntArgument(MainNavRoutes.idArg), it.arguments?.getBoolean(MainNavRoutes.showArg.name) ?: false)
            }
        }
        // The image, video and youtube routes share urlArg and differ only in their base name and
        // the screen they open.
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "image",
                MainNavRoutes.urlArg,
                MainNavRoutes.urlArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.urlArg),
            ) {
                ImageScreen(navController, dependencies, it.getStringArgument(MainNavRoutes.urlArg))
            }
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "video",
                MainNavRoutes.urlArg,
                MainNavRoutes.urlArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.urlArg),
            ) {
                VideoScreen(navController, dependencies, it.getStringArgument(MainNavRoutes.urlArg))
            }
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "youtube",
                MainNavRoutes.urlArg,
                MainNavRoutes.urlArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.urlArg),
            ) {
                YoutubeScreen(navController, dependencies, it.getStringArgument(MainNavRoutes.urlArg))
            }
        }
        // add-mod takes no argument, so it is only registered and never recorded in MainNavRoutes.
        navGraphBuilder.composable(
            "add-mod",
        ) {
            AddModScreen(navController, dependencies)
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "success",
                MainNavRoutes.typeArg,
                MainNavRoutes.typeArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            // Registered as a bottom sheet rather than a full-screen destination.
            navGraphBuilder.bottomSheet(
                route,
                listOf(MainNavRoutes.typeArg),
            ) {
                // The type argument is read as a serialized value and cast to ScreenArgs, so
                // whatever navigates here has to put a ScreenArgs under typeArg's name.
                SuccessSheet(navController, dependencies, it.arguments?.getSerializable(MainNavRoutes.typeArg.name) as ScreenArgs)
            }
        }
        navGraphBuilder.composable(
            "help",
        ) {
            HelpScreen(navController, dependencies)
        }
        // The stories, complaint and mod routes all read idArg through getIntArgument, so they
        // share one argument definition.
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "stories",
                MainNavRoutes.idArg,
                MainNavRoutes.idArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.idArg),
            ) {
                StoriesScreen(navController, dependencies, it.getIntArgument(MainNavRoutes.idArg))
            }
        }
        navGraphBuilder.composable(
            "subscription",
        ) {
            SubscriptionScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "intro",
        ) {
            IntroScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "request",
        ) {
            RequestScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "disclaimer",
        ) {
            DisclaimerScreen(navController, dependencies)
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "search",
                MainNavRoutes.authorArg,
                MainNavRoutes.authorArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.composable(
                route,
                listOf(MainNavRoutes.authorArg),
            ) {
                // authorArg is read with getString. When there is no bundle or no value, the
                // search screen gets an empty string.
                SearchScreen(navController, dependencies, it.arguments?.getString(MainNavRoutes.authorArg.name) ?: "")
            }
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "complaint",
                MainNavRoutes.idArg,
                MainNavRoutes.idArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            // The complaint, error and download-success destinations are bottom sheets, and each
            // takes one argument.
            navGraphBuilder.bottomSheet(
                route,
                listOf(MainNavRoutes.idArg),
            ) {
                ComplaintSheet(navController, dependencies, it.getIntArgument(MainNavRoutes.idArg))
            }
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "error",
                MainNavRoutes.codeArg,
                MainNavRoutes.codeArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.bottomSheet(
                route,
                listOf(MainNavRoutes.codeArg),
            ) {
                // The code argument is cast to ErrorCode, in the same way the success sheet casts
                // ScreenArgs.
                ErrorSheet(navController, dependencies, it.arguments?.getSerializable(MainNavRoutes.codeArg.name) as ErrorCode)
            }
        }
        run {
            val route = NavRouteBuilder.appendOptionalArgument(
                "download-success",
                MainNavRoutes.textArg,
                MainNavRoutes.textArg.toRouteSegment(),
            )
            childRoute.appendChildRoute(route)
            navGraphBuilder.bottomSheet(
                route,
                listOf(MainNavRoutes.textArg),
            ) {
                DownloadSuccessSheet(navController, dependencies, it.getStringArgument(MainNavRoutes.textArg))
            }
        }
        // The remaining destinations take no argument and only register a fixed route.
        navGraphBuilder.composable(
            "mod-manager",
        ) {
            ModManagerScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "dialogs",
        ) {
            DialogsScreen(navController, dependencies)
        }
        navGraphBuilder.composable(
            "favorite",
        ) {
            FavoriteScreen(navController, dependencies)
        }
    }
}
