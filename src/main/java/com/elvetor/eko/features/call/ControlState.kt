/*
 * Sealed base type for every state ControlViewModel emits through controlSubject.
 */
package com.elvetor.eko.features.call

sealed class ControlState
