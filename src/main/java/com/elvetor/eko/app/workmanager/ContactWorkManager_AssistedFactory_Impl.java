/*
 * Implements the assisted factory by passing the Context and WorkerParameters straight to
 * ContactWorkManager_Factory, which supplies the remaining dependencies.
 */
package com.elvetor.eko.app.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ContactWorkManager_AssistedFactory_Impl implements ContactWorkManager_AssistedFactory {
  private final ContactWorkManager_Factory delegateFactory;

  ContactWorkManager_AssistedFactory_Impl(ContactWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call returns a new worker, built with fresh Provider lookups.
   */
  @Override
  public ContactWorkManager create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one implementation object in an InstanceFactory, so every get on the returned Provider
   * yields that same object.
   */
  public static Provider<ContactWorkManager_AssistedFactory> create(
      ContactWorkManager_Factory delegateFactory) {
    return InstanceFactory.create(new ContactWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
