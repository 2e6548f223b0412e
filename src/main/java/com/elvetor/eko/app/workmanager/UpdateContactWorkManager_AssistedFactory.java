/*
 * Marks an assisted factory that builds UpdateContactWorkManager workers from a Context and
 * WorkerParameters.
 */
package com.elvetor.eko.app.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateContactWorkManager_AssistedFactory extends WorkerAssistedFactory<UpdateContactWorkManager> {
}
