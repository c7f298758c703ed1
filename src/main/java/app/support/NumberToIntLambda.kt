/*
 * Casts a value to Number and truncates it to Int. A null value or a non-number throws.
 */
package app.support

object NumberToIntLambda : (Any?) -> Int {

    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
