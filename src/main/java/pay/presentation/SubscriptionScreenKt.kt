/*
 * Builds a subscription paywall screen in Jetpack Compose. SubscriptionScreen reads the view
 * model's state flow and event queue, turns user actions into callbacks, and hands the state and
 * callbacks to the stateless SubscriptionScreenContent. SubscriptionScreenContent lays out a video
 * header with a close button, promotional text, a price line, a purchase button and policy links.
 * Purchases run as a flow launched in the view model's scope, and each result is passed to
 * PurchaseResultCollector. Helpers draw an image-backed button, choose a map entry by device
 * language, and load a font from the app assets.
 */
package pay.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.billing.ProductType
import app.remoteconfig.FeatureFlags
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import app.events.sendResults
import app.state2.toUiState
import app.support.findActivity
import app.ui.VideoPlayerRes
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.Dimensions
import snackbar.SnackbarHostState2

// ================= UI =================
@Composable
fun SubscriptionScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    viewModel: SubscriptionViewModel = viewModel(
        factory = ViewModelLocals.viewModelFactoryLocal.current
    )
) {
    // The delegate re-reads the latest emission on each recomposition, so the content always
    // renders the current state snapshot.
    val state by viewModel.stateFlow.collectAsState()


    // Gets the view model's event queue together with the snackbar host and nav controller, so
    // events the view model sends can reach both.
    ObserveEvents(
        events = viewModel.eventQueue,
        snackbarHostState = snackbarHostState,
        navController = navController
    )

    // Composition locals are read here, during composition, because the click lambdas below are
    // not composable and cannot read `.current` themselves.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current


    // Callbacks capture the view model, context and uri handler, which keeps
    // SubscriptionScreenContent free of view model and platform dependencies.
    SubscriptionScreenContent(
        state = state,
        onCloseClick = {
            viewModel.eventSender.logEvent("subscription_close_click")
            viewModel.sendResults()
        },
        onPurchaseSubscriptionClick = {
            context.findActivity()?.let {
                // Runs only when the context resolves to an Activity; otherwise the tap does
                // nothing. The flow is collected in viewModelScope, not in a composition scope, so
                // collection continues if this composable leaves the screen. Each tap starts a new
                // collection.
                viewModel.purchaseUseCase(it, ProductType.MainSubscription)
                    .toUiState()
                    .onEach(PurchaseResultCollector(viewModel))
                    .launchIn(viewModel.viewModelScope)
            }
        },
        onPrivacyPolicyClick = {
            uriHandler.openUri("http://apphost.example/Policy.html")
        },
        onTermsOfUseClick = {
            uriHandler.openUri("https://apphost.example/terms.html")
        }
    )
}

/**
 * Stateless: it reads only `state` and reports every action through the lambdas, so it can be
 * rendered with any state value.
 */
