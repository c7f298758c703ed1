/*
 * Supplies the ModDao2 binding from the database's getPageDao, fetching the database from its
 * provider on every get call.
 */
package app.di.data

import app.data.ModDao2
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import melon.mods.core.persist.database.MelonModsDatabase

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideSecondDaoFactory(
  @JvmField val databaseProvider: Provider<MelonModsDatabase>,
) : Factory<ModDao2> {
  public override fun `get`(): ModDao2 {
    val database = databaseProvider.get()
    val number = ConstantsModule.ZERO
    // A null from getPageDao makes checkNotNullFromProvides throw instead of handing null to
    // dependents.
    return Preconditions.checkNotNullFromProvides(database.getPageDao())
  }
}
