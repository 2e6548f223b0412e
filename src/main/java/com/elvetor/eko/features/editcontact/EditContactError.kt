/*
 * Stateless EditContactState singleton; the edit fragment takes no action when it arrives.
 */
package com.elvetor.eko.features.editcontact

object EditContactError : EditContactState()
