package com.elvetor.eko.features.contactdetail

/**
 * A ContactDetailState singleton pushed once the repository call in deleteContact completes.
 */
object DeleteContactSuccess : ContactDetailState()
