/*
 * Success case, which the fragment answers with a dialog whose OK button pops back.
 */
package com.elvetor.eko.features.addcontact

object AddContactSuccess : AddContactState()
