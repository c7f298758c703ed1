/*
 * Supplies the ModDao binding by taking the database from its provider on each get call and asking
 * it for getModDao, so the DAO comes from whatever database instance that provider returns.
 */
package app.di.data

import app.data.ModDao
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
public class ProvideFirstDaoFactory(
  @JvmField val databaseProvider: Provider<MelonModsDatabase>,
) : Factory<ModDao> {
  public override fun `get`(): ModDao {
    val database = databaseProvider.get()
    val number = ConstantsModule.ZERO
    // checkNotNullFromProvides throws if getModDao returns null, so callers of get never receive a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(database.getModDao())
  }
}
