/*
 * State update storing the cached mod file in mod, other fields kept.
 */
package m1

import java.io.File

class SetModFileState(private val file: File) : (AddModScreenState) -> AddModScreenState {

    override fun invoke(old: AddModScreenState): AddModScreenState {
        return old.copy(mod = file)
    }

}
