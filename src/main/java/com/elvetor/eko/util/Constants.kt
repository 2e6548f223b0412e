/*
 * Collects the app's fixed values in one object: numeric IDs, upper-case string keys whose values
 * mostly repeat their own names, notification channel ID, name and description triplets, two
 * intent action strings, and lower-case event and field words. Every member is a const val, so
 * Kotlin inlines each value where it is used. Renaming a constant is therefore harmless, but
 * changing a value changes every comparison and lookup made with it.
 */
package com.elvetor.eko.util

object Constants {
    /**
     * Kept different from SERVICE_NOTIFICATION_ID below, which is 1, so the two numeric IDs can be
     * told apart.
     */
    const val MISSED_CALLS_NOTIFICATION_ID = 2

    /**
     * Unlike most keys here, this value is lower-case and does not repeat the constant's name.
     */
    const val DATABASE_NAME = "contact_database"
    const val USER_COMPANY_NAME = "USER_COMPANY_NAME"
    const val DOMAIN = "DOMAIN"
    const val BASE_URL = "BASE_URL"
    const val IS_NOT_FIRST_TIME = "IS_NOT_FIRST_TIME"
    const val IS_LOGIN = "IS_LOGIN"
    const val CHOSEN_LANGUAGE = "CHOSEN_LANGUAGE"
    const val CHOSEN_TRANSPORT = "CHOSEN_TRANSPORT"
    const val USER_SIP_DOMAIN = "USER_SIP_DOMAIN"
    const val USER_SIP_SERVER = "USER_SIP_SERVER"
    const val IS_SOUND_ENABLED = "IS_SOUND_ENABLED"
    const val IS_VIBRATION_ENABLED = "IS_VIBRATION_ENABLED"
    const val USER_DEVICE_TOKEN = "USER_DEVICE_TOKEN"
    const val USER_SIP_SERVER_PORT = "USER_SIP_SERVER_PORT"
    const val USER_SIP_AUTH_NAME = "USER_SIP_AUTH_NAME"
    const val USER_SIP = "USER_SIP"
    const val USER_SIP_PASSWORD = "USER_SIP_PASSWORD"
    const val USER_SIP_PROTOCOL = "USER_SIP_PROTOCOL"
    const val USER_TELEPHONE = "USER_TELEPHONE"
    const val USER_ID = "USER_ID"
    const val USER_COMPANY_ID = "USER_COMPANY_ID"
    const val USER_FIRST_NAME = "USER_FIRST_NAME"
    const val USER_LAST_NAME = "USER_LAST_NAME"
    const val USER_EMAIL = "USER_EMAIL"
    const val USER_MOBILE = "USER_MOBILE"
    const val UPDATE_IS_AVAILABLE = "UPDATE_IS_AVAILABLE"
    const val USER_SHORT_NUMBER = "USER_SHORT_NUMBER"

    const val USER_CLASS_OF_SERVICE = "USER_CLASS_OF_SERVICE"

    const val LAST_UPDATED_DATE = "LAST_UPDATED_DATE"

    const val ADD_CALL = "ADD_CALL"
    const val TRANSFER = "TRANSFER"

    const val DIAL_PAD = "DIAL_PAD"
    const val CONTACT = "CONTACT"
    const val COMPLETE_CONTACT_SYNC = "COMPLETE_CONTACT_SYNC"
    const val FAIL_CONTACT_SYNC = "FAIL_CONTACT_SYNC"

    const val CONTACT_SYNC_IN_PROGRESS = "CONTACT_SYNC_IN_PROGRESS"

    //contact list update
    const val UPDATE_FROM_TYPE = "UPDATE_FROM_TYPE"
    /**
     * The two values share the UPDATE_FROM_TYPE prefix and are the choices for that key: daily or
     * login.
     */
    const val UPDATE_FROM_TYPE_DAILY = "UPDATE_FROM_TYPE_DAILY"
    const val UPDATE_FROM_TYPE_LOGIN = "UPDATE_FROM_TYPE_LOGIN"

    const val SERVICE_NOTIFICATION_ID = 1

    const val FORCE_CONTACT_UPDATE = "FORCE_CONTACT_UPDATE"

    const val SHOW_OVERLAY_DIALOG = "SHOW_OVERLAY_DIALOG"

