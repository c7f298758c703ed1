// Stand-in for DivKit's Div2View type (DivKit is not served); no member is called.
package com.yandex.div.core.view2;

public class Div2View {
}
