/*
 * Builds the app's main screen: bottom navigation wired to the navigation controller, a draggable
 * call overlay, and a chain of startup prompts for overlay, runtime, battery and notification
 * permissions. onCreate also starts the contact sync service unless a stored flag says a sync is
 * already running. The overlay's visibility follows the view model's callOverlaySubject, and both
 * Rx subscriptions live in one CompositeDisposable that is cleared in onDestroy. Local broadcast
 * receivers are registered in onResume and removed in onPause, so logout, sync-result and update
 * events are handled only while the screen is in the foreground. attachBaseContext applies the
 * stored language before anything else runs.
 */
package com.elvetor.eko.features

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.elvetor.eko.R
import com.elvetor.eko.app.EkoCallApp
import com.elvetor.eko.app.service.UpdateContactService
import com.elvetor.eko.databinding.ActivityMainBinding
import com.elvetor.eko.di.PreferenceHelperEntryPoint
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.features.status.StatusFragment
import com.elvetor.eko.util.context.ContextUtils
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.isGone
import com.elvetor.eko.util.visible
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Nullable and set in onCreate; the public show/hide helpers check it so calls made before
     * onCreate do nothing instead of touching views.
     */
    private var binding: ActivityMainBinding? = null

    /**
     * Assigned in onCreate after setContentView, because the nav host view must exist first;
     * onSupportNavigateUp reads it.
     */
    private lateinit var navController: NavController

    @Inject
    lateinit var async: Async

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Scoped to this activity by viewModels(); its callOverlaySubject decides whether the call
     * overlay is shown.
     */
    private val callOverlayViewModel: CallOverlayViewModel by viewModels()

    /**
     * Holds the overlay-visibility and permission subscriptions so both are released together in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private val remoteConfig = Firebase.remoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val navView: BottomNavigationView = binding!!.navView

        navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_contact,
                R.id.navigation_call_log,
                R.id.navigation_dial_pad,
                R.id.navigation_settings
            )
        )
        // All four tabs are top-level destinations, so none of them shows an up arrow in the
        // action bar.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // The prompt appears only while the overlay permission is missing and the stored
        // SHOW_OVERLAY_DIALOG flag is still true.
        if (!Settings.canDrawOverlays(this)) {
            if (pHelper.getOverlayDialogShow("SHOW_OVERLAY_DIALOG")) {
                dialogUtils.showOverlayDialog(
                    getString(R.string.appear_on_top_permission),
                    getString(R.string.appear_on_top_message),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    true,
                {

                }, {
                    // The dialog's boolean is stored negated, so a true value turns the prompt off
                    // on later launches; then the system overlay settings page opens for this
                    // package.
                    pHelper.putBoolean("SHOW_OVERLAY_DIALOG", !it)
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${this.packageName}"))
                    startActivity(intent)
                }, {
                    pHelper.putBoolean("SHOW_OVERLAY_DIALOG", !it)
                })
            }

        }

        // Runs before the subscription below so that overlay is already looked up when the first
        // visibility value arrives; if it is not found, the null-safe calls do nothing.
        initOverlay()

        // Work is subscribed on the io scheduler, but results are observed on the main thread
        // because they change view visibility; errors are swallowed.
        compositeDisposable.add(callOverlayViewModel.callOverlaySubject
            .subscribeOn(async.io())
            .observeOn(async.mainThread())
            .subscribe({ showOverLay ->
                if (showOverLay) {
                    overlay?.visible()
                } else {
                    overlay?.gone()
                }
            }, {
            }))

        val permissionList = mutableListOf<String>().apply {
            add(Manifest.permission.RECORD_AUDIO)
            add(Manifest.permission.READ_PHONE_STATE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // BLUETOOTH_CONNECT is requested only on Android 12 and later, where it is a
                // runtime permission.
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }.toTypedArray()

        val rxPermissions = RxPermissions(this)
        // The result callback ignores the combined grant value and always goes on to the battery
        // and notification checks. The warning dialog then depends only on RECORD_AUDIO and
        // READ_PHONE_STATE, so a denied Bluetooth permission alone shows no warning.
        compositeDisposable.add(rxPermissions
            .request(
                *permissionList
            )
            .subscribe({

                checkDozeAndSetting()
                notification()

                if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
                    && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {

                    // Do nothing
                }else {
                    dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_warning), getString(R.string.permission_dialog),
                        getString(R.string.ok), cancelable = true
                    ) {

                    }
                }
            }, {

            }))

        // Skipping the start while CONTACT_SYNC_IN_PROGRESS is true avoids launching a second
        // sync; the service starts as a foreground service, tagged with the daily update type.
        if (!pHelper.getBoolean("CONTACT_SYNC_IN_PROGRESS")){
            Intent(this, UpdateContactService::class.java).also {
                it.putExtra("UPDATE_FROM_TYPE",
                    "UPDATE_FROM_TYPE_DAILY")
                ContextCompat.startForegroundService(this, it)
            }
        }
    }

    /**
     * Shows a non-cancelable warning if app notifications or any of the five listed channels are
     * turned off; its button opens this app's notification settings.
     */
    private fun notification() {
        if (!isNotificationChannelEnabled(
                "DEFAULT_NOTIFICATION_CHANNEL_ID",
                "EKO_CALL_SERVICE_NOTIFICATION_CHANNEL_ID",
                "MISSED_CALL_NOTIFICATION_CHANNEL_ID",
                "INCOMING_CALL_NOTIFICATION_CHANNEL_ID",
                "CONTACT_SYNC_CHANNEL_ID"

            )) {

            dialogUtils.showMessageOneButtonDialog(getString(R.string.dialog_warning),
                getString(R.string.notification_message), getString(R.string.ok), false) {
                val intent = Intent().apply {
                    // From Android O the documented action and EXTRA_APP_PACKAGE are used; on
                    // older versions the settings action is given as a plain string. The
                    // app_package and app_uid extras are added on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            this@MainActivity.packageName
                        )
                    } else {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    }
                    putExtra(
                        "app_package",
                        this@MainActivity.packageName
                    )
                    putExtra(
                        "app_uid",
                        this@MainActivity.applicationInfo.uid
                    )
                }
                startActivity(intent)
            }
        }

    }

    /**
     * Asks for an exemption from battery optimization only while the app is not already exempt;
     * the lint suppression covers this direct request.
     */
    @SuppressLint("BatteryLife")
    private fun checkDozeAndSetting() {
        val intent = Intent()
        val packageName = packageName
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        val deviceToken = pHelper.getString("USER_DEVICE_TOKEN")
        // A missing or empty device token is treated as a logged-out state: a non-cancelable
        // dialog leads to the login screen and this activity finishes.
        if (deviceToken.isNullOrEmpty()){
            dialogUtils.showMessageOneButtonDialog(getString(R.string.logout_dialog_title), getString(R.string.logout_message),
                getString(R.string.ok), cancelable = false) {
                startActivity(Intent(this, NormalLoginActivity::class.java))
                finish()
            }
        }
        val filter = IntentFilter().apply {
            addAction("LOGOUT_REQUEST")
        }
        // Registered on every resume and paired with the unregister calls in onPause, so each
        // receiver is registered at most once at a time.
        localBroadcastManager.registerReceiver(broadcastListener, filter)

        val updateFilter = IntentFilter().apply {
            addAction("FAIL_CONTACT_SYNC")
            addAction("COMPLETE_CONTACT_SYNC")
            addAction("UPDATE_IS_AVAILABLE")
        }
        localBroadcastManager.registerReceiver(updateReceiver, updateFilter)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means broadcasts sent while the screen is in the background are not
        // delivered to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops overlay updates from reaching views that are
        // being torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Reacts to contact sync results and update notices. The two sync outcomes first dismiss the
     * loading dialog and then show a success or failure message.
     */
    private val updateReceiver = object : BroadcastReceiver(){
        override fun onReceive(p0: Context?, p1: Intent?) {
            Log.i("contactsync ::", p1?.action.toString())
            when {
                p1?.action == "COMPLETE_CONTACT_SYNC" -> {
                    dialogUtils.dismissLoadingDialog()
                    dialogUtils.showMessageOneButtonDialog(getString(R.string.contact_update_success), getString(R.string.contact_update_success_message), getString(R.string.contact_update_btn_ok), true) {
                        // Do nothing
                    }
                }
                p1?.action == "FAIL_CONTACT_SYNC" -> {
                    dialogUtils.dismissLoadingDialog()
                    dialogUtils.showMessageOneButtonDialog(getString(R.string.contact_update_fail), getString(R.string.contact_update_fail_message), getString(R.string.contact_update_btn_ok), true) {
                        // Do Nothing
                    }
                }
                p1?.action ?: "" == "UPDATE_IS_AVAILABLE" ->{
                    Log.i("updateavailable :: ", "yes here")
                    // Opens the force update screen and finishes, so back navigation cannot return
                    // to this activity.
                    val intent = Intent(this@MainActivity, ForceUpdateActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }

        }

    }

    /**
     * Lazy, so the instance is fetched on first use in onResume, after the context is attached;
     * onPause gets the same singleton directly.
     */
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    /**
     * Its filter holds only LOGOUT_REQUEST, so any delivery means logout: a non-cancelable dialog,
     * then the login screen, then finish.
     */
    private val broadcastListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            dialogUtils.showMessageOneButtonDialog(getString(R.string.logout_dialog_title), getString(R.string.logout_message),
                getString(R.string.ok), cancelable = false) {
                startActivity(Intent(this@MainActivity, NormalLoginActivity::class.java))
                finish()
            }
        }

    }
    /**
     * Runs before Hilt injects fields, so the injected pHelper is not yet available and a
     * PreferenceHelper is pulled from the application's entry point. The base context is then
     * wrapped with the locale stored under CHOSEN_LANGUAGE; a null base is passed through
     * unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        if (base == null) {
            super.attachBaseContext(base)
            return
        }

        val entryPoint = EntryPointAccessors.fromApplication(base, PreferenceHelperEntryPoint::class.java)
        val pHelper = entryPoint.getPHelper()
        val locale = Locale(pHelper.getString("CHOSEN_LANGUAGE")!!)
        super.attachBaseContext(ContextUtils.updateLocale(base, locale))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }


    override fun onSupportNavigateUp(): Boolean {
        // Delegates Up to the navigation graph, using the top-level set configured in onCreate.
        return navController.navigateUp()
    }

    /**
     * Shows the action bar only once the layout is bound.
     */
    fun showActionBar() {
        if (binding != null) {
            supportActionBar?.show()
        }
    }

    fun hideActionBar() {
        supportActionBar?.hide()
    }

    fun showBottomNavigation() {
        val binder = binding ?: return
        val navigation = binder.navView
        // Changes visibility only when the bar is currently gone.
        if (navigation.isGone()) navigation.visible()
    }

    fun hideBottomNavigation() {
        binding ?: return
        binding!!.navView.gone()
    }

    /**
     * Looks up the status fragment declared in the layout and hides only its root view; the
     * fragment itself stays attached.
     */
    fun hideStatusFragment() {
        if (binding != null) {
            val statusFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_status) as StatusFragment
            statusFragment.view?.gone()
        }
    }

    fun showStatusFragment() {
        if (binding != null) {
            val statusFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_status) as StatusFragment
            statusFragment.view?.visible()
        }
    }

    /**
     * Returns false at once if the app's notifications are off entirely. From Android O it also
     * returns false when any listed channel has importance NONE, so four enabled channels and one
     * blocked channel still give false. Below O only the app-wide switch is checked.
     */
    private fun isNotificationChannelEnabled(vararg channels: String): Boolean {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (channelId in channels) {
                val hasChannel = notificationManager.getNotificationChannel(channelId)
                if (hasChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
        }
        return true
    }

    private fun isUpdateRequired(): Boolean {
        remoteConfig.fetch()
        val minApp = remoteConfig.getString("min_android_version_number")
        // Only all-digit strings reach toInt: "80" passes the pattern, while "" or "1.2" make the
        // method return false.
        val pattern = "^\\d+$"
        val typeCheck = if (minApp.isNullOrEmpty()) {
            false
        } else {
            minApp.matches(Regex(pattern))
        }
        if (typeCheck) {
            val minAppInt = minApp.toInt()
            // An update is required when the remote minimum exceeds version 76
            return if (minAppInt > 76) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Filled in initOverlay with the screen size in pixels, which the drag bounds are measured
     * against.
     */
    private val displayMetric = DisplayMetrics()
    private var overlay: View? = null
    /**
     * Offset from the touch point to the overlay's position, captured on ACTION_DOWN and added to
     * later raw touch positions.
     */
    private var overlayX = 0f
    private var overlayY = 0f
    /**
     * Overlay position at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var initPosX = 0f
    private var initPosY = 0f

    private fun initOverlay() {
        windowManager.defaultDisplay.getMetrics(displayMetric)
        val height = displayMetric.heightPixels
        val width = displayMetric.widthPixels
        var dX = 0f
        var dY = 0f

        overlay = binding?.root?.findViewById(R.id.call_overlay)

        // Without the overlay view neither the drag nor the click listener is installed.
        if (overlay == null) return
            overlay!!.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Keeps the finger's grip point on the view: with view.x 100 and rawX 130,
                        // dX is -30, so moving the finger to 200 puts the view's left edge at 170.
                        dX = view.x - event.rawX
                        dY = view.y - event.rawY

                        overlayX = view.x - event.rawX
                        overlayY = view.y - event.rawY
                        initPosX = view.x
                        initPosY = view.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val newX = event.rawX + dX
                        val newY = event.rawY + dY

                        // Rejects a move that would push the left edge to 0 or less, the right
                        // edge to the screen width or beyond, or the top within 102 px of either
                        // end of the screen. With width 1080 and a 200-px view, newX must lie
                        // strictly between 0 and 880. A rejected move leaves the view where it is.
                        if ((newX <= 0 || newX >= width - view.width) || newY <= 102f ||
                            newY >= height - view.height - 102
                        ) {
                            return@setOnTouchListener false
                        } else {
                            // A zero-duration animation moves the view immediately to the new
                            // coordinates.
                            view
                                .animate()
                                .x(event.rawX + overlayX)
                                .y(event.rawY + overlayY)
                                .setDuration(0)
                                .start()
                            return@setOnTouchListener true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Movement under 10 px on both axes counts as a tap: from (100, 300) to
                        // (105, 296) triggers performClick, which runs the click listener below.
                        if (abs(initPosX - view.x) < 10f && abs(initPosY - view.y) < 10f) {
                            view.performClick()
                        }
                        return@setOnTouchListener true
                    }
                    else -> return@setOnTouchListener false
                }
            }

        overlay?.setOnClickListener {
            // A tap on the overlay is handed to the app's core context.
            EkoCallApp.coreContext.onCallOverlayClick()
        }
    }
}
