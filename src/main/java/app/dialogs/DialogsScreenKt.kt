/*
 * Renders the dialog game screen with Compose. DialogsScreen collects the view model's state and
 * builds the callbacks for payments, level switching and answers. It passes them to
 * DialogsScreenContent, which shows either the level picker or the running chat, depending on
 * inProgress. Choosing an answer updates the view model state and then launches a follow-up action
 * on the view model's scope. The game-over, win, finish and payment overlays are composed next to
 * the content and shown according to state flags.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.di.viewmodel.ViewModelLocals.viewModelFactoryLocal as ViewModelLocal
import app.events.ObserveEvents
import app.game.GameOverMenu
import app.support.findActivity
import app.ui.toolbar.BackButton
import app.ui.toolbar.PrimaryIconButton
import coil.compose.rememberAsyncImagePainter
import app.media.AdHelper
import kotlinx.coroutines.launch
import dialogs.data.Answer
import dialogs.data.AnswerType
import dialogs.data.DialogsQuestion as Request
import pay.presentation.SuccessPaymentAlert
import snackbar.SnackbarHostState2 as SnackbarController
import theme.ColorTokens
import theme.Dimensions
import theme.TextStyles

/**
 * Hidden answers are still laid out, only with alpha 0 and clicks disabled. Their space stays
 * reserved, so the weighted message list above keeps the same height when answers appear or
 * disappear.
 */
@Composable
fun AnswersContainer(answers: List<Answer>, visible: Boolean, onClick: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Modifier order shapes each bubble: the first padding is an outer margin, while
        // background, border and click area cover the bubble including the inner padding added
        // last. The 280dp cap applies inside the outer margin.
        answers.forEach { answer ->
            Text(
                text = answer.text,
                modifier = Modifier
                    .alpha(if (visible) 1f else 0f)
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 20.dp)
                    .widthIn(max = 280.dp)
                    .background(ColorTokens.surface, MaterialTheme.shapes.medium)
                    .border(2.dp, Color.White, MaterialTheme.shapes.medium)
                    .clickable(enabled = visible) {
                        // Only the id is reported, so the caller has to look the answer up again
                        // in the current state.
                        onClick(answer.id)
                    }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = Color.White,
                style = TextStyles.boldStyle
            )
        }
    }
}

/**
 * Loads the image from the URL asynchronously with Coil and crops it into a 40dp circle with a
 * thin outline. It has no content description.
 */
@Composable
fun Avatar(url: String, modifier: Modifier = Modifier) {
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = null,
        modifier = modifier
            .padding(vertical = 8.dp)
            .size(40.dp)
            .clip(CircleShape)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * Stacks the intro, the message list and the answers. The list takes all leftover height through
 * weight(1f), and the answers sit below it at their natural height.
 */
@Composable
fun DialogContainer(state: DialogsScreenState, onAnswer: (Int) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The intro appears only with zero or one message and disappears once a second message
        // arrives.
        if (state.messages.size < 2) {
            Text(
                text = state.intro,
                style = TextStyles.titleStyle,
                modifier = Modifier.padding(Dimensions.iconSize)
            )
        }
        MessagesContainer(state, modifier = Modifier.weight(1f))
        AnswersContainer(state.answers, state.showAnswers, onAnswer)
    }
}

