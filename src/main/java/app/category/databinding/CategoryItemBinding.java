/*
 * Abstract data binding for one category row. It holds the view model and item that the generated
 * implementation reads, plus the title text view. inflate inflates the item_navigation_toolbar
 * layout and wraps the result in CategoryItemBindingImpl with the default binding component.
 */
package app.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryItem;
import app.category.viewmodel.DialogState;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public static final int NONE;

  public DialogState viewModel;

  public CategoryItem item;

  public final AppCompatTextView titleText;

  static {
    NONE = 0;
  }

  public CategoryItemBinding(Object localFieldId, View root,
      AppCompatTextView titleText) {
    // Zero observable local fields, so no value is observed; views change only through setItem,
    // setViewModel or invalidateAll.
    super(localFieldId, root, 0);
    this.titleText = titleText;
  }

  /**
   * attachToRoot is passed straight to LayoutInflater, which decides whether the row joins root.
   */
  public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return new CategoryItemBindingImpl(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(io.selvimex.inpreview.R.layout.item_navigation_toolbar, root, attachToRoot));
  }

  public abstract void setItem(CategoryItem item);

  public abstract void setViewModel(DialogState viewModel);
}
