/*
 * A single shared ContactState value that marks contacts as still loading.
 */
package com.elvetor.eko.features.contact

object ContactLoading: ContactState()
