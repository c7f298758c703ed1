/*
 * Declares the contract for saving and loading a list of stories.
 */
package repository

import javax.inject.Singleton
import story.Story

@Singleton
interface ItemStore {
    fun save(flightStories: List<Story>)
    fun load(): List<Story>
}
