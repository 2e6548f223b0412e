/*
 * Sealed base for the singleton states the edit fragment matches on.
 */
package com.elvetor.eko.features.editcontact

sealed class EditContactState
