/*
 * Shows the call log as a paged list and lets the user open an entry, call its number or delete
 * entries. The view model's callLog stream supplies PagingData that is handed to a Paging adapter,
 * and callLogSubject can ask that adapter to refresh. A load-state listener switches between the
 * list and an empty-state message. Delete works through a row's delete action, a swipe or a menu
 * edit mode; the edit mode is driven by the view model's showDelete subject. View subscriptions
 * share one CompositeDisposable that is cleared when the view is destroyed, while the adapter
 * lives as long as the fragment.
 */
package com.elvetor.eko.features.calllog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.databinding.FragmentCallLogBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.MainActivity
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.visible
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class CallLogFragment : Hilt_CallLogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: FragmentCallLogBinding? = null
    private val binding get() = _binding!!
    private val callLogViewModel: CallLogViewModel by viewModels()
    /**
     * Lazy and held by the fragment, so one adapter outlives view recreation and is attached to
     * each new RecyclerView. Any exception from navigation is swallowed, for example a second tap
     * after the first one has already left this destination. A delete tap only asks for
     * confirmation; the entry is removed through the view model when OK is pressed.
     */
    private val callLogPagingAdapter: CallLogPagingAdapter by lazy {
        CallLogPagingAdapter(
            pHelper = pHelper,
            callLogClickListener = {
                try {
                    val action = CallLogFragmentDirections.actionCallLogToCallLogDetail(
                        callLogId = it.callLog.id,
                    )
                    findNavController().navigate(action)
                } catch (e: Exception) {
                }

            },
            callClickListener = {
                try {
                    val action = CallLogFragmentDirections.actionCallLogToDialPad(
                        shortNumber = it
                    )
                    findNavController().navigate(action)
                } catch (e: Exception) {
                }

            },
            callLogDeleteListener = {
                dialogUtils.showMessageTwoButtonDialog(
                    title = getString(R.string.dialog_warning),
                    message = getString(R.string.call_log_delete_message),
                    positive = getString(R.string.ok),
                    negative = getString(R.string.cancel),
                    false,
                    positiveClicked = {
                        callLogViewModel.deleteCallLog(fullCallLog = it)
                    }, negativeClicked = {})
            })
    }
    /**
     * Holds every subscription made in onViewCreated, so onDestroyView can stop them all at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Remembers the listener added for the current view, so the next view can remove it from the
     * shared adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Set in onCreateOptionsMenu; onOptionsItemSelected reads it and would throw if it ran before
     * the menu was created.
     */
    lateinit var menu: Menu

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var dialogUtils: DialogUtils

    @Inject
    lateinit var async: Async

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The action bar and status fragment are shown only when the host is MainActivity; other
        // hosts are left as they are.
        if (activity is MainActivity) {
            (activity as MainActivity).showActionBar()
            (activity as MainActivity).showStatusFragment()
        }

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        _binding = FragmentCallLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EkoCallApp.coreContext.resetAndClearNotification()

        // The list counts as empty only when refresh has finished, append reports the end and the
        // adapter holds no items. For example, NotLoading with end reached and itemCount 0 shows
        // the message. While refresh is still Loading, the list stays visible.
        val listener: (CombinedLoadStates) -> Unit = {
            val isListEmpty = it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && callLogPagingAdapter.itemCount < 1
            if (isListEmpty) {
                binding.rvCallLog.gone()
                binding.tvCallLogMessage.visible()
            } else {
                binding.rvCallLog.visible()
                binding.tvCallLogMessage.gone()
            }
        }
        // The new view's listener is added before the previous view's one is removed: Paging
        // stops calling its listeners for good once the last one is removed.
        callLogPagingAdapter.addLoadStateListener(listener)
        loadStateListener?.let { callLogPagingAdapter.removeLoadStateListener(it) }
        loadStateListener = listener
        binding.rvCallLog.apply {
            // A new layout manager is built for each view because a LayoutManager can belong to
            // only one RecyclerView.
            layoutManager = LinearLayoutManager(/* context = */ context)
            adapter = callLogPagingAdapter
        }

        // After 100 ms, delete mode is switched off on the main thread, so a new view starts
        // outside edit mode. Errors are ignored.
        val delay = Single.just(1)
            .delay(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    callLogViewModel.showDelete.onNext(false)
                },
                {}
            )

        compositeDisposable.add(delay)


        enableSwipeToDelete()

        // Each PagingData emission is delayed 100 ms, then submitted on the main thread.
        // submitData runs in the view lifecycle's scope, and a later submission replaces the
        // earlier one. Errors are dropped.
        val callLog = callLogViewModel.callLog.delay(100L, TimeUnit.MILLISECONDS)
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({
                viewLifecycleOwner.lifecycle.run {
                    callLogPagingAdapter.submitData(lifecycle = this, it)
                }

            }, {})
        compositeDisposable.add(callLog)

        val list =
            callLogViewModel.callLogSubject
                .subscribeOn(async.io())
                .observeOn(async.mainThread())
                .subscribe({
                    // Only RefreshList is acted on; any other event is ignored.
                    when (it) {
                        RefreshList -> callLogPagingAdapter.refresh()
                    }
                }, {})
        compositeDisposable.add(list)

    }

    /**
     * Lets rows be swiped away. The ItemTouchHelper is attached to each new RecyclerView.
     */
    private fun enableSwipeToDelete() {
        val swipeToDeleteCallback =
            object : SwipeToDeleteCallback(context = this@CallLogFragment.requireContext()) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val pos = viewHolder.absoluteAdapterPosition
                    // peek reads the loaded item without starting a page load.
                    val item = callLogPagingAdapter.peek(index = pos)!!
                    // On cancel, notifyItemChanged rebinds the row so the swiped-away view comes
                    // back. On OK, the row is left for the view model's delete to remove.
                    dialogUtils.showMessageTwoButtonDialog(title = getString(R.string.dialog_warning),
                        message = getString(R.string.call_log_delete_message),
                        positive = getString(R.string.ok),
                        negative = getString(R.string.cancel),
                        false,
                        positiveClicked = {
                            callLogViewModel.deleteCallLog(fullCallLog = item)
                        }, negativeClicked = {
                            binding.rvCallLog.adapter?.notifyItemChanged(pos)
                        })
                }
            }
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvCallLog)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so entries added while the screen was away appear.
        callLogPagingAdapter.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_call_log, menu)
        this.menu = menu
    }

    /**
     * Edit hides itself, shows cancel and clear-all, and turns delete mode on. Cancel undoes this.
     * Clear-all first asks for confirmation, then restores the normal menu, leaves delete mode and
     * clears the log.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_edit_call_log -> {
                callLogViewModel.showDelete.onNext(true)
                menu.findItem(R.id.menu_edit_call_log).isVisible = false
                menu.findItem(R.id.menu_cancel).isVisible = true
                menu.findItem(R.id.menu_clear_all).isVisible = true
            }
            item.itemId == R.id.menu_cancel -> {
                menu.findItem(R.id.menu_edit_call_log).isVisible = true
                menu.findItem(R.id.menu_cancel).isVisible = false
                menu.findItem(R.id.menu_clear_all).isVisible = false
                callLogViewModel.showDelete.onNext(false)
            }
            item.itemId == R.id.menu_clear_all -> {
                dialogUtils.showMessageTwoButtonDialog(
                    title = getString(R.string.dialog_warning),
                    message = getString(R.string.call_log_delete_all_message),
                    positive = getString(R.string.ok),
                    negative = getString(R.string.cancel),
                    false,
                    positiveClicked = {
                        menu.findItem(R.id.menu_edit_call_log).isVisible = true
                        menu.findItem(R.id.menu_cancel).isVisible = false
                        menu.findItem(R.id.menu_clear_all).isVisible = false
                        callLogViewModel.showDelete.onNext(false)
                        callLogViewModel.clearCallLog()
                    }, negativeClicked = {})
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, so the binding does not keep the destroyed view alive.
        _binding = null
        // clear() keeps the container usable when the view is created again
        compositeDisposable.clear()
    }
}
