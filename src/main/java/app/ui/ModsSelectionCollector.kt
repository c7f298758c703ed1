package app.ui

/**
 * Sets isFavorite from whether the current mod's id is in the given id list.
 */
class ModsSelectionCollector(private val model: ModViewModel) {
    private class ModsSelectionUpdater(
        private val ids: List<Int>,
        private val model: ModViewModel
    ) : (ModScreenState) -> ModScreenState {
        /**
         * The id is read from the model's state when the update runs, not when the updater is
         * built.
         */
        override fun invoke(value: ModScreenState): ModScreenState = value.copy(
            isFavorite = ids.contains(model.getState().mod.id)
        )
    }

    suspend operator fun invoke(ids: List<Int>) {
        model.updateState(ModsSelectionUpdater(ids, model))
    }
}
