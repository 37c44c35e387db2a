/*
 * Hosts the root navigation container. On first creation it builds the navigation graph with a
 * start destination taken from the view model's interactor. It then hands the nav controller to
 * the settings store and forwards view-model navigation events to it. Launch and new intents
 * carrying the reminder notification type and a user id trigger reminder handling in the view
 * model's scope. Each resume rechecks storage permissions and reports the result on an IO
 * coroutine, and back presses are ignored while the store's flag is true.
 */
package io.selvimex.inpreview.root.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import databinding.ActivityRootBinding
import event.EventObserver
import io.selvimex.android.billing.lifecycle.BillingClientLifecycle
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.root.viewmodel.handleReminder
import app.root.viewmodel.readWriteStoragePermissionGranted
import app.settings.SettingsStore
import gate.PermissionGate
import reminder.ReminderType

class RootActivity : BaseActivity() {

    override val viewModel: RootViewModel by viewModels()
    /**
     * Like the other lateinit collaborators, this must be assigned before onCreate runs, because
     * onCreate uses router and billingRepository straight away.
     */
    lateinit var router: SettingsStore
    lateinit var billingRepository: BillingClientLifecycle
    lateinit var readWriteExternalStoragePermission: PermissionGate

    /**
     * Returns null when a reminder intent has no user id. Otherwise it returns the value of the
     * when: the launched Job for a reminder, or Unit for any other type. A missing uuid extra
     * yields -1, and callers ignore the result.
     */
    private fun handleIntent(intent: Intent): Any? =
        when (intent.getIntExtra("notification_type", ReminderType.UNKNOWN.value)) {
            ReminderType.REMINDER.value -> {
                val userId = intent.getStringExtra("user_id") ?: kotlin.run {
                    return null
                }

                val reminderUuid = intent.getLongExtra("uuid", -1)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleReminder(userId, reminderUuid)
                }
            }
            else -> {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so the billing observer follows this activity's lifecycle events from
        // creation onward.
        lifecycle.addObserver(billingRepository)
        ActivityRootBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel.form
            setContentView(it.root)
        }

        // A null bundle means a fresh start rather than a recreation, so the graph is inflated and
        // set only in that case.
        val initNav = (savedInstanceState == null)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment).navController

        if (initNav) {
            val graph = navController.navInflater.inflate(R.navigation.navigation)
            graph.setStartDestination(viewModel.interactor.getStartDestination())
            navController.setGraph(graph, null)
        }

        // The store gets the controller before navigation events are observed, since every event
        // is forwarded to it.
        router.setMode(navController)

        viewModel.navigateEvent.observe(this, EventObserver {
            router.setOption(it)
        })

        intent?.let {
            handleIntent(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so that a permission granted or revoked in system settings while
        // the app was in the background is picked up.
        val isGranted = readWriteExternalStoragePermission.hasAllPermissions()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.readWriteStoragePermissionGranted(isGranted)
        }
    }

    override fun onBackPressed() {
        // Comparing with true makes a null flag behave like false, so back navigation proceeds
        // unless the flag is exactly true.
        if (router.getFlag() != true) {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
