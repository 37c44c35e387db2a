/*
 * Concrete binding for the save and share dialog. The constructor maps eight views out of the root
 * and takes an initial full invalidation. Observable fields of ImageSaveViewModel are registered
 * in fourteen slots, and each change sets a dirty bit. executeBindings snapshots those bits, reads
 * only the values they require, and derives extra branch bits on a local copy. It then updates
 * visibilities and reloads the filtered image through PhotoFilterLoaderKt. On a full rebind it
 * also wires the three click handlers and sets the bottom sheet state. Clicks are forwarded to the
 * current DialogState's actions.
 */
package app.photofilters.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.category.viewmodel.DialogState;

import click.ClickHandler;

import imagesave.ImageSaveViewModel;

import io.selvimex.android.photofilters.views.PhotoFiltersImageView;

import photofilters.PhotoFilterLoaderKt;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class PhotoFilterViewBindingImpl extends PhotoFilterViewBinding implements ClickHandler.Listener {
  /**
   * Bits 0x1 to 0x2000 each mark one observable slot, 0x4000 marks a new filter, and 0x8000
   * requests a full rebind. Bits from 0x10000 up are set only on the local copy inside
   * executeBindings, to record which branch a derived value took. The initial -1 is replaced with
   * 0x8000 by invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final ProgressBar progressBar;

  /**
   * The three handlers are created once and attached only during a full rebind, so they survive
   * every later partial rebind.
   */
  public final ClickHandler mCallback2;

  public final ClickHandler mCallback1;

  public final ClickHandler mCallback3;

  public PhotoFilterViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns an array of eight views, and the private constructor reads each one by a
    // fixed index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private PhotoFilterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index mapping: 3 is the title, 4 the subtitle, 2 the image, 6 confirm, 5 cancel, 0 the root
    // layout, 1 the icon and 7 the progress bar.
    super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
        (PhotoFiltersImageView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
    // The tags used to find the views during mapping are cleared once each view is held in a
    // field.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.photoImage.setTag(null);
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (AppCompatImageView) bindings[1];
    this.iconView.setTag(null);
    this.progressBar = (ProgressBar) bindings[7];
    this.progressBar.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
    mCallback2 = new ClickHandler(this, 2);
    mCallback1 = new ClickHandler(this, 1);
    mCallback3 = new ClickHandler(this, 3);
    // Must come after the callbacks are created, because the first full bind attaches them.
    invalidateAll();
  }

  // Each local field id marks its own dirty flag bit.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration, and each cast matches the
    // observable type registered in that slot. Unknown ids return false, so no rebind is
    // requested.
    switch (localFieldId) {
        case 0 :
          return onChangeAdjustmentsTranslationX((ObservableField<Float>) object, fieldId);
        case 1 :
          return onChangeAdjustmentsTranslationY((ObservableField<Float>) object, fieldId);
        case 2 :
          return onChangeAdjustmentsScaleY((ObservableField<Float>) object, fieldId);
        case 3 :
          return onChangeAdjustmentsIsLoading((ObservableBoolean) object, fieldId);
        case 4 :
          return onChangeAdjustments((ImageSaveViewModel) object, fieldId);
        case 5 :
          return onChangeAdjustmentsPivotX((ObservableField<Float>) object, fieldId);
        case 6 :
          return onChangeAdjustmentsShowError((ObservableBoolean) object, fieldId);
        case 7 :
          return onChangeAdjustmentsRotation((ObservableField<Float>) object, fieldId);
        case 8 :
          return onChangeAdjustmentsScaleX((ObservableField<Float>) object, fieldId);
        case 9 :
          return onChangeAdjustmentsBitmap((ObservableField<Bitmap>) object, fieldId);
        case 10 :
          return onChangeAdjustmentsShowProgress((ObservableBoolean) object, fieldId);
        case 11 :
          return onChangeAdjustmentsPivotY((ObservableField<Float>) object, fieldId);
        case 12 :
          return onChangeAdjustmentsAlpha((ObservableField<Float>) object, fieldId);
        case 13 :
          return onChangeAdjustmentsImageUri((ObservableField<Uri>) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, a whole-value change notification, sets the bit and returns true. Any other
   * property id is ignored. The same rule holds for every handler below.
   */
  private boolean onChangeAdjustmentsTranslationX(ObservableField<Float> AdjustmentsTranslationX, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsTranslationY(ObservableField<Float> AdjustmentsTranslationY, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsScaleY(ObservableField<Float> AdjustmentsScaleY, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsIsLoading(ObservableBoolean AdjustmentsIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 is the view model itself, registered by setAdjustments. Its bit 0x10 is part of every
   * mask in executeBindings, so a whole-model change re-reads every value.
   */
  private boolean onChangeAdjustments(ImageSaveViewModel Adjustments, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsPivotX(ObservableField<Float> AdjustmentsPivotX, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsShowError(ObservableBoolean AdjustmentsShowError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsRotation(ObservableField<Float> AdjustmentsRotation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsScaleX(ObservableField<Float> AdjustmentsScaleX, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsBitmap(ObservableField<Bitmap> AdjustmentsBitmap, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsShowProgress(ObservableBoolean AdjustmentsShowProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsPivotY(ObservableField<Float> AdjustmentsPivotY, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsAlpha(ObservableField<Float> AdjustmentsAlpha, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdjustmentsImageUri(ObservableField<Uri> AdjustmentsImageUri, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The bits are taken and cleared in one locked step. A change that arrives during binding then
    // sets a fresh bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The model is read once, so a setAdjustments call during the bind cannot mix values from two
    // models.
    ImageSaveViewModel adjustments = adjustmentsState;
    int errorImageRes;
    int placeholderColor;
    ObservableBoolean adjustmentsShowError;
    boolean notShowingProgress;
    Bitmap adjustmentsBitmapValue;
    Float adjustmentsTranslationXValue;
    Float adjustmentsPivotXValue;
    Float adjustmentsTranslationYValue;
    Float adjustmentsScaleYValue;
    Float adjustmentsRotationValue;
    Float adjustmentsPivotYValue;
    Float adjustmentsAlphaValue;
    Float adjustmentsScaleXValue;
    int progressVisibility;
    boolean showError;
    Uri adjustmentsImageUriValue;
    CircularProgressDrawable adjustmentsProgressDrawable;
    int contentVisibility;
    // 0xbfff covers every low bit except 0x4000. A change to the filter alone skips all value
    // reads, because the filter is used only when a click happens.
    if ((0xbfffL & dirtyFlags) != 0L) {
      // 0xbbb7 is the image and transform slots plus 0x10 and 0x8000. It leaves out isLoading
      // (0x8), showError (0x40) and showProgress (0x400), which do not affect the image load.
      if ((dirtyFlags & 0xbbb7L) != 0L) {
        ObservableField<Float> adjustmentsTranslationY;
        ObservableField<Float> adjustmentsScaleY;
        ObservableField<Float> adjustmentsPivotX;
        ObservableField<Float> adjustmentsRotation;
        ObservableField<Float> adjustmentsPivotY;
        ObservableField<Float> adjustmentsAlpha;
        ObservableField<Float> adjustmentsTranslationX;
        ObservableField<Bitmap> adjustmentsBitmap;
        ObservableField<Uri> adjustmentsImageUri;
        ObservableField<Float> adjustmentsScaleX;
        if (adjustments != null) {
          adjustmentsTranslationX = adjustments.translationX;
          errorImageRes = adjustments.errorImageRes;
          adjustmentsTranslationY = adjustments.translationY;
          adjustmentsScaleY = adjustments.scaleY;
          adjustmentsPivotX = adjustments.pivotX;
          placeholderColor = adjustments.placeholderColor;
          adjustmentsRotation = adjustments.rotation;
          adjustmentsScaleX = adjustments.scaleX;
          adjustmentsBitmap = adjustments.bitmap;
          adjustmentsProgressDrawable = adjustments.progressDrawable;
          adjustmentsPivotY = adjustments.pivotY;
          adjustmentsAlpha = adjustments.alpha;
          adjustmentsImageUri = adjustments.imageUri;
        } else {
          // With no model, the loader gets null values and zeros for the error resource and the
          // placeholder color.
          adjustmentsScaleX = null;
          adjustmentsImageUri = null;
          adjustmentsBitmap = null;
          adjustmentsTranslationX = null;
          adjustmentsPivotX = null;
          adjustmentsTranslationY = null;
          adjustmentsScaleY = null;
          adjustmentsRotation = null;
          adjustmentsProgressDrawable = null;
          adjustmentsAlpha = null;
          adjustmentsPivotY = null;
          errorImageRes = 0;
          placeholderColor = 0;
        }
        // Each slot is pointed at the model's current observable, so a later set() on it reaches
        // onFieldChange with this id. Passing null clears the slot's earlier listener.
        updateRegistration(0, adjustmentsTranslationX);
        updateRegistration(1, adjustmentsTranslationY);
        updateRegistration(2, adjustmentsScaleY);
        updateRegistration(5, adjustmentsPivotX);
        updateRegistration(7, adjustmentsRotation);
        updateRegistration(8, adjustmentsScaleX);
        updateRegistration(9, adjustmentsBitmap);
        updateRegistration(11, adjustmentsPivotY);
        updateRegistration(12, adjustmentsAlpha);
        updateRegistration(13, adjustmentsImageUri);
        adjustmentsTranslationXValue = adjustmentsTranslationX != null ? adjustmentsTranslationX.get() : null;
        adjustmentsTranslationYValue = adjustmentsTranslationY != null ? adjustmentsTranslationY.get() : null;
        adjustmentsScaleYValue = adjustmentsScaleY != null ? adjustmentsScaleY.get() : null;
        adjustmentsPivotXValue = adjustmentsPivotX != null ? adjustmentsPivotX.get() : null;
        adjustmentsRotationValue = adjustmentsRotation != null ? adjustmentsRotation.get() : null;
        if (adjustmentsScaleX != null) {
          adjustmentsScaleXValue = adjustmentsScaleX.get();
        } else {
          adjustmentsScaleXValue = null;
        }
        adjustmentsBitmapValue = adjustmentsBitmap != null ? adjustmentsBitmap.get() : null;
        adjustmentsPivotYValue = adjustmentsPivotY != null ? adjustmentsPivotY.get() : null;
        adjustmentsAlphaValue = adjustmentsAlpha != null ? adjustmentsAlpha.get() : null;
        if (adjustmentsImageUri != null) {
          adjustmentsImageUriValue = adjustmentsImageUri.get();
        } else {
          adjustmentsImageUriValue = null;
        }
      } else {
        // Only state bits changed here. These nulls are never passed to the loader, because the
        // check before loadFilteredImage uses the same 0xbbb7 mask.
        adjustmentsScaleXValue = null;
        adjustmentsImageUriValue = null;
        adjustmentsBitmapValue = null;
        adjustmentsTranslationXValue = null;
        adjustmentsPivotXValue = null;
        adjustmentsTranslationYValue = null;
        adjustmentsScaleYValue = null;
        adjustmentsRotationValue = null;
        adjustmentsPivotYValue = null;
        adjustmentsProgressDrawable = null;
        adjustmentsAlphaValue = null;
        errorImageRes = 0;
        placeholderColor = 0;
      }
      // 0x8058 is full rebind, showError, model or isLoading, which are the inputs of the
      // error-dependent values.
      if ((dirtyFlags & 0x8058L) != 0L) {
        if (adjustments != null) {
          adjustmentsShowError = adjustments.showError;
        } else {
          adjustmentsShowError = null;
        }
        updateRegistration(6, adjustmentsShowError);
        if (adjustmentsShowError != null) {
          showError = adjustmentsShowError.get();
        } else {
          showError = false;
        }
        // Bits 0x10000 and 0x20000 record showError as false or true. Bits 0x100000 and 0x200000
        // record the same for the wider mask, and 0x200000 later decides whether isLoading is
        // read.
        if ((dirtyFlags & 0x8050L) != 0L) {
          if (showError) {
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
        }
        if ((dirtyFlags & 0x8058L) != 0L) {
          if (showError) {
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
        if ((dirtyFlags & 0x8050L) != 0L) {
          // With showError true, the progress bar becomes VISIBLE (0) and the content INVISIBLE
          // (4). Otherwise the progress bar is GONE (8) and the content VISIBLE, and INVISIBLE
          // keeps the content's layout space.
          progressVisibility = showError ? 0 : 8;
          boolean showContent = !showError;
          if ((dirtyFlags & 0x408050L) != 0L) {
            if (showContent) {
              dirtyFlags |= 0x8000000L;
            } else {
              dirtyFlags |= 0x4000000L;
            }
          }
          if (showContent) {
            contentVisibility = 0;
          } else {
            contentVisibility = 4;
          }
        } else {
          // Only isLoading changed, so these zeros are never written, because the visibility block
          // uses the 0x8050 mask.
          progressVisibility = 0;
          contentVisibility = 0;
        }
      } else {
        showError = false;
        adjustmentsShowError = null;
        progressVisibility = 0;
        contentVisibility = 0;
      }
      // 0x8450 adds showProgress (0x400) to the full, model and showError bits.
      long showProgressFlags = dirtyFlags & 0x8450L;
      if (showProgressFlags != 0L) {
        ObservableBoolean adjustmentsShowProgress;
        if (adjustments != null) {
          adjustmentsShowProgress = adjustments.showProgress;
        } else {
          adjustmentsShowProgress = null;
        }
        updateRegistration(10, adjustmentsShowProgress);
        notShowingProgress = !(adjustmentsShowProgress != null ? adjustmentsShowProgress.get() : false);
        if (showProgressFlags != 0L) {
          if (notShowingProgress) {
            // 0x800000 marks progress hidden and 0x400000 marks progress shown.
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          }
        }
      } else {
        notShowingProgress = false;
      }
    } else {
      showError = false;
      notShowingProgress = false;
      progressVisibility = 0;
      adjustmentsShowError = null;
      errorImageRes = 0;
      placeholderColor = 0;
      adjustmentsImageUriValue = null;
      contentVisibility = 0;
      adjustmentsProgressDrawable = null;
      adjustmentsBitmapValue = null;
      adjustmentsTranslationXValue = null;
      adjustmentsTranslationYValue = null;
      adjustmentsScaleXValue = null;
      adjustmentsScaleYValue = null;
      adjustmentsAlphaValue = null;
      adjustmentsRotationValue = null;
      adjustmentsPivotXValue = null;
      adjustmentsPivotYValue = null;
    }
    // When progress is shown, cancel visibility depends on contentVisibility, which the block
    // above computes only for 0x8050. So showError is read again here. Example: only 0x400 dirty,
    // showProgress true and showError false gives 0x400000, showContent true and contentVisibility
    // 0.
    if ((dirtyFlags & 0x400000L) != 0L) {
      if (adjustments != null) {
        adjustmentsShowError = adjustments.showError;
      }
      updateRegistration(6, adjustmentsShowError);
      if (adjustmentsShowError != null) {
        showError = adjustmentsShowError.get();
      }
      if ((dirtyFlags & 0x8050L) != 0L) {
        if (showError) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
      if ((dirtyFlags & 0x8058L) != 0L) {
        if (showError) {
          dirtyFlags |= 0x200000L;
        } else {
          dirtyFlags |= 0x100000L;
        }
      }
      boolean showContent = !showError;
      if ((dirtyFlags & 0x408050L) != 0L) {
        dirtyFlags |= !showContent ? 0x4000000L : 0x8000000L;
      }
      if (showContent) {
        contentVisibility = 0;
      } else {
        contentVisibility = 4;
      }
    }
    // If progress-related bits are dirty, cancel is GONE (8) while progress is hidden and
    // otherwise follows contentVisibility. Example: progress shown with an error gives 4.
    int cancelVisibility = (dirtyFlags & 0x8450L) != 0L ? notShowingProgress ? 8 : contentVisibility : 0;
    ObservableBoolean adjustmentsIsLoading;
    boolean isLoading;
    // 0x200000 is set only when showError was true, so isLoading is read here only in the error
    // case.
    if ((0x200000L & dirtyFlags) != 0L) {
      if (adjustments != null) {
        adjustmentsIsLoading = adjustments.isLoading;
      } else {
        adjustmentsIsLoading = null;
      }
      updateRegistration(3, adjustmentsIsLoading);
      if (adjustmentsIsLoading != null) {
        isLoading = adjustmentsIsLoading.get();
      } else {
        isLoading = false;
      }
      if ((dirtyFlags & 0x1000000L) != 0L) {
        if (isLoading) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
    } else {
      adjustmentsIsLoading = null;
      isLoading = false;
    }
    // loadingWithError is true only when both showError and isLoading are true. The branch is
    // recorded as 0x2000000 when true and 0x1000000 when false.
    long titleFlags = dirtyFlags & 0x8058L;
    boolean loadingWithError;
    if (titleFlags != 0L) {
      if (showError) {
        loadingWithError = isLoading;
      } else {
        loadingWithError = false;
      }
      if (titleFlags != 0L) {
        if (loadingWithError) {
          dirtyFlags |= 0x2000000L;
        } else {
          dirtyFlags |= 0x1000000L;
        }
      }
    } else {
      loadingWithError = false;
    }
    // On the not-both branch, isLoading is read again, because it was skipped above when there was
    // no error. Loading gives VISIBLE (0) and not loading gives GONE (8).
    long loadingFlags = dirtyFlags & 0x1000000L;
    int titleVisibility;
    if (loadingFlags != 0L) {
      if (adjustments != null) {
        adjustmentsIsLoading = adjustments.isLoading;
      }
      updateRegistration(3, adjustmentsIsLoading);
      if (adjustmentsIsLoading != null) {
        isLoading = adjustmentsIsLoading.get();
      }
      if (loadingFlags != 0L) {
        if (isLoading) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
      if (!isLoading) {
        titleVisibility = 8;
      } else {
        titleVisibility = 0;
      }
    } else {
      titleVisibility = 0;
    }
    // Error plus loading overrides the title to INVISIBLE (4). Example: showError false and
    // isLoading true leaves loadingWithError false, so the title is VISIBLE.
    long titleVisibilityFlags = dirtyFlags & 0x8058L;
    if (titleVisibilityFlags != 0L) {
      if (loadingWithError) {
        titleVisibility = 4;
      }
    } else {
      titleVisibility = 0;
    }
    if (titleVisibilityFlags != 0L) {
      this.titleText.setVisibility(titleVisibility);
    }
    // Runs only on a full rebind, which means the constructor's invalidateAll or a later call to
    // it. Listeners and the sheet state are therefore applied once per invalidation.
    if ((0x8000L & dirtyFlags) != 0L) {
      this.subtitleText.setOnClickListener(mCallback1);
      this.confirmButton.setOnClickListener(mCallback3);
      this.cancelButton.setOnClickListener(mCallback2);
      // Looks up the bottom sheet behavior of the parent view and applies state 3 to it.
      View view = rootLayout;
      ViewParent parent = view.getParent();
      View parentView;
      if (parent instanceof View) {
        parentView = (View) parent;
      } else {
        parentView = null;
      }
      ViewGroup.LayoutParams layoutParams;
      // Each step yields null when the parent is not a View or its params are not
      // CoordinatorLayout params. Outside a coordinator with a bottom sheet behavior, nothing is
      // changed.
      if (parentView != null) {
        layoutParams = parentView.getLayoutParams();
      } else {
        layoutParams = null;
      }
      CoordinatorLayout.LayoutParams coordinatorParams;
      if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
        coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParams;
      } else {
        coordinatorParams = null;
      }
      CoordinatorLayout.Behavior behavior;
      if (coordinatorParams != null) {
        behavior = coordinatorParams.getBehavior();
      } else {
        behavior = null;
      }
      if (behavior instanceof BottomSheetBehavior) {
        ((BottomSheetBehavior) behavior).setState(3);
      }
    }
    // Progress and content visibility are written together because both come from the same
    // showError value.
    if ((dirtyFlags & 0x8050L) != 0L) {
      this.subtitleText.setVisibility(contentVisibility);
      this.photoImage.setVisibility(contentVisibility);
      this.confirmButton.setVisibility(contentVisibility);
      this.iconView.setVisibility(contentVisibility);
      this.progressBar.setVisibility(progressVisibility);
    }
    if ((0xbbb7L & dirtyFlags) != 0L) {
      // Called only under the same 0xbbb7 mask that filled these values, so it never receives the
      // placeholder nulls from the skipped branches.
      PhotoFilterLoaderKt.loadFilteredImage(this.photoImage, adjustmentsImageUriValue, null,
          adjustmentsProgressDrawable, errorImageRes, placeholderColor, null, Boolean.TRUE, 30,
          adjustmentsBitmapValue, adjustmentsTranslationXValue, adjustmentsTranslationYValue,
          adjustmentsScaleXValue, adjustmentsScaleYValue, adjustmentsAlphaValue, adjustmentsRotationValue,
          adjustmentsPivotXValue, adjustmentsPivotYValue, null, null, null);
    }
    if ((dirtyFlags & 0x8450L) != 0L) {
      // cancelVisibility was derived under the same 0x8450 mask, so the value written here is
      // always a computed one.
      this.cancelButton.setVisibility(cancelVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any pending bit counts, including a change to the filter alone, even though that change
      // updates no view.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The flags are assigned rather than combined with OR. 0x8000 is in every mask, so it stands
      // in for all earlier bits.
      mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // 1 subtitle, 2 cancel, 3 confirm: the handler's three actions in that order.
    DialogState filter = filterState;
    // Clicks before a filter is set, or after it is set to null, are ignored.
    if (filter == null) {
      return;
    }
    // mCallback1 sits on the subtitle, mCallback2 on cancel and mCallback3 on confirm, as attached
    // in executeBindings.
    switch (sourceId) {
      case 1:
        filter.getPrimaryAction().invoke();
        break;
      case 2:
        filter.getSecondaryAction().invoke();
        break;
      case 3:
        filter.getOkayAction().invoke();
        break;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable is accepted through the generic path, so setFilter and setAdjustments are the
    // only ways to bind values.
    return false;
  }

  @Override
  public final void setFilter(DialogState Filter) {
    this.filterState = Filter;
    synchronized(this) {
      // 0x4000 is outside executeBindings' 0xbfff mask, so no view changes. The new filter takes
      // effect on the next click.
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final void setAdjustments(ImageSaveViewModel Adjustments) {
    // Registering the model in slot 4 routes its whole-object notifications to onFieldChange. It
    // also replaces the registration for the previous model.
    updateRegistration(4, Adjustments);
    this.adjustmentsState = Adjustments;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

}
