/*
 * Marks an assisted factory that builds ContactWorkManager workers from a Context and
 * WorkerParameters.
 */
package com.elvetor.eko.app.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ContactWorkManager_AssistedFactory extends WorkerAssistedFactory<ContactWorkManager> {
}
