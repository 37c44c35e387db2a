/*
 * Abstract data-binding class for the save and share dialog layout. It holds five views and two
 * bound variables, a view model named adjustments and a DialogState named filter. The subclass
 * implements the setters and turns changes into view updates. The value 14 given to the superclass
 * is the number of observable slots, which matches the fourteen local field ids the implementation
 * handles.
 */
package app.photofilters.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

import imagesave.ImageSaveViewModel;

import io.selvimex.android.photofilters.views.PhotoFiltersImageView;

public abstract class PhotoFilterViewBinding extends ViewDataBinding {
  /**
   * Fixed at 0 and not read anywhere in this class.
   */
  public static final int DEFAULT_ID = 0;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final PhotoFiltersImageView photoImage;

  public final AppCompatTextView confirmButton;

  public final AppCompatTextView cancelButton;

  /**
   * Backing field for getAdjustments, written by the subclass setter. It stays null until
   * setAdjustments is called.
   */
  public ImageSaveViewModel adjustmentsState;

  public DialogState filterState;

  public PhotoFilterViewBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      PhotoFiltersImageView photoImage, AppCompatTextView confirmButton,
      AppCompatTextView cancelButton) {
    super(_bindingComponent, _root, 14);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.photoImage = photoImage;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * The subclass registers the model for change notifications and schedules a rebind, so callers
   * should not write the field directly.
   */
  public abstract void setAdjustments(ImageSaveViewModel adjustments);

  public abstract void setFilter(DialogState filterState);

  public ImageSaveViewModel getAdjustments() {
    return adjustmentsState;
  }

  public DialogState getFilter() {
    return filterState;
  }

  public static PhotoFilterViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, no attach and no binding component, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.dialog_save_share, null, false, null);
  }
}
