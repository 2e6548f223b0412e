/*
 * Shows a dial pad inside a bottom sheet dialog and sends each key press to the view model as a
 * single character. On the first layout pass, the sheet is expanded and its height is set to the
 * measured content height. The view model reports the number back through dialPadSubject, and the
 * text view shows each NumberUpdate. The binding is valid from onCreateView until onDestroyView.
 * All Rx subscriptions are collected in one CompositeDisposable and disposed in onDestroy.
 */
package com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.elvetor.eko.databinding.FragmentBottomSheetDialPadBinding
import com.elvetor.eko.features.dialpad.NumberUpdate
import com.elvetor.eko.util.view.ViewUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class BottomSheetDialPadFragment : Hilt_BottomSheetDialPadFragment() {
    private var _binding: FragmentBottomSheetDialPadBinding? = null
    /**
     * Non-null accessor: it throws if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds the subject subscription and every click subscription so that one dispose call can end
     * them all.
     */
    private val compositeDisposable = CompositeDisposable()
    private val bottomSheetDialPadViewModel: BottomSheetDialPadViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent is passed as false because the fragment machinery attaches the returned root
        // itself.
        _binding = FragmentBottomSheetDialPadBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Expand the sheet and size it to the measured content once laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this run only once; otherwise the layout
                // change below would trigger another pass and resize again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                // The dialog cast and this lookup of the Material sheet container both throw if
                // the dialog is not a BottomSheetDialog with that view.
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // measuredHeight is set only after layout, which is why this runs in the listener;
                // content measuring 900 px gives a 900 px sheet.
                val contentHeight = binding.root.measuredHeight
                val params = bottomSheet.layoutParams
                params.height = contentHeight
                bottomSheet.layoutParams = params
            }
        })

        // Each NumberUpdate replaces the whole displayed number, and other emission types are
        // ignored.
        compositeDisposable.add(bottomSheetDialPadViewModel.dialPadSubject.subscribe({ it ->
            when(it){
                is NumberUpdate -> {
                    binding.tvPhoneNumber.text = it.number
                }
                else -> Unit
            }
        }, {}))

        // Each key maps to one character; the view model builds the number and returns it through
        // dialPadSubject.
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit0).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('0') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit1).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('1') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit2).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('2') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit3).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('3') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit4).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('4') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit5).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('5') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit6).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('6') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit7).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('7') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit8).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('8') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnDigit9).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('9') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnStar).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('*') }, {}))
        compositeDisposable.add(ViewUtils.bindClick(binding.btnHash).subscribe({ bottomSheetDialPadViewModel.handleDialPadClick('#') }, {}))

        compositeDisposable.add(ViewUtils.bindClick(binding.btnCloseBottomSheet).subscribe({ dismiss() }, {}))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view be collected.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends every subscription; a disposed CompositeDisposable also disposes anything
        // added to it later.
        compositeDisposable.dispose()
    }
}
