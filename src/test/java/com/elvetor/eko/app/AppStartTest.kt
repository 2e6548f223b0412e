package com.elvetor.eko.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import apiserver.ApiServer
import com.elvetor.eko.features.onboarding.OnBoardingActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import fresconative.ShadowNativeMemoryChunk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app as Android starts it: the manifest's Application, then the launcher activity, with the API
 * replacement server (stubs/api-server) running and the app pointed at it. It prints the screen it lands
 * on and saves a picture of it as target/start-screen.png. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowNativeMemoryChunk::class])
class AppStartTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        val data = listOf("stubs", "../stubs").map { File(it, "api-server/sample-data.json") }.first { it.exists() }
        server = ApiServer.start(data.toPath(), 0)
        System.setProperty("app.api.url", server.url())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun cleanInstallStartsFromTheLauncherAndLandsOnOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EkoCallApp)
        assertTrue(Fresco.hasBeenInitialized())
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertTrue(!EkoCallApp.coreContext.stopped && EkoCallApp.coreContext.core.defaultAccount == null)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        val root = screen.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Fresco decodes the tutorial picture on its own threads, then fades it in over the frames drawn
        // while the clock runs.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(Canvas(picture))
        }
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Landed on ${screen.javaClass.simpleName}; picture: target/start-screen.png")
    }
}
