/*
 * Checks that values put into a PreferenceStore can be read back synchronously from its data
 * store, for a string key and an int key.
 */
package app.preferences

import androidx.test.core.app.ApplicationProvider
import app.support.readPreferenceBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferenceStoreTest {

    @Test
    fun putWritesTheValueThatABlockingReadReturns() {
        // An anonymous subclass is how the test instantiates the store on the Robolectric
        // application context.
        val store = object : PreferenceStore(ApplicationProvider.getApplicationContext()) {}

        store.put(PreferenceKeys.serverToken, "token-1")
        store.put(PreferenceKeys.coinsCount, 42)

        // This read runs straight after put, so it passes only if both writes have landed by then.
        assertEquals("token-1", store.dataStore.readPreferenceBlocking(PreferenceKeys.serverToken))
        assertEquals(42, store.dataStore.readPreferenceBlocking(PreferenceKeys.coinsCount))
    }
}
