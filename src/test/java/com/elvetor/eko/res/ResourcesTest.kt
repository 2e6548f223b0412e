/*
 * Inflates app resources under Robolectric inside a bare activity that applies the app theme.
 * Every generated view binding, except the three that host Hilt fragments, is inflated by
 * reflection. Each failure is collected with its root cause, so one run reports all broken
 * layouts. Both navigation graphs are then parsed through a NavController to check their start and
 * known destinations.
 */
package com.elvetor.eko.res

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.elvetor.eko.R
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that theme attributes used by the layouts
            // resolve during inflation.
            setTheme(R.style.Theme_LinPhoneMock)
            super.onCreate(savedInstanceState)
        }
    }

    private val activity by lazy { Robolectric.buildActivity(Host::class.java).setup().get() }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Fresco must be initialized before layouts containing its drawee views can inflate.
        Fresco.initialize(activity)
        // The compiled binding classes are read from the build output, so the test must run from
        // the module root after compilation.
        val folder = File("target/classes/com/elvetor/eko/databinding")
        // The three screens that hold Hilt fragments inflate in the app's own start and call tests.
        val hostsHiltFragments = setOf("ActivityMainBinding", "ActivityOnGoingCallBinding", "ActivityLoginBinding")
        // Names containing '$' are nested classes, not bindings, and are dropped.
        val bindings = folder.list()!!.map { it.removeSuffix(".class") }
            .filter { '$' !in it && it !in hostsHiltFragments }
        // A fixed count makes the test fail when a layout is added or removed, rather than
        // silently checking a different set.
        assertEquals(34, bindings.size)
        // Reflective invoke wraps errors, so each failure is reported as the binding name plus the
        // deepest cause in the chain.
        val failures = bindings.mapNotNull { name ->
            runCatching {
                // Calls the static inflate(LayoutInflater, ViewGroup, boolean) with no parent and
                // attach false.
                Class.forName("com.elvetor.eko.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, activity.layoutInflater, null, false)
            }.exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun bothNavigationGraphsParse() {
        // The inflater needs a registered fragment navigator to parse fragment destinations.
        // android.R.id.content is only the container id, since nothing is navigated.
        val controller = NavController(activity).apply {
            navigatorProvider.addNavigator(
                FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content)
            )
        }
        val main = controller.navInflater.inflate(R.navigation.mobile_navigation)
        val login = controller.navInflater.inflate(R.navigation.navigation_login)
        assertEquals(R.id.navigation_contact, main.startDestination)
        // Checks that the detail destination exists in the main graph, not only the start
        // destination.
        assertTrue(main.findNode(R.id.navigation_call_log_detail) != null)
        assertTrue(login.findNode(login.startDestination) != null)
    }
}
