/*
 * State that carries an error message for the contact screen.
 */
package com.elvetor.eko.features.contact

data class ContactError(val message: String) : ContactState()
