package ui.binding

import android.content.res.Resources
import androidx.databinding.a_2
import androidx.databinding.p_2

/**
 * Title and subtitle are separate p_2 holders, each created once with the model.
 */
internal class ResourceTextViewModel(
    private val resources: Resources,
) : a_2() {
    val title: p_2<String> = p_2()

    val subtitle: p_2<String> = p_2()
}
