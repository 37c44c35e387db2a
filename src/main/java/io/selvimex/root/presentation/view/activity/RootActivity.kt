/*
 * Hosts the app's navigation. On creation it registers the billing lifecycle observer, binds the
 * form and, on a fresh start, builds the navigation graph with a start destination chosen by the
 * interactor. The router is bound to the nav controller, receives each navigation event from the
 * view model and gets the first say on back presses. Notification intents from launch or
 * onNewIntent are parsed and passed to the view model, and each resume refreshes state when
 * storage permission is held.
 */
package io.selvimex.root.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.modules.core.livedata.event.EventObserver
import app.modules.core.permission.storage.StoragePermission
import app.modules.navigation.router.Router
import app.modules.notification.data.model.NotificationType
import app.modules.root.databinding.ActivityRootBinding
import app.modules.root.presentation.ui.base.BaseActivity
import io.selvimex.billing.data.lifecycle.BillingClientLifecycle
import io.selvimex.inpreview.R
import io.selvimex.root.presentation.viewmodel.RootViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RootActivity : BaseActivity() {
    private val viewModel : RootViewModel by viewModels()

    @Inject
    lateinit var readExternalStoragePermission: StoragePermission

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var billingRepository: BillingClientLifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(billingRepository)
        val binding = ActivityRootBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        binding.form = viewModel.form

        setContentView(binding.root)

        // A non-null saved state means the activity was recreated, and the NavController restores
        // its own graph and back stack. Setting the graph again would reset navigation to the
        // start destination.
        val isFirstStart = savedInstanceState == null

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.root_nav_container) as NavHostFragment
        val navController = navHostFragment.navController

        if (isFirstStart) {
            val inflater = navController.navInflater
            val startGraph = inflater.inflate(R.navigation.navigation)
            startGraph.startDestination = viewModel.interactor.startDestination()
            navController.setGraph(startGraph, null)
        }

        // Bound on every creation, including recreations, so the router always points at the
        // current activity's controller.
        router.bind(navController)

        viewModel.navigationEvents.observe(this, EventObserver {
            router.route(it)
        })

        intent?.let { handleNotificationIntent(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only while storage permission is granted. It is launched in the view
        // model's scope, so it is cancelled when the view model is cleared rather than when the
        // activity stops.
        if (readExternalStoragePermission.isGranted()) {
            viewModel.viewModelScope.launch {
                viewModel.refreshState()
            }
        }
    }

    override fun onBackPressed() {
        // consumesBack yields a nullable Boolean. Only true swallows the press, while false or
        // null fall back to the default back handling.
        if (router.consumesBack() != true) {
            super.onBackPressed()
        }
    }

    override fun viewModel(): RootViewModel = viewModel

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleNotificationIntent(it) }
    }

    private fun handleNotificationIntent(intent: Intent) {
        // Only the REMINDER code is recognised. A missing extra defaults to UNKNOWN's value, and
        // any other integer also maps to UNKNOWN, which does nothing.
        val type = intent.getIntExtra("notification_type", NotificationType.UNKNOWN.value).let {
            when (it) {
                NotificationType.REMINDER.value -> NotificationType.REMINDER
                else -> NotificationType.UNKNOWN
            }
        }

        when (type) {
            NotificationType.REMINDER -> {
                // A reminder without a user_id string is dropped. A missing uuid reaches the view
                // model as -1.
                val userId = intent.getStringExtra("user_id") ?: return
                val id = intent.getLongExtra("uuid", -1)

                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleNotification(userId, id)
                }
            }
            else -> Unit
        }
    }
}
