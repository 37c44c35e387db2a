/*
 * Declares the base binding for the item_add_carousel_post layout, exposing one DialogState
 * variable that concrete subclasses store and bind through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public DialogState viewModel;

  public FragmentSettingsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(DialogState viewModel);

  public static FragmentSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without a binding component, attaching the root to parent only when attachToParent
    // is true.
    return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_add_carousel_post, parent, attachToParent, null);
  }
}
