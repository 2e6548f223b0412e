/*
 * Supplies a RingtoneDao to Dagger by passing a ContactDatabase, taken from
 * contactDatabaseProvider on every get(), to DatabaseModule.providesRingtoneDao. The stored module
 * and provider are the only state; the static providesRingtoneDao performs the same delegation for
 * callers that already hold both objects.
 */
package com.elvetor.eko.di;

import com.elvetor.eko.data.database.ContactDatabase;
import com.elvetor.eko.data.database.dao.RingtoneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesRingtoneDaoFactory implements Factory<RingtoneDao> {

  private final DatabaseModule module;

  private final Provider<ContactDatabase> contactDatabaseProvider;

  public DatabaseModule_ProvidesRingtoneDaoFactory(DatabaseModule module,
      Provider<ContactDatabase> contactDatabaseProvider) {

    this.module = module;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public RingtoneDao get() {
    return providesRingtoneDao(
      this .module, this .contactDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesRingtoneDaoFactory create(DatabaseModule module,
      Provider<ContactDatabase> contactDatabaseProvider) {
    return new DatabaseModule_ProvidesRingtoneDaoFactory(module, contactDatabaseProvider);
  }

  public static RingtoneDao providesRingtoneDao(DatabaseModule instance,
      ContactDatabase contactDatabase) {

    // A null DAO from the module is reported as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesRingtoneDao(contactDatabase));
  }
}
