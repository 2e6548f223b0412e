/*
 * A ContactState that carries whether a contact update is starting.
 */
package com.elvetor.eko.features.contact

data class UpdatingContact(val isStart: Boolean) : ContactState()
