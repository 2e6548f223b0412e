/*
 * Turns Android view callbacks into RxJava streams. Each function creates a PublishSubject,
 * installs a listener that pushes into it, and returns the subject. Subscribers receive only the
 * events that happen after they subscribe, and the streams never complete or error. The click and
 * query setters replace any earlier listener on the view, but text watchers are added, so calling
 * a text binder twice leaves two watchers.
 */
package com.elvetor.eko.util.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ViewUtils {

    /**
     * Behaves the same as bindClick but accepts only a ViewGroup.
     */
    fun bindButton(button: ViewGroup): PublishSubject<Unit> {
        val subject = PublishSubject.create<Unit>()
        button.setOnClickListener {
            subject.onNext(Unit)
        }
        return subject
    }

    fun bindClick(view: View): PublishSubject<Unit> {
        val subject = PublishSubject.create<Unit>()
        view.setOnClickListener {
            subject.onNext(Unit)
        }
        return subject
    }

    fun bindViewLongClick(view: View): PublishSubject<Unit> {
        val subject = PublishSubject.create<Unit>()
        view.setOnLongClickListener {
            subject.onNext(Unit)
            // Returning true marks the long press as consumed, so the view's normal click does not
            // fire after it.
            true
        }
        return subject
    }

    fun bindAppCompatTextView(textView: AppCompatTextView): PublishSubject<String> {
        val subject = PublishSubject.create<String>()
        textView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Emits on every edit with the full current text. A null CharSequence would be
                // emitted as the string "null".
                subject.onNext(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        return subject
    }

    fun bindEditText(editText: EditText): PublishSubject<String> {
        val subject = PublishSubject.create<String>()
        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                subject.onNext(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        return subject
    }

    /**
     * Declared as Observable so that callers can subscribe but cannot push values into the
     * subject.
     */
    fun fromSearchView(searchView: SearchView): Observable<String> {
        val subject = PublishSubject.create<String>()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    subject.onNext(it)
                }
                // Returning true tells SearchView that the submit was handled, so its default
                // submit action does not run.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is dropped rather than emitted; both submits and text changes feed the
                // same stream.
                newText?.let {
                    subject.onNext(it)
                }
                return true
            }
        })

        return subject
    }
}
