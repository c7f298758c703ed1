/*
 * A stateless singleton marked Immutable; PageRouter uses it as its state.
 */
package app.ui

import androidx.compose.runtime.Immutable

@Immutable
object UnitState
