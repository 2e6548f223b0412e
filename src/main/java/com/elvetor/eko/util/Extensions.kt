/*
 * Adds small extension helpers for view visibility, toasts, layout inflation, number editing on a
 * TextView and batched SharedPreferences edits.
 */
package com.elvetor.eko.util

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

inline fun View.isGone() = this.visibility == View.GONE

fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.getStringFromId(id: Int): String {
    return this.getString(id)
}

fun ViewGroup.inflate(layoutId: Int): View {
    // Passing false keeps the parent's layout params but leaves adding the view to the caller.
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}


fun TextView.appendNumber(number: String) {
    text = String.format("%s%s", text.toString(), number)
}

fun TextView.clearNumberOneByOne() {
    // On empty text the end index is -1 and subSequence throws, so the text must not be empty.
    text = text.subSequence(0, text.length - 1).toString()
}

fun TextView.clearNumber() {
    text = ""
}

fun TextView.adjustTextSize() {
    // Ten characters get 36f, eleven or more get 24f. This setter takes scaled pixels.
    if (length() < 11) textSize = 36f
    else textSize = 24f
}


/**
 * The inner edit() call resolves to the member method, not this extension. The action runs on that
 * editor, and apply() then writes asynchronously.
 */
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    with(edit()) {
        action()
        apply()
    }
}

fun OnGoingContactDialPadActivity.navigateToContact() {
}

fun OnGoingContactDialPadActivity.navigateToDialPad() {
}
