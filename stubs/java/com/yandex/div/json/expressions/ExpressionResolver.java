// Stand-in for DivKit's ExpressionResolver type (DivKit is not served); no member is called.
package com.yandex.div.json.expressions;

public interface ExpressionResolver {
}
