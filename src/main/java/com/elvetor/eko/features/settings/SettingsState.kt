/*
 * Sealed root of every state the settings view model emits.
 */
package com.elvetor.eko.features.settings

sealed class SettingsState
