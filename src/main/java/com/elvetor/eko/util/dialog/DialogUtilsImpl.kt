/*
 * Implements the DialogUtils contract with Material Dialogs. Two dialogs are built once per
 * instance and reused: a non-cancelable loading dialog and a non-cancelable transfer dialog with a
 * 47-second countdown. Each has a showing flag that its show and dismiss methods check first, so
 * repeated show calls do nothing until a dismiss clears the flag. Every other method builds a
 * fresh one-shot dialog that passes the user's choice back through the given callback.
 */
package com.elvetor.eko.util.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.elvetor.eko.R
import com.elvetor.eko.domain.dialog.DialogUtils
import javax.inject.Inject

class DialogUtilsImpl @Inject constructor(
    val context: Context
) : DialogUtils {

    /**
     * Set by showLoadingDialog and cleared by dismissLoadingDialog; both methods use this flag as
     * their guard rather than the dialog's own isShowing state.
     */
    override var isLoadingDialogShowing = false

    override var isTransferringDialogShowing = false

    /**
     * Stored by the latest showTransferDialog call and run by the transfer dialog's negative
     * button.
     */
    private var transferNegativeClicked: (() -> Unit)? = null

    /**
     * Kept so a later showTransferDialog can cancel the running countdown before starting a new
     * one.
     */
    private var transferTimer: CountDownTimer? = null

    /**
     * Created eagerly from the injected context, so that context must be able to host dialogs;
     * showLoadingDialog fills the message view inside this layout.
     */
    override var materialDialog: MaterialDialog? = MaterialDialog(context).cancelable(
        false
    )
        .customView(viewRes = R.layout.dialog_progress)

    override var transferringDialog: MaterialDialog? = MaterialDialog(context).cancelable(
        false
    )
        .customView(viewRes = R.layout.dialog_transfer_progress)
        .negativeButton {
            dismissTransferringDialog()
            transferNegativeClicked?.invoke()
        }

    private val jostTypefaceLazy: Lazy<Typeface> =
        lazy { Typeface.createFromAsset(context.assets, "fonts/jost_regular.ttf") }
    private val jostTypeface: Typeface get() = jostTypefaceLazy.value

    /**
     * The flag guard makes repeated dismiss calls a no-op.
     */
    override fun dismissLoadingDialog() {
        if (isLoadingDialogShowing) {
            if (materialDialog!!.isShowing) materialDialog!!.dismiss()
            materialDialog!!.dismiss()
            isLoadingDialogShowing = false
        }
    }

    override fun dismissTransferringDialog() {
        if (isTransferringDialogShowing) {
            if (transferringDialog!!.isShowing) transferringDialog!!.dismiss()
            transferringDialog!!.dismiss()
            isTransferringDialogShowing = false
        }
    }

    /**
     * The message goes into the reused layout before showing; while the flag is set a new message
     * is ignored, so callers must dismiss first to change it.
     */
    override fun showLoadingDialog(message: String) {
        if (!isLoadingDialogShowing) {
            materialDialog!!.getCustomView().findViewById<TextView>(R.id.tv_loading)
                .text = message
            materialDialog!!.show()
            isLoadingDialogShowing = true
        }
    }

    override fun showTransferDialog(message: String, negative: String, negativeClicked: () -> Unit) {
        if (!isTransferringDialogShowing) {
            val tvLoading =
                transferringDialog!!.getCustomView().findViewById<TextView>(R.id.tv_loading)
            val tvCounter =
                transferringDialog!!.getCustomView().findViewById<TextView>(R.id.tv_counter)
            val timerCounter =
                transferringDialog!!.getCustomView().findViewById<Chronometer>(R.id.chronometer)
            // A Chronometer shows elapsedRealtime minus base, so a base 47000 ms in the future
            // starts it near minus 47 seconds, counting toward zero; stop then start restarts
            // ticking when the dialog is reused.
            timerCounter.base = SystemClock.elapsedRealtime() + (1000 * 47)
            timerCounter.stop()
            timerCounter.start()
            tvLoading.text = message
            // Both the stored callback and the button label are replaced, so only the latest
            // call's handler and text apply.
            transferNegativeClicked = negativeClicked
            transferringDialog!!.negativeButton(text = negative)

            // Ticks every second for 47000 ms; with 46200 ms left, 46200 / 1000 is 46 and the
            // counter reads "00:46". Nothing happens on finish, and the timer runs until it ends
            // or the next show cancels it.
            val timer: CountDownTimer = object : CountDownTimer(1000 * 47, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    tvCounter.text = "00:" + millisUntilFinished / 1000
                }

                override fun onFinish() {}
            }
            // Cancelling any leftover countdown keeps two timers from writing to the same counter
            // view.
            transferTimer?.cancel()
            timer.start()
            transferTimer = timer
            transferringDialog!!.show()
            isTransferringDialogShowing = true
        }
    }

    /**
     * This dialog and the other message dialogs below dismiss themselves before running the
     * caller's callback.
     */
    override fun showMessageOneButtonDialog(
        title: String,
        message: String,
        positive: String,
        cancelable: Boolean,
        positiveClicked: () -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            cancelable(cancelable)
            positiveButton(text = positive) {
                it.dismiss()
                positiveClicked()
            }
        }
    }

    override fun showMessageTwoButtonDialog(
        title: String,
        message: String,
        positive: String,
        negative: String,
        cancelable: Boolean,
        positiveClicked: () -> Unit,
        negativeClicked: () -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            cancelable(cancelable)
            positiveButton(text = positive) {
                it.dismiss()
                positiveClicked()
            }
            negativeButton(text = negative) {
                it.dismiss()
                negativeClicked()
            }
        }
    }

    override fun showErrorDialog(
        title: String,
        message: String,
        positive: String,
        positiveClicked: () -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            positiveButton(text = positive) {
                it.dismiss()
                positiveClicked()
            }
        }
    }

    override fun showLanguageDialog(
        title: String,
        negativeText: String,
        chosenLanguage: (String) -> Unit,
        negativeClicked: () -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            // The tapped item's display text from the language array is passed back, not its
            // index.
            listItems(res = R.array.language, selection = { _, _, text ->
                dismiss()
                chosenLanguage(text.toString())
            })
            negativeButton(text = negativeText) {
                it.dismiss()
                negativeClicked()
            }
        }
    }

    override fun showAudioDevicesDialog(
        title: String,
        chosenDevice: (Int) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            // Only the index into the audio_devices array is passed back, so callers must map
            // positions in that resource's order.
            listItems(res = R.array.audio_devices, selection = { _, i, _ ->
                dismiss()
                chosenDevice(i)
            })
            // This negative button only closes the dialog; no callback is run.
            negativeButton {
                it.dismiss()
            }
        }
    }

    override fun showOverlayDialog(
        title: String,
        message: String,
        positive: String,
        negative: String,
        cancelable: Boolean,
        toggle: (Boolean) -> Unit,
        positiveClicked: (Boolean) -> Unit,
        negativeClicked: (Boolean) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            cancelable(cancelable)
            // The toggle callback fires on each checkbox change, while the buttons report the
            // checkbox state at the moment of the click.
            checkBoxPrompt(res = R.string.do_not_show_again, onToggle = {
                toggle(it)
            })
            positiveButton(text = positive) {
                it.dismiss()
                positiveClicked(it.getCheckBoxPrompt().isChecked)
            }
            negativeButton(text = negative) {
                it.dismiss()
                negativeClicked(it.getCheckBoxPrompt().isChecked)
            }
        }
    }

    override fun showNumberListDialog(
        title: String,
        numberList: List<String>,
        numberChooseListener: (String) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            listItems(items = numberList) { dialog: MaterialDialog, _: Int, text: CharSequence ->
                numberChooseListener(text.split(" ")[1])
                dialog.dismiss()
            }
        }
    }

    override fun showLeaveConferenceDialog(
        title: String,
        optionList: List<String>,
        optionChooseListener: (Int) -> Unit
    ) {
        MaterialDialog(context).show {
            title(text = title)
            // Reports the position of the tapped option within optionList, then closes the dialog.
            listItems(items = optionList) { dialog: MaterialDialog, i: Int, _ ->
                optionChooseListener(i)
                dialog.dismiss()
            }
        }
    }
}
