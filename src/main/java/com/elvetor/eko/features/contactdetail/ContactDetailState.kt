package com.elvetor.eko.features.contactdetail

/**
 * The sealed base of the events that ContactDetailViewModel pushes through detailSubject.
 */
sealed class ContactDetailState
