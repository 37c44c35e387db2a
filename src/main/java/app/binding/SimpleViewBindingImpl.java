/*
 * Binds the item_space_carousel_post layout, which has no variables. Construction tags the root
 * and requests a rebind, and executeBindings only clears the pending flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;

public final class SimpleViewBindingImpl extends SimpleViewBinding {
  public final View rootView;

  public long dirtyFlags;

  public SimpleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private SimpleViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    this.dirtyFlags = -1;
    // The single mapped view at index 0 is the root view itself.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No views change here, so a pass only resets the flag to zero.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
