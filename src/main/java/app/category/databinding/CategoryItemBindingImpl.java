/*
 * Binds a CategoryItem's name and notification count into a row and sends row clicks to the view
 * model's callback. The setters set dirty bits (1 for view model, 2 for item, 4 for a full rebind)
 * and request a rebind. executeBindings takes and clears those bits, recomputes the texts and the
 * count's visibility when bit 2 or 4 is set, and attaches the row listener only on bit 4. Clicks
 * return through ClickHandler with source id 1 to _internalCallbackOnClick.
 */
package app.category.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import click.ClickHandler;
import app.category.CategoryItem;
import app.category.viewmodel.DialogState;
import kotlin.jvm.internal.Intrinsics;

import io.selvimex.inpreview.R;

import java.util.Objects;

public final class CategoryItemBindingImpl extends CategoryItemBinding implements ClickHandler.Listener {
  /**
   * Starts with every bit set, and the constructor's invalidateAll then sets it to exactly 4.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView countText;

  public final ClickHandler rowClickListener;

  public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps three views: slot 0 is the root layout, 1 the title and 2 the count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[1]);
    titleText.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    countText = (AppCompatTextView) bindings[2];
    countText.setTag(null);
    // Lets the root view be resolved back to this binding through the dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    rowClickListener = new ClickHandler(this, 1);
    // Sets bit 4 so the first executeBindings fills the texts and attaches the click listener.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  /**
   * sourceId is ignored. The current view model and item are read at click time, and a null view
   * model drops the click. A null item fails the checkNotNull with the name entity before the
   * callback runs.
   */
  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    DialogState state = viewModel;
    CategoryItem entity = item;
    if ((state != null ? 1 : 0) != 0) {
      Objects.requireNonNull(state);
      Intrinsics.checkNotNull(entity, "entity");
      state.getCallbackSet().invoke(entity);
    }
  }

  /**
   * Always false, so no variable can be bound by id; only the typed setters work.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void setItem(CategoryItem offer) {
    item = offer;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void setViewModel(DialogState localFieldId) {
    viewModel = localFieldId;
    synchronized (this) {
      // Bit 1 alone updates no view, because every view update in executeBindings tests bit 2 or
      // 4.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    CategoryItem entity = item;
    String title = null;
    int showCount = 1;
    int countVisibility = 0;
    // 6 covers item changed (2) and full rebind (4).
    long itemFlags = flags & 6L;
    int count;
    String countValue;
    int hasCount;
    if (itemFlags != 0L) {
      if (entity != null) {
        title = entity.getName();
        count = entity.getNotificationCount();
      } else {
        count = 0;
      }
      countValue = String.valueOf(count);
      // -1 marks "no count". Example: -1 gives hasCount 0 and hides the count; 0 gives hasCount 1
      // but is hidden by the check below; 3 shows "3".
      if (count != -1) {
        hasCount = 1;
      } else {
        hasCount = 0;
      }
      if (itemFlags != 0L) {
        if (hasCount != 0) {
          // Only 0x10 is read later; bits 8, 32 and 64 are recorded but never tested.
          flags |= 0x10L;
        } else {
          flags |= 8L;
        }
      }
    } else {
      // Without bit 2 or 4, bit 0x10 stays clear, so showCount becomes 0, but the views are not
      // touched.
      countValue = null;
      count = 0;
      hasCount = 0;
    }
    // The count is shown only when it is neither -1 nor 0.
    if ((0x10L & flags) == 0L || count == 0) {
      showCount = 0;
    }
    long visibilityFlags = flags & 6L;
    if (visibilityFlags != 0L) {
      if (hasCount == 0) {
        showCount = 0;
      }
      if (visibilityFlags != 0L) {
        flags |= showCount != 0 ? 64L : 32L;
      }
      if (showCount == 0) {
        // 8 is View.GONE; otherwise the count stays at 0, View.VISIBLE.
        countVisibility = 8;
      }
    }
    if ((6L & flags) != 0L) {
      TextViewBindingAdapter.setText(titleText, title);
      TextViewBindingAdapter.setText(countText, countValue);
      countText.setVisibility(countVisibility);
    }
    if ((flags & 4L) != 0L) {
      // The listener never changes, so it is attached only on a full rebind.
      rootLayout.setOnClickListener(rowClickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change can mark this binding dirty.
    return false;
  }
}
