/*
 * Base type for one-off events the call-log screen receives.
 */
package com.elvetor.eko.features.calllog

sealed class CallLogState
