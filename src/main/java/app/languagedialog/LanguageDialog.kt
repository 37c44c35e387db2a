/*
 * Builds a language dialog from a Builder's settings. onCreate inflates one row per entry of the
 * model's state and gives every row the same callback object. Picking a row with an item passes
 * the dialog context's resources and the item's id to onLanguageSelected. Then, if isSelected is
 * set, the dialog is dismissed.
 */
package app.languagedialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.dialogs.BaseDialog
import app.events2.appCompatActivity
import app.language.ChangeLanguageItem
import app.ui.feedasset.DialogChangeLanguageBinding
import app.ui.feedasset.EntityBindingBase
import app.viewmodel.ObservableViewModel
import io.selvimex.inpreview.R
import viewmodel.ScrollController

/**
 * The language list: one row per item of the model; picking one hands the resources and the
 * language id to onLanguageSelected.
 */
class LanguageDialog(private val params: Builder) : BaseDialog(params.context, R.style.AlertDialogTheme) {

    private val callbacks = object : ScrollController {
        override fun entityAction(): (ChangeLanguageItem?) -> Unit = { item ->
            if (item != null) {
                params.onLanguageSelected(context.resources, item.id)
            }
            if (params.isSelected) {
                // Dismissal does not depend on the item, so a null item still closes the dialog
                // when isSelected is true.
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DialogChangeLanguageBinding.inflate(inflater)
        binding.lifecycleOwner = appCompatActivity
        // Without a model no rows are added. Each entry must be a ChangeLanguageItem or the cast
        // throws ClassCastException.
        params.model?.state?.forEach { item ->
            val row: EntityBindingBase = DataBindingUtil.inflate(inflater, R.layout.item_dialog_change_language, binding.items, true)
            row.setEntity(item as ChangeLanguageItem)
            row.setViewModel(callbacks)
        }
        setContentView(binding.root)
    }

    class Builder(val context: Context) {
        var model: ObservableViewModel? = null
        var onLanguageSelected: (Resources, String) -> Unit = { _, _ -> }
        var isEnabled = true
        var isSelected = true
    }

    init {
        // isEnabled is read only here, at construction, so changing it later does not alter
        // cancelability.
        setCancelable(params.isEnabled)
    }
}
