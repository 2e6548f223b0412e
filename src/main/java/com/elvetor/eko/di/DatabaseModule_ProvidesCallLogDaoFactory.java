/*
 * Supplies a CallLogDao to Dagger by asking DatabaseModule.providesCallLogDao to derive it from a
 * ContactDatabase. The database comes from contactDatabaseProvider on each get(), so the DAO is
 * tied to whatever database instance that provider returns; the static providesCallLogDao lets
 * callers pass both module and database directly.
 */
package com.elvetor.eko.di;

import com.elvetor.eko.data.database.ContactDatabase;
import com.elvetor.eko.data.database.dao.CallLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesCallLogDaoFactory implements Factory<CallLogDao> {

  private final DatabaseModule module;

  private final Provider<ContactDatabase> contactDatabaseProvider;

  public DatabaseModule_ProvidesCallLogDaoFactory(DatabaseModule module,
      Provider<ContactDatabase> contactDatabaseProvider) {

    this.module = module;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public CallLogDao get() {
    return providesCallLogDao(
      this .module, this .contactDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesCallLogDaoFactory create(DatabaseModule module,
      Provider<ContactDatabase> contactDatabaseProvider) {
    return new DatabaseModule_ProvidesCallLogDaoFactory(module, contactDatabaseProvider);
  }

  public static CallLogDao providesCallLogDao(DatabaseModule instance,
      ContactDatabase contactDatabase) {

    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCallLogDao(contactDatabase));
  }
}
