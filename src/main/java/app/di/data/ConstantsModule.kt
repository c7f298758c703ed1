/*
 * Declares a Dagger module interface whose companion holds the integer constant zero.
 */
package app.di.data

import dagger.Module

@Module
interface ConstantsModule {
    companion object {
        const val ZERO = 0
    }
}
