/*
 * Saves images on the IO dispatcher and waits for them, then launches the share of those images on
 * the main dispatcher and returns that Job unawaited.
 */
package io.selvimex.inpreview.saveshare.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.saveshare2.SaveToPhotosCoroutine
import app.saveshare2.ShareToInstagramCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun SaveShareViewModel.ShareToInstagramLoadCoroutine(): Job {
    // Async followed at once by await runs in order: the share never starts before the save
    // returns.
    val postedImages = viewModelScope.async(Dispatchers.IO, block = SaveToPhotosCoroutine(this)).await()
    return viewModelScope.launch(Dispatchers.Main, block = ShareToInstagramCoroutine(this, postedImages))
}
