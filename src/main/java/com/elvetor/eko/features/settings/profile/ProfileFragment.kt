/*
 * Shows the user's profile from values stored in PreferenceHelper and offers a concealed log
 * upload. Tapping the avatar ten times reveals an upload button, and its clicks call
 * ProfileViewModel.uploadLogs. The resulting LogState events come back through the view model's
 * logSubject and drive a loading dialog, an info dialog, or copying and sharing the returned URL.
 * Every Rx subscription goes into one CompositeDisposable, which is cleared with the view and
 * disposed with the fragment.
 */
package com.elvetor.eko.features.settings.profile

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvetor.eko.databinding.FragmentProfileBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.AppUtils
import com.elvetor.eko.util.NameUtils
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.view.ViewUtils
import com.elvetor.eko.util.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Set only between onCreateView and onDestroyView. Reading binding outside that window throws
     * through the !!, so every subscription that touches it must be gone before this is set back
     * to null.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Shared by the three subscriptions made in onViewCreated. clear in onDestroyView empties it
     * but leaves it usable for the next view, while dispose in onDestroy ends it for good.
     */
    private val cDisposable = CompositeDisposable()

    @Inject
    lateinit var pHelper: PreferenceHelper
    @Inject
    lateinit var async: Async
    @Inject
    lateinit var dialogUtils: DialogUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Without this the fragment would not receive onOptionsItemSelected, so the home button
        // handling below would never run.
        setHasOptionsMenu(true)
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvProfileAvatar.text = NameUtils.subStrNameImage(
            pHelper.getString("USER_FIRST_NAME"),
            pHelper.getString("USER_LAST_NAME")
        )
        binding.tvProfileName.text = "${pHelper.getString("USER_FIRST_NAME")} ${pHelper.getString("USER_LAST_NAME")}"
        binding.tvProfileCompanyName.text = pHelper.getString("USER_COMPANY_NAME")
        binding.tvProfileCompanyName1.text = pHelper.getString("USER_COMPANY_NAME")
        binding.tvProfileShortNumber.text = pHelper.getString("USER_SHORT_NUMBER")
        binding.tvProfileEmail.text = pHelper.getString("USER_EMAIL")

        // The telephone and mobile rows are made visible only when their stored value is
        // non-empty; otherwise they keep the visibility the layout gives them.
        if (pHelper.getString("USER_TELEPHONE").isNotEmpty()){
            binding.tvProfileTelephoneTitle.visible()
            binding.tvProfileTelephone.visible()
            binding.viewUnderTelephone.visible()
            binding.tvProfileTelephone.text = pHelper.getString("USER_TELEPHONE")
        }
        if (pHelper.getString("USER_MOBILE").isNotEmpty()){
            binding.tvProfileMobileTitle.visible()
            binding.tvProfileMobile.visible()
            binding.viewUnderMobile.visible()
            binding.tvProfileMobile.text = pHelper.getString("USER_MOBILE")
        }

        // Ten taps on the avatar reveal the hidden log upload button
        var count = 0
        // count is captured by the click lambda and starts at zero again for each new view.
        // Resetting it at ten means taps 10, 20 and 30 each call visible again.
        cDisposable.add(ViewUtils.bindClick(binding.tvProfileAvatar)
            .subscribe({
                count++
                if (count == 10) {
                    binding.btnUploadLogs.visible()
                    count = 0
                }
            },{}))

        // debounce waits until 200 ms pass with no further click, so a burst of five fast taps
        // starts one upload, 200 ms after the last tap.
        cDisposable.add(ViewUtils.bindClick(binding.btnUploadLogs)
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe( {
                profileViewModel.uploadLogs()
            }, {

            }))

        // observeOn moves handling to the main thread, because events are emitted from the core
        // listener or from the background scheduler that debounce emits on. The binding and
        // dialogs must only be touched on the main thread.
        cDisposable.add(profileViewModel.logSubject.subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe( {
                when (it) {
                    LogNotDelivered -> {
                        // Both final states hide the button again, so another ten taps are needed
                        // before a retry.
                        binding.btnUploadLogs.gone()
                        dialogUtils.dismissLoadingDialog()
                        dialogUtils.showMessageOneButtonDialog("Info", "Log is not delivered", "ok", false){}
                    }
                    LogUploadProgress -> {
                        dialogUtils.showLoadingDialog("Log uploading in progress")
                    }
                    is LogDelivered -> {
                        binding.btnUploadLogs.gone()
                        dialogUtils.dismissLoadingDialog()
                        val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The URL is put on the clipboard under the label "Log Url" and also
                        // handed to AppUtils.shareUploadedLogsUrl.
                        clipboard.setPrimaryClip(ClipData.newPlainText("Log" + " Url", it.url))
                        AppUtils.shareUploadedLogsUrl(requireActivity() as MainActivity, it.url)
                    }
                }
            },{
                // Errors are only logged. After onError the subscription ends, so later LogState
                // events are not shown until the view is recreated.
                Log.i("logclick1 :: ", it.message.toString())
            }))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
        }
        // Home still falls through to super, so the returned value comes from the base class even
        // after popping.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, so that no click or log event can reach a null
        // binding.
        cDisposable.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cDisposable.dispose()
    }
}
