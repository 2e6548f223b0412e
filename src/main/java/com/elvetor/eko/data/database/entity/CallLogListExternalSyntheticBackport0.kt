/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.elvetor.eko.data.database.entity

class CallLogListExternalSyntheticBackport0
