/*
 * Observable data-binding state made up of a bucket name string, four boolean flags and one long
 * value. @JvmField exposes each one as a plain Java field that binding expressions can read
 * directly.
 */
package app.prividor.viewstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong

class PriviDorViewState : BaseObservable() {

    @JvmField val bucketName = ObservableField<String>()

    @JvmField val smallPickerAlpha = ObservableBoolean()

    @JvmField val extendedPickerAlpha = ObservableBoolean()

    @JvmField val addAlpha = ObservableBoolean()

    @JvmField val darkBackgroundAlpha = ObservableBoolean()

    @JvmField val extendedPickerVisible = ObservableLong()
}
