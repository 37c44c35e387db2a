package postview

import androidx.lifecycle.Observer
import io.selvimex.inpreview.post.presentation.view.fragment.PostFragment

/**
 * Moves the post screen's pickers sheet to the state its view model stores (3 expanded, 4
 * collapsed, 5 hidden, 6 half-expanded).
 */
class DismissObserver(private val fragment: PostFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (fragment.bottomSheetBehavior.state != value) {
            fragment.bottomSheetBehavior.state = value
        }
    }
}
