/*
 * Declares the binding contract for the fragment_post layout. It keeps references to seventeen
 * views and a nested compact-screen binding. It also holds eleven variables (view models,
 * adapters, helpers and listeners) that concrete subclasses store through the abstract setters and
 * apply when binding. Only the date-change listener has a public getter, and inflate builds a root
 * that is not attached to any parent.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import app.binding.smallpicker.ScreenCompactBinding;
import app.carousel.CarouselAdapter;
import app.category.viewmodel.DialogState;
import app.picker3.PickerViewModel;
import postform.PostForm;
import scroll.ScrollController;
import picker.PickerAdapter;

public abstract class OnboardingFragmentBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final FrameLayout frameLayout1;

  public final AppCompatTextView textView4;

  public final SingleDateAndTimePicker datePicker;

  /**
   * A nested binding object rather than a view; its own views are reached through it, not through
   * this class.
   */
  public final ScreenCompactBinding screenCompact;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView5;

  public final View view1;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final View view2;

  public final AppCompatTextView textView9;

  public final SwitchCompat switchCompat;

  /**
   * Each variable field starts null until its matching setter runs in a subclass.
   */
  public PostForm viewModel;

  public DialogState itemViewModel;

  public PickerViewModel listItemModel;

  public ScrollController photoModel;

  public SingleDateAndTimePicker.OnDateChangedListener valueChangeListener;

  public CarouselAdapter adapterItems;

  public PickerAdapter filterItems;

  public ItemTouchHelper layoutManager;

  public SnapHelper itemDecoration;

  public CompoundButton.OnCheckedChangeListener checkedChangeListener;

  public  androidx.recyclerview.widget.RecyclerView.OnScrollListener itemTouchCallback;

  /**
   * Subclasses pass view references already found in the inflated root, in the same order as the
   * fields.
   */
  public OnboardingFragmentBinding(Object _bindingComponent, View _root, FrameLayout frameLayout,
      AppCompatImageView imageView, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, FrameLayout frameLayout1, AppCompatTextView textView4,
      SingleDateAndTimePicker datePicker, ScreenCompactBinding screenCompact,
      RecyclerView recyclerView, AppCompatTextView textView5, View view1, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8, View view2,
      AppCompatTextView textView9, SwitchCompat switchCompat) {
    // The third argument is the number of observable-field slots the base binding tracks for this
    // layout.
    super(_bindingComponent, _root, 22);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.frameLayout1 = frameLayout1;
    this.textView4 = textView4;
    this.datePicker = datePicker;
    this.screenCompact = screenCompact;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.view1 = view1;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view2 = view2;
    this.textView9 = textView9;
    this.switchCompat = switchCompat;
  }

  public abstract void setViewModel(PostForm viewModel);

  public abstract void setItemViewModel(DialogState itemViewModel);

  public abstract void setListItemModel(PickerViewModel listItemModel);

  public abstract void setPhotoModel(ScrollController photoModel);

  /**
   * The setter name differs from the field it fills, valueChangeListener, which getValueListener
   * returns.
   */
  public abstract void setValueListener(SingleDateAndTimePicker.OnDateChangedListener valueChangeListener);

  public abstract void setAdapterItems(CarouselAdapter adapterItems);

  public abstract void setFilterItems(PickerAdapter filterItems);

  public abstract void setLayoutManager(ItemTouchHelper layoutManager);

  public abstract void setItemDecoration(SnapHelper itemDecoration);

  public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

  public abstract void setItemTouchCallback(androidx.recyclerview.widget.RecyclerView.OnScrollListener itemTouchCallback);

  /**
   * Returns whatever was last stored, possibly null; reading it triggers no rebind.
   */
  public SingleDateAndTimePicker.OnDateChangedListener getValueListener() {
    return valueChangeListener;
  }

  /**
   * A null parent with attachToParent false yields a detached root, so the caller must add it to a
   * hierarchy; no binding component is supplied.
   */
  public static OnboardingFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_post, null, false, null);
  }
}
