/*
 * A full-screen loading dialog without background dimming, whose cancelability is set through a
 * Builder.
 */
package loading

import android.content.Context
import android.os.Bundle
import app.events2.setFullSizeWithoutDim
import app.dialogs.BaseDialog
import io.selvimex.inpreview.R

class LoadingDialog(builder: Builder) :
    BaseDialog(builder.context, R.style.LoadingDialogTheme) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.dialog_loading)
        setFullSizeWithoutDim()
    }

    class Builder(val context: Context) {
        var cancelable = false
    }

    /**
     * Runs at construction, before onCreate, so the Builder's flag decides whether the dialog can
     * be dismissed; it is false unless set.
     */
    init {
        setCancelable(builder.cancelable)
    }
}