@Composable
fun DialogsScreen(
    navController: NavController,
    snackbarHostState: SnackbarController,
    viewModel: DialogsViewModel = viewModel(factory = ViewModelLocal.current),
) {
    val state by viewModel.stateFlow.collectAsState()

    ObserveEvents(viewModel.eventQueue, snackbarHostState, navController)

    val context = LocalContext.current
    // Two helpers exist, one per interstitial string resource. Each is loaded at the start of its
    // own handler: the answer handler or the direction handler.
    val answerAdHelper = AdHelper(context, R.string.interstitial_answer)
    val directionAdHelper = AdHelper(context, R.string.interstitial_direction)

    // The activity is resolved from the composition context at click time. START is used by the
    // level button and the game-over menu, and COINS by the win and finish menus.
    val onStartPayment = {
        viewModel.startPayment(context.findActivity(), PaymentSource.START)
    }

    val onCoinsPayment = {
        viewModel.startPayment(context.findActivity(), PaymentSource.COINS)
    }

    // Finds the current level through the view model, asks for its neighbour in the given
    // direction and selects that level.
    val onDirection: (Direction) -> Unit = { direction: Direction ->
        directionAdHelper.load()
        viewModel.selectLevel(viewModel.getAdjacentLevel(DialogsViewModel.findCurrentLevel(viewModel), direction))
    }

    // The answer is looked up in viewModel.currentState, not in the collected state, so the newest
    // answers are used. An unknown id does nothing at all.
    val onAnswer: (Int) -> Unit = { answerId ->
        answerAdHelper.load()
        val answer = viewModel.currentState.answers.firstOrNull { it.id == answerId }
        answer?.let {
            // The reset update is applied before the chosen answer's text is appended as a new
            // message.
            viewModel.updateState(ResetStateUpdate)
            viewModel.updateState(AddMessageUpdate(answer.text))
            when (answer.type) {
                AnswerType.LOAD -> {
                    val level = DialogsViewModel.findCurrentLevel(viewModel)
                    // Finds the request named by answer.requestId within the current level. If
                    // either the level or the request is missing, nothing is launched, and the
                    // answer text stays appended.
                    val request: Request? = level?.requests?.firstOrNull { it.id == answer.requestId }
                    request?.let {
                        // Runs on viewModelScope, so the action is tied to the view model's
                        // lifetime, not to this composition.
                        viewModel.viewModelScope.launch {
                            DelayedLoadAction(viewModel, request)()
                        }
                    }
                }
                AnswerType.WIN -> {
                    // Winning answers first send their own message, then run the win action in a
                    // coroutine.
                    viewModel.sendMessage(answer.message)
                    viewModel.viewModelScope.launch {
                        DialogWinAction(answer, viewModel)()
                    }
                }
                AnswerType.DISMISS -> {
                    // Dismissing answers also send their message before their action is launched.
                    viewModel.sendMessage(answer.message)
                    viewModel.viewModelScope.launch {
                        DelayedDismissAction(answer, viewModel)()
                    }
                }
            }
        }
    }

    // The back button is wired directly to the view model.
    DialogsScreenContent(state, onStartPayment, onDirection, onAnswer, viewModel::onBackClick)

    if (state.showGameOverMenu) {
        // The game-over menu's ad button starts the same START payment as the level button.
        GameOverMenu(onAdClick = { onStartPayment() }, onCancelClick = viewModel::cancelDialog)
    }

    if (state.showWinMenu) {
        DialogsWinMenu(onAdClick = onCoinsPayment, onNextClick = viewModel::startNextLevel, onCancelClick = viewModel::cancelDialog)
    }

    if (state.showFinishMenu) {
        DialogsFinishMenu(onAdClick = onCoinsPayment, onCancelClick = viewModel::cancelDialog)
    }

    // Always composed; the flag controls visibility, and dismissing tells the view model the alert
    // was shown.
    SuccessPaymentAlert(
        visible = state.showSuccessPaymentAlert,
        coins = state.paymentAmount,
        onDismiss = viewModel::onSuccessPaymentDialogShown,
    )
}

/**
 * Below the back button, nothing is shown while levelId is 0 or negative. Otherwise inProgress
 * chooses between the chat and the level picker.
 */
@Composable
fun DialogsScreenContent(
    state: DialogsScreenState,
    onAdClick: () -> Unit,
    onDirection: (Direction) -> Unit,
    onAnswer: (Int) -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        BackButton(
            painter = painterResource(R.drawable.ic_back),
            onClick = onBack
        )

        if (state.levelId > 0) {
            if (!state.inProgress) {
                LevelContainer(state, onAdClick, onDirection)
            } else {
                DialogContainer(state, onAnswer)
            }
        }
    }
}

