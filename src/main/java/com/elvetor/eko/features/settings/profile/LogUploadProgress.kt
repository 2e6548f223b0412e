/*
 * A singleton log state meaning a log upload is in progress.
 */
package com.elvetor.eko.features.settings.profile

object LogUploadProgress: LogState()
