/*
 * Holds composable lambdas for the subscription screen: an icon, two bold black labels built from
 * string resources, and the full screen wired to a default state and no-op callbacks, wrapped in a
 * Surface.
 */
package pay.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

object SubscriptionComposables {
    val closeIcon: @Composable () -> Unit = {
        // close icon drawable
        val painter = painterResource(
            id = 2131231235
        )
        Icon(
            painter = painter,
            contentDescription = null
        )
    }

    /**
     * The outer resource is formatted with two arguments: the literal "0" and the resolved text of
     * a second resource.
     */
    val priceLabel: @Composable BoxScope.() -> Unit = {
        val price = stringResource(
            2131952312,
            "0",
            stringResource(
                id = 2131952311,
            )
        )
        Text(
            text = price,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Locale.ROOT makes the uppercasing independent of the device language, so for example a
     * Turkish locale does not change how "i" is converted.
     */
    val uppercaseLabel: @Composable BoxScope.() -> Unit = {
        val uppercase = stringResource(
            id = 2131952307
        ).uppercase(locale = Locale.ROOT)
        Text(
            text = uppercase,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Every callback is a no-op, so taps do nothing, and the state is a fresh default
     * SubscriptionScreenState each time this runs.
     */
    val screenContent: @Composable () -> Unit = {
        SubscriptionScreenContent(
            state = SubscriptionScreenState(),
            onCloseClick = OnDismissNoOp,
            onPurchaseSubscriptionClick = OnConfirmNoOp,
            onPrivacyPolicyClick = OnCancelNoOp,
            onTermsOfUseClick = OnClickNoOp
        )
    }

    /**
     * Reads screenContent only when this lambda runs, after the object is fully initialised.
     */
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = screenContent
        )
    }
}
