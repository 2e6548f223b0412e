/*
 * The event that asks the call-log screen to reload its list.
 */
package com.elvetor.eko.features.calllog

object RefreshList: CallLogState()
