/*
 * Bottom sheet state predicate that is false only for HalfExpanded.
 */
package app.navigation.route

import androidx.compose.material.ModalBottomSheetValue

object NotHalfExpandedPredicate :
    (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue) =
        value != ModalBottomSheetValue.HalfExpanded
}