    const val CONTACT_UPDATE_WORKER = "CONTACT_UPDATE_WORKER"
    const val UPDATING_CONTACT = "UPDATING_CONTACT"
    /**
     * Each channel comes as an ID, a display name and a description. The names and descriptions
     * are plain English text, not keys.
     */
    const val DEFAULT_NOTIFICATION_CHANNEL_ID = "DEFAULT_NOTIFICATION_CHANNEL_ID"
    const val DEFAULT_NOTIFICATION_CHANNEL_NAME = "Default Channel"
    const val DEFAULT_NOTIFICATION_CHANNEL_DESC = "This is the default notification channel"

    /**
     * Unlike the other channel IDs, this value does not equal its constant name.
     */
    const val SERVICE_NOTIFICATION_CHANNEL_ID = "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID"
    const val SERVICE_NOTIFICATION_CHANNEL_NAME = "EkoCall Service Notification"
    const val SERVICE_NOTIFICATION_CHANNEL_DESC = "This is the notification channel for service"

    const val MISSED_CALL_NOTIFICATION_CHANNEL_ID = "MISSED_CALL_NOTIFICATION_CHANNEL_ID"
    const val MISSED_CALL_NOTIFICATION_CHANNEL_NAME = "Missed Call Notification"
    const val MISSED_CALL_NOTIFICATION_CHANNEL_DESC =
        "This is the notification channel for missed calls"

    const val INCOMING_CALL_NOTIFICATION_CHANNEL_ID =
        "INCOMING_CALL_NOTIFICATION_CHANNEL_ID"
    const val INCOMING_CALL_NOTIFICATION_CHANNEL_NAME =
        "Incoming Call Notification"
    const val INCOMING_CALL_NOTIFICATION_CHANNEL_DESC =
        "This is the notification channel for calls"

    const val CONTACT_SYNC_CHANNEL_ID = "CONTACT_SYNC_CHANNEL_ID"
    const val CONTACT_SYNC_CHANNEL_NAME = "Contact Sync Channel"
    const val CONTACT_SYNC_CHANNEL_DESC =
        "This is the notification channel for contact sync"

    const val INTENT_NOTIFICATION_ID = "NOTIFICATION_ID"

    /**
     * These action strings carry a reverse-domain prefix that is not this app's package. Any
     * sender or receiver must match them exactly.
     */
    const val INTENT_ANSWER_CALL_NOTIFICATION_ACTION =
        "org.linphone.ANSWER_CALL_ACTION"
    const val INTENT_HANGUP_CALL_NOTIFICATION_ACTION =
        "org.linphone.HANGUP_CALL_ACTION"
    const val INTENT_LOCAL_IDENTITY = "LOCAL_IDENTITY"
    const val INTENT_REMOTE_ADDRESS = "REMOTE_ADDRESS"
    const val SPEAKER_USED = "SPEAKER_USED"
    const val DEFAULT_RINGTONE = "DEFAULT_RINGTONE"


    /**
     * From here the values are lower-case snake_case words, which sets them apart from the
     * upper-case keys above.
     */
    const val PUSH_SUBSCRIBED = "push_subscribed"
    const val PUSH_UNSUBSCRIBED = "push_unsubscribed"
    const val PUSH_INCOMING_CALL = "push_incoming_call"
    const val PUSH_LOGOUT = "push_logout"
    const val CALL_STARTED  = "call_started"
    const val CALL_ENDED  = "call_ended"
    const val CALL_PICK_UP_FAILED  = "call_pickup_failed"
    const val CALL_FAILED  = "call_failed"

    const val CALL_ACCEPTED  = "call_accepted"
    const val CALL_INCOMING  = "call_incoming"
    /**
     * The value is spelled with one l while the name has two. Code that matches this text must use
     * the constant rather than retype it.
     */
    const val CALL_CANCELLED   = "call_canceled"

    const val CALL_SET_HOLD  = "call_set_hold"

    const val CALL_SET_AUDIO_CHANNEL  = "call_set_audio_channel"
    const val CALL_SEND_DTMF  = "call_send_dtmf"

    /**
     * Plain lower-case words with no prefix, unlike the event names above.
     */
    const val SUCCESS  = "success"
    const val IGNORED  = "ignored"
    const val REMOTE_HANGUP  = "remote_hangup"
    const val DEST  = "dest"
    const val SRC  = "src"
    const val REASON  = "reason"
    const val VALUE  = "value"
    const val TALK_TIME  = "talk_time"
}
