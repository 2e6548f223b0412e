/*
 * Sealed root of the contact screen states; ContactLoading is one subclass.
 */
package com.elvetor.eko.features.contact

sealed class ContactState
