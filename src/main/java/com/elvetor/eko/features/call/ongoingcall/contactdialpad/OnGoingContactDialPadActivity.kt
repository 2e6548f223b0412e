/*
 * Hosts either the contact list or the dial pad during an ongoing call, picked from the launching
 * intent. onCreate builds the navigation graph, sets its start destination, uses one-shot flags
 * from PreferenceHelper, then connects the action bar and bottom navigation to the NavController.
 * The back button and the home button both close the activity instead of popping the navigation
 * stack.
 */
package com.elvetor.eko.features.call.ongoingcall.contactdialpad

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.elvetor.eko.R
import com.elvetor.eko.databinding.ActivityOnGoingContactDialPadBinding
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.contact.ContactFragmentArgs
import com.elvetor.eko.util.gone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnGoingContactDialPadActivity : Hilt_OnGoingContactDialPadActivity() {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var _binding: ActivityOnGoingContactDialPadBinding

    private val binding get() = _binding

    @Inject
    lateinit var pHelper: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityOnGoingContactDialPadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.nav_host_on_going_contact_dial_pad)
        var graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        // Only the presence of the "CONTACT" extra decides the start, not its value: an intent
        // carrying it opens navigation_contact, and any other intent opens navigation_dial_pad.
        var startFragment =
            if (intent.hasExtra("CONTACT")) R.id.navigation_contact
            else R.id.navigation_dial_pad
        Log.i("mysip:ongoing :: ", intent.hasExtra("DIAL_PAD").toString())
        Log.i("mysip:ongoing :: ", "${intent.getBooleanExtra("DIAL_PAD", false)}sapa")
        graph.setStartDestination(startFragment)

        // One-shot flag: when it is stored as true, the bottom navigation is hidden for this
        // launch and the flag is reset, so later launches show the navigation again.
        if (pHelper.getBoolean("DIAL_PAD")) {
            binding.navViewOnGoing.gone()
            pHelper.putBoolean("DIAL_PAD", false)
        }


         // The contact screen receives ContactFragmentArgs(true) as its start arguments.
         if (startFragment == R.id.navigation_contact) {
            navController.setGraph(graph, ContactFragmentArgs(true).toBundle())
        } else {
            Log.i("mysip:ongo :: ", intent.getBooleanExtra("TRANSFER", false).toString())
            val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
            graph.setStartDestination(startFragment)
            // Only the presence of "TRANSFER" matters; the stored flag is set to true and nothing
            // in this class clears it.
            if (intent.hasExtra("TRANSFER")) {
                pHelper.putBoolean("TRANSFER", true)
            }
            // These defaults go on this branch's own graph: both booleans are true and shortNumber
            // is "1001".
            val extraFormOnGoingCall = NavArgument.Builder().setDefaultValue(true).build()
            val extraFormOnGoingTransfer = NavArgument.Builder().setDefaultValue(true).build()
            val extraShortNumber = NavArgument.Builder().setDefaultValue("1001").build()
            graph.addArgument("fromOngoingCall", extraFormOnGoingCall)
            graph.addArgument("isTransferCall", extraFormOnGoingTransfer)
            graph.addArgument("shortNumber", extraShortNumber)
            navController.setGraph(graph)
        }

        // Both branches build the same configuration, and its fallback listener returns false when
        // navigate-up has no destination.
        appBarConfiguration =
            if (startFragment == R.id.navigation_contact) AppBarConfiguration.Builder(graph).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
            else AppBarConfiguration.Builder(graph).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navViewOnGoing.setupWithNavController(navController)
        navController.setGraph(graph)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home (up) arrow closes the activity through onBackPressed, and super is still
            // called afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Because this finishes rather than pops, back always leaves the activity, whatever the
        // navigation stack holds.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning false leaves the up arrow to onOptionsItemSelected.
        return false;
    }


    override fun onNewIntent(intent: Intent?) {
        // This only logs; the new intent's extras change neither the graph nor the start
        // destination.
        super.onNewIntent(intent)
        Log.i("onnewintent :: ", "FUCK YEAH")
        Log.i("onnewintent :: ", intent?.hasExtra("CONTACT").toString() + "DICK")
    }
}
