/*
 * Declares the binding for the item_carousel_post layout. It holds the filter preview view and
 * five variables (carousel item, start and end values, scroll controller and placeholder) that a
 * concrete subclass stores through its setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import scroll.ScrollController;
import io.selvimex.android.photofilters.views.PhotoFiltersImageView;
import post.carousel.PostCarouselItem;

public abstract class PhotoFilterBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final PhotoFiltersImageView photoFiltersView;

  public PostCarouselItem filterModel;

  /**
   * Boxed so null can be stored and handed to image loading as is.
   */
  public Integer startValue;

  public Integer endValue;

  public ScrollController photoModel;

  public Drawable placeholder;

  public PhotoFilterBinding(Object _bindingComponent, View _root,
      PhotoFiltersImageView photoFiltersView) {
    super(_bindingComponent, _root, 0);
    this.photoFiltersView = photoFiltersView;
  }

  public abstract void setFilterModel(PostCarouselItem filterModel);

  public abstract void setStartValue(Integer startValue);

  public abstract void setEndValue(Integer endValue);

  public abstract void setPhotoModel(ScrollController photoModel);

  public abstract void setPlaceholder(Drawable placeholder);

  /**
   * Inflates item_carousel_post without a binding component, attaching only if attachToParent is
   * true.
   */
  public static PhotoFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_carousel_post, parent, attachToParent, null);
  }
}
