/*
 * Adds ContactWorkManager's assisted factory to a map of worker factories keyed by the worker's
 * fully qualified class name.
 */
package com.elvetor.eko.app.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ContactWorkManager_HiltModule {
  /**
   * The key string must equal the worker class name exactly, or a lookup by that name will not
   * find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.elvetor.eko.app.workmanager.ContactWorkManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ContactWorkManager_AssistedFactory factory);
}
