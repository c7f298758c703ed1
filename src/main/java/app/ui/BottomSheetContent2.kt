package app.ui

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.support.requireArgument
import snackbar.SnackbarHostState2

private class BottomSheetContent2(
		val navController: NavController,
		val snackbarHostState: SnackbarHostState2,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

	@Composable
	override fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
		val argName = MainNavRoutes.codeArg
		// From API 33 the typed getSerializable is used; below it, getSerializable with a safe cast, so a
		// value of another type becomes null.
		val value: ErrorCode? =
			if (Build.VERSION.SDK_INT >= 33) backStackEntry.arguments
				?.getSerializable(argName.name, ErrorCode::class.java)
			else  backStackEntry.arguments
				?.getSerializable(argName.name) as? ErrorCode

		// The code is checked here, before ErrorSheet receives it.
		backStackEntry.requireArgument(
			value,
			argName.name,
		)

		ErrorSheet(
			navController = navController,
			snackbarHostState = snackbarHostState,
			errorCode = value!!
		)
	}
}
