/*
 * Dialog that asks for storage permission and closes itself once the permission is held. Its
 * binding receives the view model's form and handler. A grant tap posts an event that the dialog
 * observes, and it then either shows the system request or, when the request can no longer be
 * shown, opens app settings. The grant is checked again on every start and after a matching
 * permission result, so coming back with access enabled dismisses the dialog.
 */
package io.selvimex.readwritepersmission.presentation.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.modules.core.livedata.event.EventObserver
import app.modules.core.permission.storage.StoragePermission
import app.modules.base.navigation.NavigationTarget
import app.modules.readwritepermission.databinding.DialogReadWritePermissionBinding
import app.modules.readwritepermission.presentation.ui.base.BaseDialogFragment
import io.selvimex.readwritepersmission.presentation.viewmodel.ReadWritePermissionViewModel
import javax.inject.Inject

internal class ReadWritePermissionDialog : BaseDialogFragment() {

    private val viewModel by viewModels<ReadWritePermissionViewModel>()

    @Inject
    lateinit var readExternalStoragePermission: StoragePermission

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogReadWritePermissionBinding.inflate(
            layoutInflater,
            null,
            false
        )
        // Using the view lifecycle owner stops bound LiveData updates when the view is destroyed,
        // even if the fragment itself is kept.
        binding.lifecycleOwner = this.viewLifecycleOwner

        binding.form = viewModel.form
        binding.handler = viewModel.handler

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it ends with the view and a recreated
        // view does not add a second observer.
        viewModel.permissionState.observe(viewLifecycleOwner, EventObserver {
            if (readExternalStoragePermission.canRequest()) {
                readExternalStoragePermission.request()
            } else {
                viewModel.navigate(NavigationTarget.APP_SETTINGS)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored. A denial leaves the dialog open, because
        // checkPermissionAndExit only acts on a grant.
        if (readExternalStoragePermission.isResultFor(requestCode)) {
            checkPermissionAndExit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Covers the return from the app settings screen, where no permission result callback
        // arrives. If access was enabled there, the dialog closes on start.
        checkPermissionAndExit()

    }

    private fun checkPermissionAndExit() {
        if (readExternalStoragePermission.isGranted()) {
            viewModel.navigate(NavigationTarget.BACK)
        }
    }

    override fun viewModel(): ReadWritePermissionViewModel = viewModel
}
