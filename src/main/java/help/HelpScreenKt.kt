/*
 * Builds a scrollable help screen of headings, bullet points and remote images, shown in a fixed
 * order under a back button. HelpScreen connects the view model's event queue and back callback to
 * HelpScreenContent, which lays out calls to Title, Item and HelpImage. Each HelpImage is loaded
 * through Coil from a URL template that can be replaced through a JVM system property, with the
 * image number filled in. Item draws a bullet, then plain text or HTML text from a string
 * resource, then a fixed gap.
 */
package help

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.di.viewmodel.ViewModelLocals
import app.events.ObserveEvents
import snackbar.SnackbarHostState2
import app.ui.toolbar.BackButton
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import de.belravia.compose.HtmlText
import theme.AppTypography
import theme.Dimensions

/** The setting that points the help images at another server, such as the local stand-in. */
const val HELP_IMAGE_URL_PROPERTY = "mods.help.imageUrl"

/**
 * Loads help image number n into a fixed-width, decorative image, and reads the URL template again
 * on each composition.
 */
@Composable
fun HelpImage(n: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Every "{n}" in the template is replaced with the number. For n = 3 the default template ends
    // in help_image3.jpg, and a template set through the property gets the same substitution.
    val url = System.getProperty(HELP_IMAGE_URL_PROPERTY, "https://images.example/files/help/help_image{n}.jpg").replace("{n}", n.toString())
    // Size.ORIGINAL asks Coil for the full-size bitmap rather than one scaled to the layout, and
    // FillWidth then scales it down to the image width.
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(Size.ORIGINAL)
        .crossfade(true)
        .build()
    // The caller's modifier comes first, so a width it sets wins over the 152dp here. With
    // HelpImage(1, Modifier.width(312.dp)), the inner width is held within the outer 312dp bounds,
    // so the image is 312dp wide.
    Image(
        modifier = modifier
            .width(152.dp)
            .padding(vertical = 8.dp),
        contentScale = ContentScale.FillWidth,
        painter = rememberAsyncImagePainter(request),
        contentDescription = null,
    )
}

/**
 * By default, the view model is built by the factory taken from the composition local, so a screen
 * called without one must run where that local is provided.
 */
@Composable
fun HelpScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState2,
    viewModel: HelpViewModel = viewModel(
        factory = ViewModelLocals.viewModelFactoryLocal.current
    )
) {
    // Passes the view model's event queue to ObserveEvents, together with the snackbar host and
    // nav controller.
    app.events.ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    // The content takes only a lambda, so it has no dependency on the view model.
    HelpScreenContent(
        onBackClick = viewModel::onBackClick,
    )
}

@Composable
fun HelpScreenContent(
    onBackClick: () -> Unit,
) {
    // systemBarsPadding keeps the back button and text out from under the status and navigation
    // bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        BackButton(
            painter = painterResource(id = R.drawable.arrow_back),
            onClick = onBackClick,
        )

        // Only this inner column scrolls, so the back button stays in place while the help text
        // moves.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimensions.iconSize)
                .verticalScroll(rememberScrollState())
        ) {
            Title(textRes = R.string.title_start_a_new_game)
            Item(textRes = R.string.help_item_create_a_new_game, html = true)

            // This is the one wide image, overriding the 152dp default width.
            HelpImage(n = 1, modifier = Modifier.width(312.dp))
            Item(textRes = R.string.help_item_answer_questions)

            // Side by side, image 2 at 152dp, the 8dp spacer and image 3 at 147dp take 307dp of
            // the row.
            Row {
                HelpImage(2)
                Spacer(Modifier.width(8.dp))
                HelpImage(3, Modifier.width(147.dp))
            }
            Title(textRes = R.string.title_add_a_second_player)
            Item(textRes = R.string.help_item_add_a_second_player_menu_item)

            HelpImage(4)
            Item(textRes = R.string.help_item_settings_menu_item)
            Item(textRes = R.string.help_item_revenge_menu_item)

            HelpImage(5)
            Title(textRes = R.string.title_being_a_second_player)
            Item(textRes = R.string.help_item_being_a_second_player_pick_categories)
            Item(textRes = R.string.help_item_being_a_second_player_join_class)
            Item(textRes = R.string.help_item_being_a_second_player_consider_text)
            HelpImage(6)

            Title(textRes = R.string.title_chat)
            Item(textRes = R.string.help_item_chat)
            Row {
                HelpImage(7)
                Spacer(Modifier.width(8.dp))
                HelpImage(8)
            }

            Title(textRes = R.string.title_after_game_is_over)
            Item(textRes = R.string.help_item_review_the_score)

            Title(textRes = R.string.title_scoring_rules)
            Item(textRes = R.string.help_item_scoring_rules_intro)

            // leadingSpacer indents each rule heading by 16dp. The rule text that follows it is
            // not indented, so headings and their text are told apart only by this offset.
            Item(textRes = R.string.help_item_scoring_rules_pick_any_category, leadingSpacer = true)
            Item(textRes = R.string.help_item_scoring_rules_text_rules)
            Item(textRes = R.string.help_item_scoring_rules_even_syllable, leadingSpacer = true)
            Item(textRes = R.string.help_item_scoring_rules_text_even_syllable_rules)
            Item(textRes = R.string.help_item_scoring_rules_double_syllable, leadingSpacer = true)
            Item(textRes = R.string.help_item_scoring_rules_text_double_syllable_rules)
            Item(textRes = R.string.help_item_scoring_rules_end_game, leadingSpacer = true)
            Item(textRes = R.string.help_item_scoring_rules_text_end_game_rules)
            Item(
                textRes = R.string.help_item_scoring_rules_minus_points_for_simple_words,
                leadingSpacer = true
            )
            Item(textRes = R.string.help_item_scoring_rules_minus_simple_words_rules)
            // html is set so that this string's markup and links are rendered rather than shown as
            // raw text.
            Item(textRes = R.string.help_detailed_examples, html = true)

            // Leaves room at the end of the scroll so the last item is not flush with the bottom
            // edge.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Renders one bulleted line. With html = true the string goes through HtmlText, and links are
 * drawn in the primary color.
 */
@Composable
fun Item(@StringRes textRes: Int, html: Boolean = false, leadingSpacer: Boolean = false) {
    Row {
        if (leadingSpacer) {
            Spacer(modifier = Modifier.width(16.dp))
        }

        // The bullet plus two tab characters uses the title style, so it is larger than the body
        // text beside it.
        Text(
            text = "•\t\t",
            modifier = Modifier.padding(end = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTypography.typography.titleMedium,
        )
        val text = stringResource(id = textRes)
        if (html) {
            HtmlText(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTypography.typography.bodyMedium,
                urlSpanStyle = SpanStyle(color = MaterialTheme.colorScheme.primary),
            )
        } else {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTypography.typography.bodyMedium,
            )
        }
    }
    // This spacer sits outside the Row, so it adds 8dp below every item in the parent column
    // rather than beside the text.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Draws a section heading with 16dp above and 8dp below, which separates the groups of items.
 */
@Composable
fun Title(@StringRes textRes: Int) {
    Text(
        text = stringResource(id = textRes),
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onBackground,
        style = AppTypography.typography.titleMedium,
    )
}
