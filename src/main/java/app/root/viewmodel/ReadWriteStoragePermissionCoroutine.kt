/*
 * Passes the storage permission result to the interactor as its read-permission flag.
 */
package app.root.viewmodel

import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.readWriteStoragePermissionGranted(granted: Boolean) {
    interactor.readStoragePermissionGranted(granted)
}
