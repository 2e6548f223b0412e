package com.elvetor.eko.features.contactdetail

/**
 * A ContactDetailState singleton pushed after the repository write in removeFromFavourite
 * completes.
 */
object RemoveFromFavouriteSuccess : ContactDetailState()
