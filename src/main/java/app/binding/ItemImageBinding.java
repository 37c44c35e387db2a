/*
 * Binds one image view to a DialogState. The constructor creates a click forwarder and schedules a
 * full rebind, and the first executeBindings pass attaches that listener to the image. Each later
 * tap runs the current view model's primary action. Pending work is tracked as bits in dirtyFlags
 * under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.click.CommonClickListener;
import app.category.viewmodel.DialogState;
import io.selvimex.inpreview.R;

public final class ItemImageBinding extends FragmentSettingsBinding implements CommonClickListener.ClickHandler {
  public final AppCompatImageView imageView;

  public final CommonClickListener clickCallback;

  /**
   * Bit 1 marks a new view model and bit 2 a full invalidation; zero means nothing is pending.
   */
  public long dirtyFlags;

  public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.dirtyFlags = -1;
    this.imageView = (AppCompatImageView) bindings[0];
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Click id 1 comes back to _internalCallbackOnItemClick, which does not use it.
    this.clickCallback = new CommonClickListener(this, 1);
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void setViewModel(DialogState viewModel) {
    this.viewModel = viewModel;
    // The view model is read only at tap time, so bit 1 changes no view in executeBindings.
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnItemClick(int viewId, View bindingView) {
    // viewModel
    DialogState viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A tap before any view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.getPrimaryAction().invoke();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so setters that run during binding
      // schedule a fresh pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.imageView.setOnClickListener(this.clickCallback);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
