/*
 * Declares a binding with no variables for the item_space_carousel_post layout; its only job is
 * inflating that layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public SimpleViewBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * Attaches the inflated root to parent only when attachToParent is true.
   */
  public static SimpleViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_space_carousel_post, parent, attachToParent, null);
  }
}
