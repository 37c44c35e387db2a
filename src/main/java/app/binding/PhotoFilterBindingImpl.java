/*
 * Binds a carousel post tile. Each of the five setters records its variable and sets a dirty bit.
 * executeBindings later copies and clears those bits, reloads the filtered image, shows or hides
 * three badge views and a position label, and installs the click listener. Visibility comes from
 * booleans on the PostCarouselItem, mapped to VISIBLE (0) or GONE (8). A tap on the root layout
 * runs the scroll controller's idle action.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scroll.ScrollController;
import app.common.click.CommonClickListener;
import app.post.PelraTecAdjustments;
import photofilters.PhotoFilterLoaderKt;
import io.selvimex.android.photofilters.views.PhotoFiltersImageView;
import io.selvimex.inpreview.R;
import post.carousel.PostCarouselItem;

public final class PhotoFilterBindingImpl extends PhotoFilterBinding implements CommonClickListener.ClickHandler {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView photoView1;

  public final AppCompatImageView photoView2;

  public final AppCompatImageView photoView3;

  public final AppCompatTextView titleText;

  public final CommonClickListener clickCallback;

  /**
   * Bits are 0x1 filterModel, 0x2 photoModel, 0x4 startValue, 0x8 endValue, 0x10 placeholder and
   * 0x20 full invalidation. Higher bits are set only on the local copy in executeBindings, to
   * record which branch each condition took.
   */
  public long dirtyFlags;

  public PhotoFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private PhotoFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 1 of the mapped views is the filter preview, passed up so the base class holds it;
    // index 0 is the root layout, and 2 to 5 are the badges and label.
    super(bindingComponent, root, ((PhotoFiltersImageView) bindings[1])
        );
    // The -1 is overwritten at once by invalidateAll, which leaves only bit 0x20 set.
    this.dirtyFlags = -1;
    this.photoFiltersView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.photoView1 = (AppCompatImageView) bindings[2];
    this.photoView1.setTag(null);
    this.photoView2 = (AppCompatImageView) bindings[3];
    this.photoView2.setTag(null);
    this.photoView3 = (AppCompatImageView) bindings[4];
    this.photoView3.setTag(null);
    this.titleText = (AppCompatTextView) bindings[5];
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
      // Bit 0x20 alone forces every branch in executeBindings, because each top-level mask tested
      // there includes it.
      dirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public final void setFilterModel(PostCarouselItem filterModel) {
    this.filterModel = filterModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void setStartValue(Integer startValue) {
    this.startValue = startValue;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setEndValue(Integer endValue) {
    this.endValue = endValue;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void setPhotoModel(ScrollController photoModel) {
    this.photoModel = photoModel;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    // A photoModel change binds nothing, since the controller is read only when the tile is
    // tapped.
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final void setPlaceholder(Drawable placeholder) {
    // The placeholder has its own bit 0x10, which only the image-reload mask 0x3d tests.
    this.placeholder = placeholder;
    synchronized(this) {
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnItemClick(int viewId, View bindingView) {
    // photoModel
    ScrollController photoModel = this.photoModel;
    // photoModel != null
    boolean photoModelJavaLangObjectNull = false;



    // With no controller set, a tap is ignored.
    photoModelJavaLangObjectNull = (photoModel) != (null);
    if (photoModelJavaLangObjectNull) {


      photoModel.getIdleAction().invoke();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Locals take one read of each variable, so a single pass uses consistent values even if
    // setters run meanwhile.
    PostCarouselItem filterModel = this.filterModel;
    Integer startValue = this.startValue;
    Integer endValue = this.endValue;
    Drawable placeholder = this.placeholder;
    // Integer.toString(filterModel.position)
    String filterModelPositionJavaLangIntegerToString = null;
    PelraTecAdjustments filterModelAdjustments = null;
    Uri filterModelUri = null;
    Bitmap filterModelAdjustmentsLutBitmap = null;
    Float filterModelAdjustmentsLutIntensity = null;
    Float filterModelAdjustmentsClarity = null;
    Float filterModelAdjustmentsContrast = null;
    Float filterModelAdjustmentsExposure = null;
    Float filterModelAdjustmentsSaturation = null;
    Float filterModelAdjustmentsShadows = null;
    Float filterModelAdjustmentsTemperature = null;
    Float filterModelAdjustmentsVibrance = null;
    // !filterModel.carouselBadgeVisible
    boolean filterModelCarouselBadgeHidden = false;
    // filterModel.selectedItemBadgeVisible ? 0 : 8, shown only without the carousel badge
    int filterModelSelectedItemBadgeVisibleLargeInt08 = 0;
    // filterModel.carouselBadgeVisible ? 0 : 8
    int filterModelCarouselBadgeVisibleLargeInt08 = 0;
    // filterModel.videoBadgeVisible ? 0 : 8
    int filterModelVideoBadgeVisibleLargeInt08 = 0;
    // filterModel.debugNumberVisible ? 0 : 8
    int filterModelDebugNumberVisibleLargeInt08 = 0;

    // 0x3d covers every bit except photoModel, so the image reloads after any change to the item,
    // start, end or placeholder, or after a full invalidation.
    if ((dirtyFlags & 0x3dL) != 0) {
        // Badge and label values depend only on the item, so mask 0x21 limits this work to item
        // changes and full invalidations.
        if ((dirtyFlags & 0x21L) != 0) {
            int filterModelPosition = 0;
            boolean filterModelDebugNumberVisible = false;
            boolean filterModelVideoBadgeVisible = false;
            boolean filterModelCarouselBadgeVisible = false;
            // A null item leaves every flag false and the position 0, so the badges and label end
            // up GONE and the label text is "0".
            if (filterModel != null) {
                // read filterModel.position
                filterModelPosition = filterModel.position;
                // read filterModel.debugNumberVisible
                filterModelDebugNumberVisible = filterModel.debugNumberVisible;
                // read filterModel.videoBadgeVisible
                filterModelVideoBadgeVisible = filterModel.videoBadgeVisible;
                // read filterModel.carouselBadgeVisible
                filterModelCarouselBadgeVisible = filterModel.carouselBadgeVisible;
            }
            if (filterModelDebugNumberVisible) {
                    dirtyFlags |= 0x2000L;
            } else {
                    dirtyFlags |= 0x1000L;
            }
            if (filterModelVideoBadgeVisible) {
                    dirtyFlags |= 0x80L;
            } else {
                    dirtyFlags |= 0x40L;
            }
            if (filterModelCarouselBadgeVisible) {
                    dirtyFlags |= 0x800L;
            } else {
                    dirtyFlags |= 0x400L;
            }

            // For example, position 3 becomes the label text "3".
            filterModelPositionJavaLangIntegerToString = Integer.toString(filterModelPosition);
            filterModelDebugNumberVisibleLargeInt08 = ((filterModelDebugNumberVisible) ? (0) : (8));
            filterModelVideoBadgeVisibleLargeInt08 = ((filterModelVideoBadgeVisible) ? (0) : (8));
            filterModelCarouselBadgeVisibleLargeInt08 = ((filterModelCarouselBadgeVisible) ? (0) : (8));
            filterModelCarouselBadgeHidden = !filterModelCarouselBadgeVisible;

            // Bit 0x200 marks a hidden carousel badge and gates the selected-item read below.
            if (filterModelCarouselBadgeHidden) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }
        }

        // Adjustments are fetched again for any change that affects the image; when the item or
        // its adjustments are null, every adjustment reaches the loader as null.
        if (filterModel != null) {
            // read filterModel.adjustments
            filterModelAdjustments = filterModel.adjustments;
            // read filterModel.uri
            filterModelUri = filterModel.uri;
        }
        if (filterModelAdjustments != null) {
            filterModelAdjustmentsLutIntensity = filterModelAdjustments.lutIntensity;
            filterModelAdjustmentsLutBitmap = filterModelAdjustments.lutBitmap;
            filterModelAdjustmentsSaturation = filterModelAdjustments.saturation;
            filterModelAdjustmentsVibrance = filterModelAdjustments.vibrance;
            filterModelAdjustmentsShadows = filterModelAdjustments.shadows;
            filterModelAdjustmentsTemperature = filterModelAdjustments.temperature;
            filterModelAdjustmentsClarity = filterModelAdjustments.clarity;
            filterModelAdjustmentsExposure = filterModelAdjustments.exposure;
            filterModelAdjustmentsContrast = filterModelAdjustments.contrast;
        }
    }

    // filterModel.selectedItemBadgeVisible, read only while the carousel badge is hidden
    boolean filterModelSelectedItemBadgeVisible = false;
    // Trace: with carouselBadgeVisible true, 0x100 is set instead of 0x200, so
    // selectedItemBadgeVisible is never read and photoView1 stays GONE. With it false and
    // selectedItemBadgeVisible true, photoView1 becomes VISIBLE.
    if ((dirtyFlags & 0x200L) != 0 && filterModel != null) {
        filterModelSelectedItemBadgeVisible = filterModel.selectedItemBadgeVisible;
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // Clears the value while the carousel badge is shown, so the selected-item and carousel
        // badges are never visible in the same pass.
        if (!filterModelCarouselBadgeHidden) {
            filterModelSelectedItemBadgeVisible = false;
        }
        if (filterModelSelectedItemBadgeVisible) {
                dirtyFlags |= 0x8000L;
        } else {
                dirtyFlags |= 0x4000L;
        }
        filterModelSelectedItemBadgeVisibleLargeInt08 = ((filterModelSelectedItemBadgeVisible) ? (0) : (8));
    }

    if ((dirtyFlags & 0x3dL) != 0) {

        // Passes the item's URI and every adjustment value along with the placeholder and the
        // start and end values; the other arguments are fixed.
        PhotoFilterLoaderKt.loadFilteredImage(this.photoFiltersView, filterModelUri, null, placeholder, startValue, endValue, true, null, 30, filterModelAdjustmentsLutBitmap, filterModelAdjustmentsLutIntensity, filterModelAdjustmentsClarity, filterModelAdjustmentsContrast, filterModelAdjustmentsExposure, filterModelAdjustmentsSaturation, filterModelAdjustmentsShadows, filterModelAdjustmentsTemperature, filterModelAdjustmentsVibrance, null, null, null);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The listener is set only on a full invalidation, since the same forwarder serves every
        // later tap.
        this.rootLayout.setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // These views update only when the item changed or on a full invalidation, so a new
        // placeholder alone leaves the badges as they are.
        this.photoView1.setVisibility(filterModelSelectedItemBadgeVisibleLargeInt08);
        this.photoView2.setVisibility(filterModelCarouselBadgeVisibleLargeInt08);
        this.photoView3.setVisibility(filterModelVideoBadgeVisibleLargeInt08);
        this.titleText.setText(filterModelPositionJavaLangIntegerToString);
        this.titleText.setVisibility(filterModelDebugNumberVisibleLargeInt08);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
