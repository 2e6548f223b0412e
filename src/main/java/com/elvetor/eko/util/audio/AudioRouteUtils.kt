/*
 * Declares an empty class that the dependency injector can build through its constructor.
 */
package com.elvetor.eko.util.audio

import javax.inject.Inject

class AudioRouteUtils
@Inject constructor() {
}
