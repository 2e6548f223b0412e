/*
 * A log state for a delivered log, which carries that log's URL.
 */
package com.elvetor.eko.features.settings.profile

data class LogDelivered(val url: String) : LogState()
