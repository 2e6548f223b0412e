/*
 * Singleton state for when there are no contacts to show.
 */
package com.elvetor.eko.features.contact

object ContactEmpty : ContactState()
