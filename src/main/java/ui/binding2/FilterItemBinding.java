/*
 * Abstract data-binding base for a filter list item. It keeps the item, its min and max values and
 * a DialogState as public fields, and declares one setter for each that the concrete binding
 * implements.
 */
package ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.daltetia.DalteTiaItem;

public abstract class FilterItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Integer minValue;
    public DialogState filterPreviewState;
    public Integer maxValue;
    public DalteTiaItem filterSettings;

    public static FilterItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the item layout with the default binding component and attaches it to root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_dalte_tia_instagram, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFilterPreviewState(DialogState dialogState);

    public abstract void setFilterSettings(DalteTiaItem dalteTiaItem);

    public abstract void setMaxValue(Integer num);

    public abstract void setMinValue(Integer num);

    public FilterItemBinding(Object bindingComponent, View root) {
        // Passes zero observed fields, so the views learn of changes only through the setters.
        super(bindingComponent, root, 0);
    }
}
