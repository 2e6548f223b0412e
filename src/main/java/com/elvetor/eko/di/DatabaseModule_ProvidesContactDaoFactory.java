/*
 * Supplies a ContactDao to Dagger; get() fetches a ContactDatabase from contactDatabaseProvider
 * and passes it with the stored module to the static providesContactDao, which calls
 * DatabaseModule.providesContactDao. Nothing is cached here, so the module method runs on every
 * get(), receiving whatever database instance the provider returns at that time.
 */
package com.elvetor.eko.di;

import com.elvetor.eko.data.database.ContactDatabase;
import com.elvetor.eko.data.database.dao.ContactDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesContactDaoFactory implements Factory<ContactDao> {

  private final DatabaseModule module;

  private final Provider<ContactDatabase> contactDatabaseProvider;

  public DatabaseModule_ProvidesContactDaoFactory(DatabaseModule module,
      Provider<ContactDatabase> contactDatabaseProvider) {

    this.module = module;
    this.contactDatabaseProvider = contactDatabaseProvider;
  }

  @Override
  public ContactDao get() {
    return providesContactDao(
      this .module, this .contactDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesContactDaoFactory create(DatabaseModule module,
      Provider<ContactDatabase> contactDatabaseProvider) {
    return new DatabaseModule_ProvidesContactDaoFactory(module, contactDatabaseProvider);
  }

  public static ContactDao providesContactDao(DatabaseModule instance,
      ContactDatabase contactDatabase) {

    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesContactDao(contactDatabase));
  }
}
