/*
 * A single shared instance of MediaSessionCallback that adds no members.
 */
package com.elvetor.eko.util

object DoubleClick : MediaSessionCallback()
