/*
 * The sealed root of the log states, which lets code match on each subclass.
 */
package com.elvetor.eko.features.settings.profile

sealed class LogState
