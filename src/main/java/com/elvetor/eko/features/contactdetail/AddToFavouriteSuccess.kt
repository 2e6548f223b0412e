/*
 * A ContactDetailState singleton pushed after the repository write in addToFavourite completes.
 */
package com.elvetor.eko.features.contactdetail

object AddToFavouriteSuccess : ContactDetailState()
