/*
 * Singleton edit-contact state signalling that the contact update finished successfully.
 */
package com.elvetor.eko.features.editcontact

object EditContactSuccess: EditContactState()
