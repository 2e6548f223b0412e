/*
 * Root of the status events; the fragment acts only on RegistrationStatus.
 */
package com.elvetor.eko.features.status

sealed class StatusState
