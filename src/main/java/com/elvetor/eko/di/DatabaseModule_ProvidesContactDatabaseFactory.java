/*
 * Supplies ContactDatabase instances, the input type of the DAO factories in this package, by
 * handing a Context from contextProvider to DatabaseModule.providesContactDatabase. Each get()
 * resolves the Context and calls the module again, since this class stores only the module and the
 * provider.
 */
package com.elvetor.eko.di;

import android.content.Context;

import com.elvetor.eko.data.database.ContactDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesContactDatabaseFactory
    implements Factory<ContactDatabase> {

  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesContactDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactDatabase get() {
    return providesContactDatabase(
      this .module, this .contextProvider.get());
  }

  public static DatabaseModule_ProvidesContactDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesContactDatabaseFactory(module, contextProvider);
  }

  public static ContactDatabase providesContactDatabase(DatabaseModule instance,
      android.content.Context context) {

    // Throws NullPointerException if the module returns null, so a null database is never handed
    // out from here.
    return Preconditions.checkNotNullFromProvides(instance.providesContactDatabase(context));
  }
}
