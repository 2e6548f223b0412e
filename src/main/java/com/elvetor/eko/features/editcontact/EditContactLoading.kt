/*
 * Stateless EditContactState singleton; the edit fragment takes no action on it.
 */
package com.elvetor.eko.features.editcontact

object EditContactLoading : EditContactState()
