/*
 * Asks for read/write storage access in a dialog and closes it by navigating back once the
 * permission gate reports the permissions as granted. The check runs in onStart and again after a
 * permission result with the gate's own request code. The view model's resultEvent, observed from
 * onViewCreated, either requests the permission again or sends the user to app settings, and the
 * next onStart re-checks.
 */
package io.selvimex.inpreview.readwritepersmission.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import basedialog.DialogBase
import event.EventObserver
import io.selvimex.inpreview.R
import io.selvimex.inpreview.readwritepersmission.presentation.viewmodel.ReadWritePermissionViewModel
import app.screen.ScreenRoute
import permissions.PermissionGate
import permissionbinding.DialogReadWritePermissionBinding

class ReadWritePermissionDialog : DialogBase() {
    private val viewModel: ReadWritePermissionViewModel by viewModels()
    /**
     * This must be assigned before onStart, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var readWriteExternalStoragePermission: PermissionGate

    /**
     * Does nothing while permissions are still missing, so the dialog stays open.
     */
    fun navigateBackIfPermitted() {
        if (readWriteExternalStoragePermission.hasPermissions()) {
            viewModel.navigate(ScreenRoute.BACK, Unit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil
            .inflate<DialogReadWritePermissionBinding>(layoutInflater, R.layout.dialog_read_write_permission,
                null, false, null)
        binding.lifecycleOwner = viewLifecycleOwner
        // Accessing the lazy delegate creates the view model.
        viewModel
        binding.setForm(viewModel.form)
        binding.handler = viewModel.resultProvider
        return binding.root
    }

    override fun provideViewModel(): ReadWritePermissionViewModel {
        return viewModel
    }

    override fun onStart() {
        super.onStart()
        // Covers the return from app settings: if access was granted there, the dialog closes.
        navigateBackIfPermitted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // When shouldShowRationale() is false, no new request is made and the user is sent to
            // app settings instead.
            if (readWriteExternalStoragePermission.shouldShowRationale()){
                readWriteExternalStoragePermission.request()
            } else {
                viewModel.navigate(ScreenRoute.APP_SETTINGS)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results carrying other request codes are ignored.
        if (readWriteExternalStoragePermission.isOwnRequestCode(requestCode)) {
            navigateBackIfPermitted()
        }
    }
}
