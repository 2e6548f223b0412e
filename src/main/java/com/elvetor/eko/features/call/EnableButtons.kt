/*
 * Stateless ControlState singleton with no data, compared by identity.
 */
package com.elvetor.eko.features.call

object EnableButtons : ControlState()
