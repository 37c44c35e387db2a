/*
 * Abstract data-binding base for a filter preview item on its own layout. It exposes the item, the
 * min and max values and a DialogState as public fields, and declares the setters that the
 * concrete binding implements.
 */
package ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.daltetia.DalteTiaItem;

public abstract class FilterSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Integer minValue;
    public DalteTiaItem filterSettings;
    public Integer maxValue;
    public DialogState filterPreviewState;

    public static FilterSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_dalte_tia with the default binding component and attaches it to root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_dalte_tia, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFilterPreviewState(DialogState dialogState);

    public abstract void setFilterSettings(DalteTiaItem dalteTiaItem);

    public abstract void setMaxValue(Integer num);

    public abstract void setMinValue(Integer num);

    public FilterSettingsBinding(Object bindingComponent, View root) {
        // Zero observed fields, so updates come only from the setters.
        super(bindingComponent, root, 0);
    }
}
