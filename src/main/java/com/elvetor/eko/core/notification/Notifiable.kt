/*
 * Mutable holder for one notification id's conversation: the local and remote identities, group
 * flag and title, and the messages collected so far.
 */
package com.elvetor.eko.core.notification

internal class Notifiable(val notificationId: Int) {
    var localIdentity: String? = null
    val messages = arrayListOf<NotifiableMessage>()
    var myself: String? = null
    var remoteAddress: String? = null
    var isGroup: Boolean = false
    var groupTitle: String? = null
}
