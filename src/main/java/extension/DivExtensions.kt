/*
 * Provides two top-level hooks that bind a Div view and its expressions. Both bodies are empty, so
 * calling either one has no effect for any arguments.
 */
package extension

import android.view.View
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase

fun bindView(
    handler: DivExtensionHandler?,
    divView: Div2View,
    view: View,
    div: DivBase
) {
    // No-op by default.
}

fun bindExpressions(handler: DivExtensionHandler?, div: DivBase, expressionResolver: ExpressionResolver) {
    // No-op by default.
}
