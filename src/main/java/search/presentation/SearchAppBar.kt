/*
 * Draws a centered top app bar whose title is a single-line search field that asks for focus on
 * its own. The caller owns the query text: edits go out through onValueChange and come back as
 * value. The selection and cursor are kept locally and survive each sync of the caller's text. The
 * same interaction source drives the field, the underline indicator and the decoration, so all
 * three react to the same focus state.
 */
package search.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The navigation icon and the actions row go straight to the app bar. The trailing icon and the
 * placeholder go into the field's decoration. The keyboard options and actions go to the text
 * field unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchAppBar(
    value: String,
    onValueChange: (String) -> Unit,
    navigationIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit = { },
    appBarActions: @Composable (RowScope.() -> Unit) = {},
    placeholder: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The title lambda builds the field's style from the ambient LocalTextStyle with 16sp text and
    // a 50sp line height. Its text color falls back to the theme's onSurface when the ambient
    // style has no color set.
    CenterAlignedTopAppBar(
        title = {
            val interactionSource = remember { MutableInteractionSource() }

            val textStyleDefaultSearch: TextStyle = LocalTextStyle.current
            val colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Unspecified,
                unfocusedContainerColor = Color.Unspecified,
                disabledContainerColor = Color.Unspecified,
                errorContainerColor = Color.Unspecified
            )
            val textColorDefaultSearch: Color =
                textStyleDefaultSearch.color.takeOrElse { MaterialTheme.colorScheme.onSurface }

            val textStyle =
                textStyleDefaultSearch.merge(
                    TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 50.sp,
                        color = textColorDefaultSearch
                    )
                )

            val focusRequester = FocusRequester()

            SideEffect {
                // SideEffect runs after every successful composition of this title, so focus is
                // requested again each time it recomposes. The request waits until after
                // composition because the requester is attached only by the modifier built below.
                focusRequester.requestFocus()
            }

            val inputState =
                remember {
                    // Only the first composition uses this initial value, which puts the cursor
                    // after the last character: for value "cat" the selection is TextRange(3). On
                    // later compositions, only the text is overwritten from value.
                    mutableStateOf(
                        TextFieldValue(
                            text = value,
                            selection = TextRange(value.length)
                        )
                    )
                }
            // Sync the external value while keeping the current selection
            inputState.value = inputState.value.copy(text = value)

            CompositionLocalProvider(
                LocalTextSelectionColors provides LocalTextSelectionColors.current
            ) {
                // The decoration box gets the caller's value rather than inputState, so the
                // placeholder follows the text the caller last passed in.
                BasicTextField(
                    value = inputState.value,
                    onValueChange = { newState ->
                        if (newState.text != inputState.value.text) {
                            // The edit's selection is kept here, and its text goes to the caller;
                            // the field shows the new text after the caller passes it back as
                            // value, so a caller that ignores onValueChange leaves the text
                            // unchanged.
                            inputState.value = newState
                            onValueChange(newState.text)
                        } else {
                            // Here the text is unchanged and only the selection or composition
                            // differs, for example when the cursor moves. That change is stored
                            // locally and the caller is not notified.
                            inputState.value = newState
                        }
                    },
                    modifier =
                        with(TextFieldDefaults) {
                            // indicatorLine is an extension declared inside TextFieldDefaults, so
                            // it needs this with block. It draws the bottom line with the same
                            // colors and interaction source as the decoration. The focus requester
                            // is chained after the block so that it sits on the field itself.
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 32.dp)
                                .padding(start = 24.dp)
                                .indicatorLine(
                                    enabled = true,
                                    isError = false,
                                    interactionSource = interactionSource,
                                    colors = colors
                                )
                        }.focusRequester(focusRequester),
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = value,
                            visualTransformation = VisualTransformation.None,
                            innerTextField = innerTextField,
                            singleLine = true,
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            trailingIcon = trailingIcon,
                            placeholder = {
                                Text(
                                    text = placeholder
                                )
                            },
                            colors = colors,
                            contentPadding =
                                PaddingValues(
                                    bottom = 4.dp
                                )
                        )
                    }
                )
            }
        },
        navigationIcon = navigationIcon,
        actions = appBarActions
    )
}
