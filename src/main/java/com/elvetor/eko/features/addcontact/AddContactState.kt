/*
 * Sealed root that the loading, success and error objects extend.
 */
package com.elvetor.eko.features.addcontact

sealed class AddContactState
