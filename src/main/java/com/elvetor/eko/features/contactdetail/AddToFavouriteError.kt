/*
 * A ContactDetailState singleton that the detail view model pushes when a repository call errors.
 */
package com.elvetor.eko.features.contactdetail

object AddToFavouriteError : ContactDetailState()
