/*
 * Implements the assisted factory by handing the Context and WorkerParameters to
 * UpdateContactWorkManager_Factory, which adds the injected dependencies and builds the worker.
 */
package com.elvetor.eko.app.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateContactWorkManager_AssistedFactory_Impl implements UpdateContactWorkManager_AssistedFactory {
  private final UpdateContactWorkManager_Factory delegateFactory;

  UpdateContactWorkManager_AssistedFactory_Impl(
      UpdateContactWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateContactWorkManager create(Context context, WorkerParameters parameters) {
    // Each call returns a new worker, built with fresh Provider lookups.
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one implementation object in an InstanceFactory, so every get on the returned Provider
   * yields that same object.
   */
  public static Provider<UpdateContactWorkManager_AssistedFactory> create(
      UpdateContactWorkManager_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateContactWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
