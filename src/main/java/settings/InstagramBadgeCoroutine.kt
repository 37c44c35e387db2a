/*
 * When invoked, sends the badge visibility fixed at construction through the settings view model's
 * interactor.
 */
package settings

import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel

internal class InstagramBadgeCoroutine(
    private val viewModel: SettingsViewModel,
    private val isVisible: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.interactor.emitInstagramBadge(visible = isVisible)
    }
}
