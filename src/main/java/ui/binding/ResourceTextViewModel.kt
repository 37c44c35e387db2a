/*
 * Data-binding model holding observable title and subtitle strings plus the Resources instance it
 * was created with.
 */
package ui.binding

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

class ResourceTextViewModel(
    val resources: Resources,
) : BaseObservable() {
    val title: ObservableField<String> = ObservableField()

    val subtitle: ObservableField<String> = ObservableField()
}
