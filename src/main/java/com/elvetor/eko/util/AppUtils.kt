package com.elvetor.eko.util

import android.app.Activity
import android.content.Intent

object AppUtils {
    /**
     * Offers the address of the uploaded logs to any app that takes plain text.
     */
    fun shareUploadedLogsUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "EkoCall logs")
        intent.putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, "Share logs"))
    }
}
