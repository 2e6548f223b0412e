/*
 * A singleton log state meaning the log was not delivered.
 */
package com.elvetor.eko.features.settings.profile

object LogNotDelivered : LogState()
