/*
 * Sets up process-wide state when the app starts: an uncaught-exception handler, the Fresco image
 * pipeline with its disk cache, Firebase, and the linphone core held in the companion object.
 * ensureCoreExists builds CorePreferences, loads the config from its paths and starts a
 * CoreContext. The push path also calls it with pushReceived set, and it returns early while a
 * running core exists. The application observes the process lifecycle, so its logout receiver is
 * registered only between ON_START and ON_STOP. It also hands WorkManager the Hilt worker factory
 * so workers get injected dependencies.
 */
package com.elvetor.eko.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.widget.Toast

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration

import com.elvetor.eko.core.CoreContext
import com.elvetor.eko.domain.repository.CallLogRepository
import com.elvetor.eko.domain.repository.ContactRepository
import com.elvetor.eko.domain.repository.RingtoneRepository
import com.elvetor.eko.domain.rx.Async
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.util.sharedpreference.CorePreferences
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlin.system.exitProcess

import org.linphone.core.Factory
import org.linphone.core.LogCollectionState
import org.linphone.core.LogLevel

@HiltAndroidApp
class EkoCallApp : Hilt_EkoCallApp(), LifecycleObserver, Configuration.Provider {
    /**
     * Hilt fills these fields during super.onCreate(), so none may be read before that call;
     * pHelper is also read by the messaging service through the application instance.
     */
    @Inject
    lateinit var async: Async

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var ringtoneRepository: RingtoneRepository

    @Inject
    lateinit var callLogRepository: CallLogRepository

    override fun onCreate() {
        super.onCreate()
        val context = this
        // Clears the contact-sync flag with a synchronous commit before the process exits, so a
        // crash during a sync does not leave it set for the next launch. The exception is logged
        // and the previous default handler then receives it, or the process ends with a failure
        // status.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Log.e("[EkoCall]", "Uncaught exception on thread ${thread.name}", e)
            pHelper.putBooleanCommit("CONTACT_SYNC_IN_PROGRESS", false)
            if (previousHandler != null) previousHandler.uncaughtException(thread, e) else exitProcess(1)
        }
        // Fresco keeps its main disk cache in a folder named ekocallApp under the app cache
        // directory, and downsampling lets large images decode at a reduced size.
        val cacheConfig =
            DiskCacheConfig.newBuilder(applicationContext).setBaseDirectoryName("ekocallApp")
                .setBaseDirectoryPath(applicationContext.cacheDir).build()
        val config =
            ImagePipelineConfig.newBuilder(this).setMainDiskCacheConfig(cacheConfig).setDiskCacheEnabled(true)
                .setDownsampleEnabled(true).build()
        Fresco.initialize(this, config)
        Firebase.initialize(context)
        Log.i("[EkoCall]", "Application is being created")
        // The core is created here at startup; a later push reaches the same method and skips
        // creation unless the core has been stopped.
        ensureCoreExists(applicationContext)
        // As a process lifecycle observer, the application gets ON_START and ON_STOP when the app
        // as a whole enters and leaves the foreground, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onCreateLifecycle() {
        val iff = IntentFilter()
        iff.addAction("LOGOUT_REQUEST")
        // The receiver is on the local broadcast manager only, so the LOGOUT_REQUEST sent by the
        // messaging service shows its toast only while the app is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, iff)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDestroyLifecycle() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener)
    }

    /**
     * Ignores the intent and only shows a toast; the sender has already cleared preferences and
     * the account before broadcasting.
     */
    private val broadcastListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Toast.makeText(applicationContext, "You have been logged out", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        lateinit var coreContext: CoreContext
        lateinit var corePreferences: CorePreferences

        fun ensureCoreExists(context: Context, pushReceived: Boolean = false) {
            // A core that was created and later stopped counts as missing, so a push after
            // shutdown builds a fresh one.
            if (::coreContext.isInitialized && !coreContext.stopped) {
                org.linphone.core.tools.Log.d("[Application] Skipping Core creation (push received? $pushReceived)")
                return
            }
            Factory.instance().setLogCollectionPath(context.filesDir.absolutePath)
            Factory.instance().enableLogCollection(LogCollectionState.Enabled)
            corePreferences = CorePreferences(context)
            // Assets are copied and VFS is decided before the config is created, because
            // createConfigWithFactory reads the files at configPath and factoryConfigPath.
            corePreferences.copyAssetsFromPackage()
            if (corePreferences.vfsEnabled) CoreContext.activateVFS()
            val config =
                Factory.instance().createConfigWithFactory(corePreferences.configPath, corePreferences.factoryConfigPath)
            corePreferences.config = config
            Factory.instance().setLoggerDomain("EkoCall")
            Factory.instance().enableLogcatLogs(corePreferences.logcatLogsOutput)
            if (corePreferences.debugLogs) {
                Factory.instance().loggingService.setLogLevel(LogLevel.Message)
            }
            org.linphone.core.tools.Log.i("[Application] Core context created " + if (pushReceived) "from push" else "")
            // The companion fields stay set for the life of the process, and each call that gets
            // past the early return replaces both.
            coreContext = CoreContext(context, config)
            coreContext.start()
        }
    }

    /**
     * WorkManager builds its workers through the Hilt factory, so workers set up for Hilt
     * injection receive their dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