@Composable
fun SubscriptionScreenContent(
    state: SubscriptionScreenState,
    onCloseClick: () -> Unit,
    onPurchaseSubscriptionClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsOfUseClick: () -> Unit
) {




    // The Box stacks the full-size background image under the content column, and
    // systemBarsPadding keeps both clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // Background Bubble
        Image(
            painter = painterResource(id = R.drawable.bg_subs_bubble),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxSize()
        )

        // Content
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The inner Box overlays the close button on the video, with the button pinned to the
            // top-end corner.
            Box(
                modifier = Modifier
            ) {

                // Video Player
                VideoPlayerRes(
                    rawRes = R.raw.swipe, // Make sure to put your video file in res/raw
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.78f), // 16:9
                    1
                )
                // Clicking runs onCloseClick, which logs "subscription_close_click" and then sends
                // results through the view model.
                IconButton(
                    onClick = onCloseClick,

                    modifier = Modifier
                        .align(Alignment.TopEnd)
                ) {
                    Icon(Icons.Default.Close, contentDescription = "Close",)
                }
            }
            // Only this lower part scrolls; the video header above stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(Modifier.height(32.dp))

                // Title
                Text(
                    text = stringResource(R.string.special_offer).uppercase(),
                    fontSize = 36.sp,
                    lineHeight = 38.sp,
                    fontFamily = insaneFont(),
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = Dimensions.iconSize)
                )

                Spacer(Modifier.height(16.dp))

                // Features
                Row(horizontalArrangement = Arrangement.Start, modifier = Modifier.padding(horizontal = Dimensions.iconSize)) {
                    // Each feature line has two texts: a colored highlight word followed by a
                    // white suffix, separated by 8dp.
                    Text(stringResource(R.string.auto_clicker).uppercase(), fontFamily = insaneFont(), fontSize = 20.sp, color = Color(0xFFFF6700))
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.and_more).uppercase(), fontFamily = insaneFont(), fontSize = 20.sp, color = Color.White)
                }
                Spacer(Modifier.height(16.dp))
                Row(horizontalArrangement = Arrangement.Start, modifier = Modifier.padding(horizontal = Dimensions.iconSize)) {
                    Text(stringResource(R.string.random_gps).uppercase(), fontFamily = insaneFont(), fontSize = 20.sp, color = Color(0xFF00EE00))
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.random_gps_suffix).uppercase(), fontFamily = insaneFont(), fontSize = 20.sp, color = Color.White)
                }
                // The description text that follows comes from remote feature flags, not string
                // resources, and is shown in the device language through getLocalizedString.
                Spacer(Modifier.height(16.dp))

                // Localized description
                Text(
                    text = FeatureFlags.getSubscriptionDescription().getLocalizedString(),
                    fontSize = 12.sp,
                    color = Color.White,
                    modifier = Modifier
                        .padding(horizontal = Dimensions.iconSize)
                        .background(Color(0xFF2A353B))
                        .padding(4.dp)
                )
                // An empty price is the signal to show the no-internet message instead of the
                // price line.
                Spacer(Modifier.height(16.dp))
                // Subscribe Button and Info
                if (state.price.isEmpty()) {
                    Text(stringResource(R.string.no_internet_message), modifier = Modifier.padding(horizontal = Dimensions.iconSize))
                } else {

                    // The one_week_for format gets the price and the localized period. If the
                    // period map has neither the device language nor "en", an empty string is
                    // inserted.
                    Text(
                        text = stringResource(R.string.one_week_for, state.price, FeatureFlags.getSubscriptionPeriod().getLocalizedString()),
                        fontSize = 20.sp,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )

                    if (AppFlags.AdsConfig.isRelease) {

                    }

                }
                Spacer(Modifier.weight(1f))

                // The purchase button uses the image-backed InsaneButton, with the label drawn
                // over the image.
                InsaneButton(
                    onClick = onPurchaseSubscriptionClick,
                    painter = painterResource(R.drawable.bg_insane_button),
                ) {
                    Text(
                        text = stringResource(R.string.try_it_now).uppercase(),
                        fontFamily = insaneFont(),
                        color = Color.White,
                        fontSize = 20.sp
                    )
                }

                Spacer(Modifier.height(16.dp))

                // Privacy/Terms
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    // The policy and terms texts are clickable themselves; each opens its URL
                    // through the uri handler captured in SubscriptionScreen.
                    Text(
                        stringResource(R.string.privacy_policy),
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.clickable(onClick = onPrivacyPolicyClick)
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        stringResource(R.string.terms_of_use),
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.clickable(onClick = onTermsOfUseClick)
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws `painter` scaled to fill the width, so the button's height follows the image's aspect
 * ratio. The caller's content is centered on top of the image. Because clickable comes before
 * padding in the modifier chain, the horizontal padding area also responds to clicks.
 */
@Composable
fun InsaneButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {

    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Dimensions.iconSize),
        contentAlignment = Alignment.Center,

        ) {
        // The image is declared before content, so the content is drawn above it.
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )
        content()
    }
}

// ============== Helpers ==============
@Composable
fun Map<String, String>.getLocalizedString(): String {
    // Only the language part of the locale is used, so a "pt-BR" device looks up "pt". For
    // example, with {"en":"Weekly","de":"Woche"}, a German device gets "Woche", a French device
    // falls back to "Weekly", and a map without "en" returns "" for French.
    val lang = Locale.current.language
    return when {
        this.containsKey(lang) -> this.getValue(lang)
        this.containsKey("en") -> this.getValue("en")
        else -> ""
    }
}

@Composable
fun insaneFont(): FontFamily {
    // Using the locally provided assets
    val context = LocalContext.current
    // Loads the font by its path inside the app's assets folder, using the context's AssetManager.
    val insaneFont = FontFamily(Font("PixBobLiteFree.ttf", context.assets))
    return insaneFont
}
