/*
 * Wraps the app's dialogs behind show methods that report the user's choice through callbacks
 * instead of return values. The loading and transferring dialogs are long-lived: the interface
 * exposes their MaterialDialog handles and Showing flags as mutable state, and each has its own
 * dismiss method paired with its show call.
 */
package com.elvetor.eko.domain.dialog

import com.afollestad.materialdialogs.MaterialDialog

interface DialogUtils {

    /**
     * These flags are var, so both callers and the implementation can read and reset them.
     */
    var isLoadingDialogShowing: Boolean
    var isTransferringDialogShowing: Boolean
    var materialDialog: MaterialDialog?
    var transferringDialog: MaterialDialog?

    fun showLanguageDialog(
        title: String,
        negativeText: String,
        chosenLanguage: (String) -> Unit,
        negativeClicked: () -> Unit
    )

    /**
     * The picked entry is passed back as a String from numberList, whereas
     * showLeaveConferenceDialog reports an Int.
     */
    fun showNumberListDialog(title: String, numberList: List<String>, numberChooseListener: (String) -> Unit)

    fun showLeaveConferenceDialog(title: String, optionList: List<String>, optionChooseListener: (Int) -> Unit)

    /**
     * The chosen audio device is reported as an Int, and no list is passed in.
     */
    fun showAudioDevicesDialog(title: String, chosenDevice: (Int) -> Unit)

    fun showLoadingDialog(message: String)

    fun showTransferDialog(message: String, negative: String, negativeClicked: () -> Unit)

    fun dismissLoadingDialog()

    fun dismissTransferringDialog()

    fun showMessageOneButtonDialog(
        title: String,
        message: String,
        positive: String,
        cancelable: Boolean,
        positiveClicked: () -> Unit
    )

    fun showErrorDialog(
        title: String,
        message: String,
        positive: String,
        positiveClicked: () -> Unit
    )

    fun showMessageTwoButtonDialog(
        title: String,
        message: String,
        positive: String,
        negative: String,
        cancelable: Boolean,
        positiveClicked: () -> Unit,
        negativeClicked: () -> Unit
    )

    /**
     * Every overlay callback receives a Boolean. The other dialogs use no-argument button
     * callbacks.
     */
    fun showOverlayDialog(
        title: String,
        message: String,
        positive: String,
        negative: String,
        cancelable: Boolean,
        toggle: (Boolean) -> Unit,
        positiveClicked: (Boolean) -> Unit,
        negativeClicked: (Boolean) -> Unit
    )

}
