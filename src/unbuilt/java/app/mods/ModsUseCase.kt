package app.mods

import app.data.Mod
import app.preferences.AppPreferences
import app.state2.ResultWrapper
import app.state2.toUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModsUseCase @Inject constructor(
    val repository: DataRepository,
    val mainPreference: AppPreferences,
) {

    /**
     * Cold flow: each new collector calls loadMods again, and toUiState maps the result to
     * LoadState.
     */
    fun observeMods(): Flow<ResultWrapper.LoadState<List<Mod>>> {
        return flow { emit(repository.loadMods()) }.toUiState()
    }
}
