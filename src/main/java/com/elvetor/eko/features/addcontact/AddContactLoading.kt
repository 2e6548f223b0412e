/*
 * Loading case of the add-contact state, also ignored by the fragment's else branch.
 */
package com.elvetor.eko.features.addcontact

object AddContactLoading : AddContactState()
