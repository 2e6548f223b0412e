/*
 * Sealed root type for media session callback events; SingleClick is one subtype.
 */
package com.elvetor.eko.util

sealed class MediaSessionCallback