/**
 * Pins the intro at the top, centers the level selector, and shows the unlock button at the bottom
 * only when the level is available.
 */
@Composable
fun LevelContainer(
    state: DialogsScreenState,
    onAdClick: () -> Unit,
    onDirection: (Direction) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            text = state.intro,
            style = TextStyles.titleStyle,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = Dimensions.iconSize)
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each arrow appears only when its flag is set. Its icon's trailing lambda is
                // empty because the IconButton handles the click.
                if (state.showPrevLevel) {
                    IconButton(onClick = { onDirection(Direction.PREVIOUS) }) {
                        ResIcon(
                            drawable = R.drawable.arrow_back,
                            contentDescription = stringResource(R.string.back)
                        ) {}
                    }
                }
                // Zero width plus weight(1f) makes the name fill whatever space the arrows leave,
                // so its text is centered between them.
                Text(
                    text = state.name,
                    style = TextStyles.headlineStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .padding(4.dp)
                )
                if (state.showNextLevel) {
                    IconButton(onClick = { onDirection(Direction.NEXT) }) {
                        ResIcon(
                            drawable = R.drawable.arrow_forward,
                            contentDescription = stringResource(R.string.forward)
                        ) {}
                    }
                }
            }
            // For example, 3 completed out of 10 levels passes 3 and 10 to the completed_levels
            // format string.
            if (state.completed.isNotEmpty()) {
                Text(
                    text = stringResource(
                        R.string.completed_levels,
                        state.completed.size,
                        state.levels.size
                    ),
                    style = TextStyles.titleStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                )
            }
        }
        if (state.isLevelAvailable) {
            // Labelled with the level string and a video icon, this button triggers onAdClick,
            // which DialogsScreen maps to the START payment.
            PrimaryIconButton(
                text = stringResource(R.string.level),
                onClick = onAdClick,
                icon = painterResource(R.drawable.ic_video),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(Dimensions.iconSize)
            )
        }
    }
}

/**
 * Bot messages sit on the left with the avatar before the bubble. User messages sit on the right
 * with the avatar after it, and both are aligned to the row's bottom.
 */
@Composable
fun MessageItem(state: DialogsScreenState, text: String, isBot: Boolean) {
    val backgroundColor = if (isBot) ColorTokens.botBubble else ColorTokens.userBubble
    val color = if (isBot) Color.Black else Color.White
    val alignment = if (isBot) Arrangement.Start else Arrangement.End

    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = alignment
    ) {
        if (isBot) {
            Avatar(state.botAvatar, modifier = Modifier.align(Alignment.Bottom))
        }
        Text(
            text = text,
            style = TextStyles.baseStyle,
            color = color,
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(8.dp)
                .widthIn(max = 200.dp)
                .background(
                    backgroundColor,
                    MaterialTheme.shapes.medium
                )
                .padding(12.dp)
        )
        if (!isBot) {
            Avatar(state.gamerAvatar, modifier = Modifier.align(Alignment.Bottom))
        }
    }
}

@Composable
fun MessagesContainer(state: DialogsScreenState, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()

    // Keyed on the messages list, the effect restarts whenever the list changes and animates
    // toward the end of the list.
    LaunchedEffect(state.messages) {
        listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
    }

    // The zero height is overridden by the caller's weight, which supplies the real height.
    // Arrangement.Bottom keeps a short conversation next to the answers.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .height(0.dp),
        state = listState,
        verticalArrangement = Arrangement.Bottom
    ) {
        items(state.messages.size) {
            // The speaker is inferred from the index: even indices are bot, odd are user. Three
            // messages render as bot, user, bot, so the list must alternate starting with the bot.
            MessageItem(state = state, text = state.messages[it], isBot = it % 2 == 0)
        }
    }
}
