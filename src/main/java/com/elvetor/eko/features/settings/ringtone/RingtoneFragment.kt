/*
 * A settings screen that lists ringtones, plays one when it is tapped and saves it as the chosen
 * ringtone. Once the list is set up, the view model's getRingtone is called, and its
 * ringtoneSubject feeds ShowRingtone states into the adapter on the main thread. The subscription
 * lives in a CompositeDisposable that is cleared with the view and disposed with the fragment.
 * Playback stops on pause.
 */
package com.elvetor.eko.features.settings.ringtone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvetor.eko.databinding.FragmentRingtoneBinding
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.audio.RingtonePlayer
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class RingtoneFragment : Hilt_RingtoneFragment() {

    private var _binding: FragmentRingtoneBinding? = null
    private val binding get() = _binding!!

    private val ringtoneViewModel: RingtoneViewModel by viewModels()

    @Inject
    lateinit var async: Async

    /**
     * The click handler stops any current playback before starting the chosen file, then passes
     * the choice to the view model.
     */
    private val ringtoneAdapter by lazy {
        RingtoneAdapter { ringtone ->
            ringtonePlayer.stopRingtone()
            ringtonePlayer.startRingtone(ringtone.path)
            ringtoneViewModel.setRingtone(ringtone)

        }
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    private val ringtonePlayer by lazy {
        RingtonePlayer(requireContext())
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Hides the host MainActivity's bottom navigation for this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so that onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
        _binding = FragmentRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvRingtone.apply {
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
            layoutManager = LinearLayoutManager(context)
            adapter = ringtoneAdapter
        }

        // Asks the view model to load ringtones; results arrive through ringtoneSubject below and
        // are handled on the main thread.
        ringtoneViewModel.getRingtone()
        compositeDisposable.add(
            ringtoneViewModel.ringtoneSubject
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({ ringtoneObserver(it) }, { ringtoneError(it) })
        )
    }

    override fun onPause() {
        super.onPause()
        ringtonePlayer.stopRingtone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() drops the view's subscriptions but keeps the container usable, because
        // onViewCreated adds to it again when the view is recreated.
        compositeDisposable.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun ringtoneObserver(state: RingtoneState) {
        when (state) {
            is ShowRingtone -> {
                // toList() hands the adapter a new list instance, so submitList runs a diff even
                // if the state reuses the same list.
                ringtoneAdapter.submitList(state.ringToneList.toList())
            }
        }
    }

    // Errors are ignored
    private fun ringtoneError(error: Throwable) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Pops this screen, then still falls through to the superclass call.
                findNavController().popBackStack()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
