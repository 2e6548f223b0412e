/*
 * Error case of the add-contact state, which the fragment's else branch ignores.
 */
package com.elvetor.eko.features.addcontact

object AddContactError : AddContactState()
