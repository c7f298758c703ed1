/*
 * Renders ModScreenContent with a fixed sample state for the summer fix mod with its install
 * button shown. Every callback is wired to a handler named as a no-op or ignore.
 */
package app.ui

import androidx.compose.runtime.Composable

val MainScreenContentLambda = @Composable {
    // Only mod and showInstallButton are passed, so every other state field keeps its default.
    ModScreenContent(
        state = ModScreenState(
            mod = Mod.summerFix,
            showInstallButton = true,
        ),
        openTelegramGroup = NoOpCallback,
        openGame = NoOpSideEffect,
        onCategorySelect = IgnoreStringAction,
        onLongClicked = IgnoreStringAction2,
        onActivityResult = IgnoreResultConsumer,
        onShowDialog = EmptyAction32,
        showAd = BooleanIgnore,
        toggleFavoriteStatus = NoOpCallback2,
        copyText = NoOpListener,
        showReportDialog = NoopLambda,
        showLoginDialog = NoOpAction,
        showInstallGameDialog = EmptyAction,
        onSortClicked = NoOpAction2,
        onRetry = IgnoreItemCallback,
    )
}
