/*
 * Abstract data binding for the category list screen. It holds the list model, a ScrollController
 * stored as item, the list adapter, and nine views: five icon images, a container, a RecyclerView,
 * and a download icon and text. The implementing class supplies the setters for the three
 * variables.
 */
package app.category.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.adapter.CategoryListAdapter;
import app.category.model.CategoryListModel;
import app.controller.ScrollController;

public abstract class CategoryListBinding extends ViewDataBinding {
  public CategoryListModel listModel;

  /**
   * Holds the ScrollController under the name item, and setItem takes the same type.
   */
  public ScrollController item;

  public CategoryListAdapter adapter;

  public final AppCompatImageView firstIconImage;

  public final FrameLayout container;

  public final AppCompatImageView secondIconImage;

  public final AppCompatImageView thirdIconImage;

  public final AppCompatImageView fourthIconImage;

  public final AppCompatImageView fifthIconImage;

  /**
   * Holds the screen's RecyclerView.
   */
  public final RecyclerView playBtn;

  public final AppCompatImageView downloadIcon;

  public final AppCompatTextView downloadText;

  public CategoryListBinding(Object localFieldId, View root,
      AppCompatImageView firstIconImage, FrameLayout container,
      AppCompatImageView secondIconImage, AppCompatImageView thirdIconImage,
      AppCompatImageView fourthIconImage, AppCompatImageView fifthIconImage,
      RecyclerView playBtn, AppCompatImageView downloadIcon,
      AppCompatTextView downloadText) {
    // Reserves 11 observable local-field slots for the implementing class to register values in.
    super(localFieldId, root, 11);
    this.firstIconImage = firstIconImage;
    this.container = container;
    this.secondIconImage = secondIconImage;
    this.thirdIconImage = thirdIconImage;
    this.fourthIconImage = fourthIconImage;
    this.fifthIconImage = fifthIconImage;
    this.playBtn = playBtn;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
  }

  public abstract void setAdapter(CategoryListAdapter adapter);

  public abstract void setListModel(CategoryListModel offer);

  public abstract void setItem(ScrollController offer);
}
