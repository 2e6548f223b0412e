/*
 * Single-instance MediaSessionCallback subtype that, being an object, carries no data.
 */
package com.elvetor.eko.util

object SingleClick: MediaSessionCallback() {}
