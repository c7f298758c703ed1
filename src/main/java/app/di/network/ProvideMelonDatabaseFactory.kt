/*
 * Opens the Room database file melon_mods.db with the Context from its provider and returns a
 * MelonModsDatabase, the type that the DAO factories take.
 */
package app.di.network

import android.content.Context
import androidx.room.Room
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
public class ProvideMelonDatabaseFactory(
  @JvmField val module: DatabaseModule,
  @JvmField val contextProvider: Provider<Context>,
) : Factory<MelonModsDatabase> {
  public override fun `get`(): MelonModsDatabase {
    val context = contextProvider.get()
    return Preconditions.checkNotNullFromProvides(
        Room.databaseBuilder(context, MelonModsDatabase::class.java, "melon_mods.db")
            .fallbackToDestructiveMigration()
            .build()
    )
  }
}
