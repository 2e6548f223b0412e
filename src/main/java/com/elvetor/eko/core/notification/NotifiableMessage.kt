/*
 * Data for one message shown in a notification: its text, sender and optional contact, timestamp,
 * avatar, an attached file URI with its MIME type, and its direction.
 */
package com.elvetor.eko.core.notification

import android.graphics.Bitmap
import android.net.Uri

import com.elvetor.eko.data.database.entity.Contact

internal class NotifiableMessage(
    var message: String,
    val contact: Contact?,
    val sender: String,
    val time: Long,
    val senderAvatar: Bitmap? = null,
    var filePath: Uri? = null,
    var fileMime: String? = null,
    val isOutgoing: Boolean = false
)
