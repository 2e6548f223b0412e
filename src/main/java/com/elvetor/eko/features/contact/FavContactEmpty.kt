/*
 * A field-less ContactState object, so all emissions are one shared instance.
 */
package com.elvetor.eko.features.contact

object FavContactEmpty : ContactState()
