package com.elvetor.eko.util.sharedpreference

import android.content.Context
import java.io.File
import org.linphone.core.Config

/**
 * Settings of the calling core. The paths and the default domain are the ones PreferenceHelperImpl
 * gives; the switches live in the "app" section of the core's config, whose defaults come from the
 * linphonerc files in the app's assets.
 */
class CorePreferences(private val context: Context) {
    private val pHelper = PreferenceHelperImpl(context)

    lateinit var config: Config

    val configPath: String
        get() = pHelper.getConfigPath()

    val factoryConfigPath: String
        get() = pHelper.getFactoryConfigPath()

    val defaultDomain: String
        get() = pHelper.getDefaultDomain()

    /**
     * Read before the config exists, so it has no entry there; nothing turns it on.
     */
    val vfsEnabled: Boolean
        get() = false

    val logcatLogsOutput: Boolean
        get() = config.getBool("app", "print_logs_into_logcat", true)

    val debugLogs: Boolean
        get() = config.getBool("app", "debug", false)

    var keepServiceAlive: Boolean
        get() = config.getBool("app", "keep_service_alive", false)
        set(value) = config.setBool("app", "keep_service_alive", value)

    val preventInterfaceFromShowingUp: Boolean
        get() = config.getBool("app", "keep_app_invisible", false)

    val routeAudioToBluetoothIfAvailable: Boolean
        get() = config.getBool("app", "route_audio_to_bluetooth_if_available", true)

    /**
     * The user's config is copied only once, so the core's later changes to it are kept; the
     * factory config is refreshed from the assets every time.
     */
    fun copyAssetsFromPackage() {
        copy("linphonerc_default", configPath, false)
        copy("linphonerc_factory", factoryConfigPath, true)
    }

    private fun copy(asset: String, to: String, overrideIfExists: Boolean) {
        val file = File(to)
        if (file.exists() && !overrideIfExists) return
        file.parentFile?.mkdirs()
        context.assets.open(asset).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
    }
}
