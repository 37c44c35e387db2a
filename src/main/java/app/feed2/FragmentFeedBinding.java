/*
 * Binds the feed screen's views and three included sub-layouts (picker container, filters
 * container, navigation toolbar) to a FeedViewState and the adapters, listeners and helpers pushed
 * in through setters. Each setter stores its value, sets a bit in mDirtyFlags under the object
 * lock and asks for a rebind. onFieldChange sets the matching bit when a registered observable
 * changes. executeBindings takes and clears the bits, reads only the observables whose bits are
 * set and writes only the views and child setters those bits gate. It then runs the children's
 * pending bindings. Clicks on the four action views come back through onItemClick and go to the
 * FeedClickHandler.
 */
package app.feed2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;
import androidx.databinding.s_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners2.ItemClickListener;
import app.listeners2.RefreshListener;
import app.category.databinding.CategoryListBinding;
import feedclick.FeedClickHandler;
import feed.FeedAdapter;
import feedstate.FeedViewState;
import app.filters.ui.FilterAdapter;
import app.filters.ui.PackAdapter;
import app.decor.FilterListSpacingDecoration;
import app.decor.FilterPackSpacingDecoration;
import app.databinding.FilterEditorBinding;
import filtersheet.FilterSheetModel;
import ui.viewstate.ViewStateHolder;
import io.selvimex.inpreview.R;
import app.picker.NumberPickerAdapter;
import picker.PickerAdapter;
import app.binding.smallpicker.ScreenListBinding;
import app.picker3.PickerViewModel;
import recycler.RecyclerViewBindings;
import scroll.ScrollController;
import app.slider.SliderListener;
import app.navigation.NavigationToolbarAdapter;
import app.events2.ViewBindingAdapters;

/**
 * Is also the ItemClickCallback for its four ItemClickListener instances, which tell apart the
 * views by the int source id each was built with.
 */
public final class FragmentFeedBinding extends PhotoListBinding implements ItemClickListener.ItemClickCallback, RefreshListener.Refreshable {
  /**
   * Holds 18 binding slots; setIncludes below gives slots 13 to 15 to included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
  /**
   * Maps two view ids to binding slots 16 and 17; those views are looked up but kept in no field
   * here.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Holds one dirty bit per bindable input. Bits 0 to 16 match the observable local field ids in
   * onFieldChange, bit n being 1L << n. Higher bits belong to setters, and bit 43 stands for
   * everything. Starts as -1L (all bits) until the constructor's invalidateAll replaces it with
   * bit 43 alone.
   */
  public long mDirtyFlags = -1L;
  /**
   * Is only ever cleared here (by invalidateAll and executeBindings), yet hasPendingBindings still
   * checks it.
   */
  public long mDirtyFlags2 = -1L;
  /**
   * Toolbar binding from slot 15, which executeBindings feeds navigationToolbarAdapter, viewState
   * and clickHandler.
   */
  public final CategoryListBinding mLayoutNavigationToolbar;
  public final View mFeedEmptyView;
  public final AppCompatImageView mNavigationButton;
  /**
   * Click listeners with source ids 1 to 4, attached in executeBindings to the first, second and
   * third action buttons and the navigation button; ids 1 and 2 lead to the same primary action.
   */
  public final ItemClickListener mCallback2;
  public final RefreshListener mRefreshCallback;
  public final ItemClickListener mCallback1;
  public final ItemClickListener mCallback4;
  public final ItemClickListener mCallback3;

  static {
    // Slot 0 (the root ConstraintLayout) includes the navigation toolbar layout into binding slot
    // 15.
    sIncludes.setIncludes(0, new String[] {"layout_navigation_toolbar"}, new int[] {15},
        new int[] {R.layout.layout_navigation_toolbar});
    // Slot 1 (the CoordinatorLayout) includes the picker container at slot 13 and the filters
    // container at slot 14; the superclass constructor casts slot 13 to ScreenListBinding and slot
    // 14 to FilterEditorBinding.
    sIncludes.setIncludes(1, new String[] {"layout_picker_container", "layout_filters_container"}, new int[] {13, 14},
        new int[] {R.layout.layout_picker_container, R.layout.layout_filters_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_feed_saving_tv, 16);
    sViewsWithIds.put(R.id.fragment_feed_toasts_barrier, 17);
  }

  public FragmentFeedBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree from root and fills an 18-entry array by the slot layout
    // in sIncludes and sViewsWithIds. The private constructor then casts each entry by slot
    // number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters: each index must match the view type the layout puts at that slot, or the
    // cast fails with ClassCastException.
    super(bindingComponent, root,
        (AppCompatTextView) bindings[4],
        (ConstraintLayout) bindings[7],
        (FilterEditorBinding) bindings[14],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[5],
        (ScreenListBinding) bindings[13],
        (AppCompatTextView) bindings[3],
        (RecyclerView) bindings[10],
        (AppCompatTextView) bindings[6],
        (SwipeRefreshLayout) bindings[9],
        (View) bindings[12]);
    // Clearing the tags on bound views leaves those tags free once the binding has taken over the
    // views.
    thirdActionButton.setTag(null);
    bottomContainer.setTag(null);
    // Registering each included binding as contained lets the data binding runtime treat it as
    // part of this binding.
    setContainedBinding(mLayoutFiltersContainer);
    firstActionButton.setTag(null);
    firstMessageText.setTag(null);
    setContainedBinding(mLayoutPickerContainer);
    secondActionButton.setTag(null);
    recyclerView.setTag(null);
    secondMessageText.setTag(null);
    refreshLayout.setTag(null);
    divider.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    mLayoutNavigationToolbar = (CategoryListBinding) bindings[15];
    setContainedBinding(mLayoutNavigationToolbar);
    ((CoordinatorLayout) bindings[1]).setTag(null);
    mFeedEmptyView = (View) bindings[11];
    mFeedEmptyView.setTag(null);
    mNavigationButton = (AppCompatImageView) bindings[8];
    mNavigationButton.setTag(null);
    // Tagging the root with this binding lets later lookups from the root view return this
    // instance.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    // Listeners are assigned before invalidateAll, so the first executeBindings, which wires them
    // when bit 43 is set, never sees them unset.
    mRefreshCallback = new RefreshListener(this);
    mCallback1 = new ItemClickListener(this, 1);
    mCallback4 = new ItemClickListener(this, 4);
    mCallback3 = new ItemClickListener(this, 3);
    // Sets bit 43 and schedules the first full bind; every mask in executeBindings includes bit
    // 43, so every view and child setter is written once.
    invalidateAll();
  }

  /**
   * Stores the second picker list component, marks bit 31 (0x80000000), announces bindable id 61
   * to observers and schedules a rebind; executeBindings passes it to the picker container when
   * bit 31 or 43 is set.
   */
  @Override
  public final void setPickerSecondListComponent(RecyclerView.s_2 pickerSecondListComponent) {
    this.pickerSecondListComponent = pickerSecondListComponent;
    // Setters change the flags under the same lock that executeBindings holds while it takes and
    // clears them, so no bit set by a setter is lost between the take and the clear.
    synchronized (this) {
      mDirtyFlags |= 0x80000000L;
    }
    // Runs after the lock is released, so observers are called without this object locked.
    notifyPropertyChanged(61);
    requestRebind();
  }

  /**
   * Stores the picker list helper under bit 20 (0x100000) and bindable id 62; executeBindings
   * hands it to the picker container.
   */
  @Override
  public final void setPickerListHelper(e0_2 pickerListHelper) {
    this.pickerListHelper = pickerListHelper;
    synchronized (this) {
      mDirtyFlags |= 0x100000L;
    }
    notifyPropertyChanged(62);
    requestRebind();
  }

  /**
   * Stores the toolbar adapter under bit 22 (0x400000) and bindable id 67; executeBindings hands
   * it to the included toolbar binding.
   */
  @Override
  public final void setNavigationToolbarAdapter(NavigationToolbarAdapter navigationToolbarAdapter) {
    this.navigationToolbarAdapter = navigationToolbarAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x400000L;
    }
    notifyPropertyChanged(67);
    requestRebind();
  }

  /**
   * Reports true if this binding has any dirty bit or any of the three included bindings has work
   * left.
   */
  @Override
  public final boolean hasPendingBindings() {
    // The local flags are checked first under the lock; the children are then asked one by one,
    // stopping at the first that reports pending work.
    synchronized (this) {
      if (mDirtyFlags != 0L || mDirtyFlags2 != 0L) {
        return true;
      }
    }
    if (mLayoutPickerContainer.hasPendingBindings()) {
      return true;
    }
    if (mLayoutFiltersContainer.hasPendingBindings()) {
      return true;
    }
    if (mLayoutNavigationToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8796093022208L;
      mDirtyFlags2 = 0L;
    }
    // Children are invalidated too, since their own flags would not otherwise force a full rewrite
    // of their views.
    mLayoutPickerContainer.invalidateAll();
    mLayoutFiltersContainer.invalidateAll();
    mLayoutNavigationToolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Called when a registered observable reports a change. It sets dirty bit 1L << localFieldId
   * when the property id is 0 and returns true. Any other property id, or a local id above 16,
   * returns false, which tells the caller that no rebind is needed. For example, the items list at
   * local id 13 changing sets 0x2000, which executeBindings treats as a reason to push new items
   * into the recycler view.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = true;
    switch (localFieldId) {
      case 0:
        {
          // The casts only check that each local id is used with the observable type it was
          // registered with; the value itself is not read here.
          ObservableInt observable = (ObservableInt) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 1L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 1:
        {
          ObservableFloat observable = (ObservableFloat) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 2L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 2:
        {
          FeedViewState observable = (FeedViewState) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 4L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 3:
        {
          ViewStateHolder observable = (ViewStateHolder) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 8L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 4:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x10L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 5:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x20L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 6:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x40L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 7:
        {
          PickerViewModel observable = (PickerViewModel) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x80L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 8:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x100L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 9:
        {
          ScreenListBinding observable = (ScreenListBinding) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x200L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 10:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x400L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 11:
        {
          FilterEditorBinding observable = (FilterEditorBinding) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x800L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 12:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x1000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 13:
        {
          s_2 observable = (s_2) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x2000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 14:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x4000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 15:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x8000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 16:
        {
          ObservableBoolean observable = (ObservableBoolean) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x10000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      default:
        return false;
    }
  }

  /**
   * Sends the same lifecycle owner to all three included bindings so any lifecycle-aware data in
   * them follows this fragment's lifecycle.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mLayoutPickerContainer.setLifecycleOwner(lifecycleOwner);
    mLayoutFiltersContainer.setLifecycleOwner(lifecycleOwner);
    mLayoutNavigationToolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Sends each click to the FeedClickHandler, if one is set, with the action its getter returns
   * and a long argument. Source 4 (navigation button) passes the navigation action with 300L.
   * Source 3 (third action button) passes the secondary action with 1000L. Sources 1 and 2 (first
   * and second action buttons) both pass the primary action with 1000L. A null handler or an
   * unknown id does nothing.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId != 3) {
          if (sourceId == 4) {
            // The handler field is read into a local once, so the null check and the calls use the
            // same object even if setClickHandler runs in between.
            FeedClickHandler clickHandler = this.clickHandler;
            if (clickHandler != null) {
              clickHandler.perform(clickHandler.getNavigationAction(), 300L);
            }
          }
        } else {
          FeedClickHandler clickHandler = this.clickHandler;
          if (clickHandler != null) {
            clickHandler.perform(clickHandler.getSecondaryAction(), 1000L);
          }
        }
      } else {
        FeedClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.perform(clickHandler.getPrimaryAction(), 1000L);
        }
      }
    } else {
      FeedClickHandler clickHandler = this.clickHandler;
      if (clickHandler != null) {
        clickHandler.perform(clickHandler.getPrimaryAction(), 1000L);
      }
    }
  }

  /**
   * Stores the picker adapter under bit 26 (0x4000000) and bindable id 12.
   */
  @Override
  public final void setPickerAdapter(PickerAdapter pickerAdapter) {
    this.pickerAdapter = pickerAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x4000000L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  /**
   * Stores the first picker list component under bit 32 (0x100000000) and bindable id 13.
   */
  @Override
  public final void setPickerListComponent(RecyclerView.s_2 pickerListComponent) {
    this.pickerListComponent = pickerListComponent;
    synchronized (this) {
      mDirtyFlags |= 0x100000000L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  /**
   * Stores the feed adapter under bit 27 (0x8000000); that bit is in the items mask, so a new
   * adapter makes executeBindings call setItems again.
   */
  @Override
  public final void setFeedAdapter(FeedAdapter feedAdapter) {
    this.feedAdapter = feedAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x8000000L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  /**
   * Stores the feed list component under bit 29 (0x20000000), which is also part of the items
   * mask.
   */
  @Override
  public final void setFeedListComponent(RecyclerView.k_2 feedListComponent) {
    this.feedListComponent = feedListComponent;
    synchronized (this) {
      mDirtyFlags |= 0x20000000L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  /**
   * Stores the feed list helper under bit 42 (0x40000000000); executeBindings attaches it to the
   * recycler view when bit 42 or 43 is set.
   */
  @Override
  public final void setFeedListHelper(m_2 feedListHelper) {
    this.feedListHelper = feedListHelper;
    synchronized (this) {
      mDirtyFlags |= 0x40000000000L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  /**
   * Stores the filter list spacing decoration under bit 35 (0x800000000) and bindable id 17.
   */
  @Override
  public final void setFilterListDecoration(FilterListSpacingDecoration filterListDecoration) {
    this.filterListDecoration = filterListDecoration;
    synchronized (this) {
      mDirtyFlags |= 0x800000000L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  /**
   * Stores the checked change listener under bit 23 (0x800000) and bindable id 18; it goes on to
   * the filters container.
   */
  @Override
  public final void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    checkedChangeListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x800000L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  /**
   * The slider listener setters each use their own bit; this one uses bit 40 (0x10000000000) and
   * bindable id 19.
   */
  @Override
  public final void setFirstSliderListener(SliderListener firstSliderListener) {
    this.firstSliderListener = firstSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x10000000000L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void setSecondSliderListener(SliderListener secondSliderListener) {
    this.secondSliderListener = secondSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x8000000000L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public final void setThirdSliderListener(SliderListener thirdSliderListener) {
    this.thirdSliderListener = thirdSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x1000000L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  /**
   * Also registers the holder as observable local id 3, so its own changes set bit 3 through
   * onFieldChange as well as through this setter.
   */
  @Override
  public final void setFiltersState(ViewStateHolder filtersState) {
    updateRegistration(3, filtersState);
    this.filtersState = filtersState;
    synchronized (this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public final void setFiltersScrollController(ScrollController filtersScrollController) {
    this.filtersScrollController = filtersScrollController;
    synchronized (this) {
      mDirtyFlags |= 0x2000000L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setFilterSheetModel(FilterSheetModel filterSheetModel) {
    this.filterSheetModel = filterSheetModel;
    synchronized (this) {
      mDirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void setFilterAdapter(FilterAdapter filterAdapter) {
    this.filterAdapter = filterAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x400000000L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  /**
   * Takes the dirty bits and clears both flag words under the lock. It copies every input field to
   * a local, then derives values only for the blocks whose masks hit. While reading observables it
   * also sets extra bits above 43 in the local flags to record which branch each boolean took;
   * only bits 55 and 63 are read back later. View writes follow, each gated by the same mask that
   * computed its value, so default values in skipped branches are never written.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Bits set by setters or onFieldChange after this point survive the clear and lead to another
    // pass, so no change is lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
      mDirtyFlags2 = 0L;
    }
    SliderListener fourthSliderListener = this.fourthSliderListener;
    FilterSheetModel filterSheetModel = this.filterSheetModel;
    SliderListener fifthSliderListener = this.fifthSliderListener;
    e0_2 pickerListHelper = this.pickerListHelper;
    ScrollController pickerScrollController = this.pickerScrollController;
    FeedViewState viewState = this.viewState;
    ViewStateHolder filtersState = this.filtersState;
    NavigationToolbarAdapter navigationToolbarAdapter = this.navigationToolbarAdapter;
    CompoundButton.OnCheckedChangeListener checkedChangeListener = this.checkedChangeListener;
    SliderListener thirdSliderListener = this.thirdSliderListener;
    PickerViewModel pickerViewModel = this.pickerViewModel;
    ScrollController filtersScrollController = this.filtersScrollController;
    PickerAdapter pickerAdapter = this.pickerAdapter;
    FeedAdapter feedAdapter = this.feedAdapter;
    RecyclerView.s_2 filtersListComponent = this.filtersListComponent;
    RecyclerView.k_2 feedListComponent = this.feedListComponent;
    NumberPickerAdapter numberPickerAdapter = this.numberPickerAdapter;
    RecyclerView.s_2 pickerSecondListComponent = this.pickerSecondListComponent;
    RecyclerView.s_2 pickerListComponent = this.pickerListComponent;
    SliderListener seventhSliderListener = this.seventhSliderListener;
    FilterAdapter filterAdapter = this.filterAdapter;
    FilterListSpacingDecoration filterListDecoration = this.filterListDecoration;
    SliderListener sixthSliderListener = this.sixthSliderListener;
    FeedClickHandler clickHandler = this.clickHandler;
    PackAdapter packAdapter = this.packAdapter;
    SliderListener secondSliderListener = this.secondSliderListener;
    SliderListener firstSliderListener = this.firstSliderListener;
    FilterPackSpacingDecoration filterPackDecoration = this.filterPackDecoration;
    m_2 feedListHelper = this.feedListHelper;
    boolean refreshEnabled;
    int emptyViewVisibility;
    boolean firstActionShown;
    int dividerVisibility;
    int scrollPosition;
    int pickerVisibility;
    boolean refreshing;
    int firstMessageVisibility;
    int secondActionVisibility;
    l_2 items;
    int secondMessageVisibility;
    boolean pickerHidden;
    int thirdActionVisibility;
    int bottomContainerVisibility;
    ObservableBoolean pickerHiddenObservable;
    boolean pickerShown;
    float progress;
    // Mask 0x8002801f577 is the union of every viewState-derived block: bits 0 to 16 that come
    // from the state's observables, bit 2 for the state itself, bits 27 and 29 for the feed
    // adapter and component, and bit 43. If none is set, every derived value falls back to its
    // default in the else branch.
    if ((dirtyFlags & 0x8002801f577L) != 0L) {
      // Each block re-reads its observable when its own bit, bit 2 (a new viewState) or bit 43 is
      // set. The updateRegistration call with the same local id then moves the listener to the
      // current object, or drops it when the state is null.
      if ((dirtyFlags & 0x80000000005L) != 0L) {
        ObservableInt scrollPositionObservable;
        if (viewState != null) {
          scrollPositionObservable = viewState.scrollPosition;
        } else {
          scrollPositionObservable = null;
        }
        updateRegistration(0, scrollPositionObservable);
        if (scrollPositionObservable != null) {
          scrollPosition = scrollPositionObservable.get();
        } else {
          scrollPosition = 0;
        }
      } else {
        scrollPosition = 0;
      }
      // Mask 0x80000000006 covers the progress observable (bit 1), the viewState (bit 2) and bit
      // 43.
      long progressFlags = dirtyFlags & 0x80000000006L;
      if (progressFlags != 0L) {
        ObservableFloat progressObservable;
        if (viewState != null) {
          progressObservable = viewState.progress;
        } else {
          progressObservable = null;
        }
        updateRegistration(1, progressObservable);
        if (progressObservable != null) {
          progress = progressObservable.get();
        } else {
          progress = 0.0F;
        }
        boolean hasProgress;
        // Any progress above zero counts as having progress; 0 and negative values do not.
        if (progress > 0.0F) {
          hasProgress = true;
        } else {
          hasProgress = false;
        }
        // Records the branch taken: bits 57 and 59 for progress, bits 56 and 58 for none; no later
        // mask in this method reads these four bits.
        if (progressFlags != 0L) {
          long flags;
          long extraFlags;
          if (hasProgress) {
            flags = dirtyFlags | 0x200000000000000L;
            extraFlags = 576460752303423488L;
          } else {
            flags = dirtyFlags | 0x100000000000000L;
            extraFlags = 288230376151711744L;
          }
          dirtyFlags = flags | extraFlags;
        }
        // Uses the View visibility constants: 0 is VISIBLE, 8 GONE, 4 INVISIBLE. Progress 0.5
        // shows the empty view and divider, and both then get alpha 0.5 below. Progress 0 hides
        // the empty view completely, while the divider keeps its space but is invisible.
        if (hasProgress) {
          emptyViewVisibility = 0;
        } else {
          emptyViewVisibility = 8;
        }
        if (hasProgress) {
          dividerVisibility = 0;
        } else {
          dividerVisibility = 4;
        }
      } else {
        // These defaults are never written, because the view writes below use the same
        // 0x80000000006 mask.
        progress = 0.0F;
        dividerVisibility = 0;
        emptyViewVisibility = 0;
      }
      if ((dirtyFlags & 0x80000000014L) != 0L) {
        ObservableBoolean refreshingObservable;
        if (viewState != null) {
          refreshingObservable = viewState.refreshing;
        } else {
          refreshingObservable = null;
        }
        updateRegistration(4, refreshingObservable);
        if (refreshingObservable != null) {
          refreshing = refreshingObservable.get();
        } else {
          refreshing = false;
        }
      } else {
        refreshing = false;
      }
      long thirdActionFlags = dirtyFlags & 0x80000000024L;
      if (thirdActionFlags != 0L) {
        ObservableBoolean thirdActionObservable;
        if (viewState != null) {
          thirdActionObservable = viewState.thirdActionVisible;
        } else {
          thirdActionObservable = null;
        }
        updateRegistration(5, thirdActionObservable);
        boolean visible;
        if (thirdActionObservable != null) {
          visible = thirdActionObservable.get();
        } else {
          visible = false;
        }
        if (thirdActionFlags != 0L) {
          // A false or missing observable gives GONE, so a null viewState hides the third action
          // button.
          dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
        }
        if (!visible) {
          thirdActionVisibility = 8;
        } else {
          thirdActionVisibility = 0;
        }
      } else {
        thirdActionVisibility = 0;
      }
      long firstActionFlags = dirtyFlags & 0x80000008044L;
      if (firstActionFlags != 0L) {
        ObservableBoolean firstActionObservable;
        if (viewState != null) {
          firstActionObservable = viewState.firstActionVisible;
        } else {
          firstActionObservable = null;
        }
        updateRegistration(6, firstActionObservable);
        if (firstActionObservable != null) {
          firstActionShown = firstActionObservable.get();
        } else {
          firstActionShown = false;
        }
        if (firstActionFlags != 0L) {
          dirtyFlags |= firstActionShown ? 36028797018963968L : 18014398509481984L;
        }
      } else {
        firstActionShown = false;
      }
      long firstMessageFlags = dirtyFlags & 0x80000000104L;
      if (firstMessageFlags != 0L) {
        ObservableBoolean firstMessageObservable;
        if (viewState != null) {
          firstMessageObservable = viewState.firstMessageVisible;
        } else {
          firstMessageObservable = null;
        }
        updateRegistration(8, firstMessageObservable);
        boolean visible;
        if (firstMessageObservable != null) {
          visible = firstMessageObservable.get();
        } else {
          visible = false;
        }
        if (firstMessageFlags != 0L) {
          dirtyFlags |= visible ? 9007199254740992L : 4503599627370496L;
        }
        if (!visible) {
          firstMessageVisibility = 8;
        } else {
          firstMessageVisibility = 0;
        }
      } else {
        firstMessageVisibility = 0;
      }
      long secondActionFlags = dirtyFlags & 0x80000000404L;
      if (secondActionFlags != 0L) {
        ObservableBoolean secondActionObservable;
        if (viewState != null) {
          secondActionObservable = viewState.secondActionVisible;
        } else {
          secondActionObservable = null;
        }
        updateRegistration(10, secondActionObservable);
        boolean visible;
        if (secondActionObservable != null) {
          visible = secondActionObservable.get();
        } else {
          visible = false;
        }
        if (secondActionFlags != 0L) {
          dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
        }
        if (!visible) {
          secondActionVisibility = 8;
        } else {
          secondActionVisibility = 0;
        }
      } else {
        secondActionVisibility = 0;
      }
      long bottomContainerFlags = dirtyFlags & 0x80000001004L;
      if (bottomContainerFlags != 0L) {
        ObservableBoolean bottomContainerObservable;
        if (viewState != null) {
          bottomContainerObservable = viewState.bottomContainerVisible;
        } else {
          bottomContainerObservable = null;
        }
        updateRegistration(12, bottomContainerObservable);
        boolean visible;
        if (bottomContainerObservable != null) {
          visible = bottomContainerObservable.get();
        } else {
          visible = false;
        }
        if (bottomContainerFlags != 0L) {
          dirtyFlags |= visible ? 2305843009213693952L : 1152921504606846976L;
        }
        if (!visible) {
          bottomContainerVisibility = 8;
        } else {
          bottomContainerVisibility = 0;
        }
      } else {
        bottomContainerVisibility = 0;
      }
      // The items list is read when its own bit 13, bit 2, bit 43, or the feed adapter or
      // component bit (27, 29) is set, because setItems below needs all three together.
      if ((dirtyFlags & 0x80028002004L) != 0L) {
        if (viewState != null) {
          items = viewState.items;
        } else {
          items = null;
        }
        updateRegistration(13, items);
      } else {
        items = null;
      }
      long secondMessageFlags = dirtyFlags & 0x80000004004L;
      if (secondMessageFlags != 0L) {
        ObservableBoolean secondMessageObservable;
        if (viewState != null) {
          secondMessageObservable = viewState.secondMessageVisible;
        } else {
          secondMessageObservable = null;
        }
        updateRegistration(14, secondMessageObservable);
        boolean visible;
        if (secondMessageObservable != null) {
          visible = secondMessageObservable.get();
        } else {
          visible = false;
        }
        if (secondMessageFlags != 0L) {
          dirtyFlags |= visible ? 35184372088832L : 17592186044416L;
        }
        if (!visible) {
          secondMessageVisibility = 8;
        } else {
          secondMessageVisibility = 0;
        }
      } else {
        secondMessageVisibility = 0;
      }
      if ((dirtyFlags & 0x80000008004L) != 0L) {
        if (viewState != null) {
          pickerHiddenObservable = viewState.pickerHidden;
        } else {
          pickerHiddenObservable = null;
        }
        updateRegistration(15, pickerHiddenObservable);
        if (pickerHiddenObservable != null) {
          pickerHidden = pickerHiddenObservable.get();
        } else {
          pickerHidden = false;
        }
        // A hidden picker is INVISIBLE (4), not GONE, so its container keeps its space in the
        // layout.
        pickerShown = !pickerHidden;
        if (pickerShown) {
          pickerVisibility = 0;
        } else {
          pickerVisibility = 4;
        }
      } else {
        pickerHiddenObservable = null;
        pickerHidden = false;
        pickerVisibility = 0;
        pickerShown = false;
      }
      long refreshEnabledFlags = dirtyFlags & 0x80000018004L;
      if (refreshEnabledFlags != 0L) {
        ObservableBoolean refreshEnabledObservable;
        if (viewState != null) {
          refreshEnabledObservable = viewState.refreshEnabled;
        } else {
          refreshEnabledObservable = null;
        }
        updateRegistration(16, refreshEnabledObservable);
        if (refreshEnabledObservable != null) {
          refreshEnabled = refreshEnabledObservable.get();
        } else {
          refreshEnabled = false;
        }
        if (refreshEnabledFlags != 0L) {
          dirtyFlags |= refreshEnabled ? Long.MIN_VALUE : 4611686018427387904L;
        }
      } else {
        refreshEnabled = false;
      }
    } else {
      firstActionShown = false;
      refreshEnabled = false;
      thirdActionVisibility = 0;
      bottomContainerVisibility = 0;
      pickerHidden = false;
      pickerShown = false;
      pickerHiddenObservable = null;
      secondActionVisibility = 0;
      secondMessageVisibility = 0;
      refreshing = false;
      firstMessageVisibility = 0;
      scrollPosition = 0;
      items = null;
      dividerVisibility = 0;
      progress = 0.0F;
      emptyViewVisibility = 0;
      pickerVisibility = 0;
    }
    if ((dirtyFlags & 0x8080000000000000L) != 0L) {
      if (viewState != null) {
        pickerHiddenObservable = viewState.pickerHidden;
      }
      updateRegistration(15, pickerHiddenObservable);
      pickerShown = !(pickerHiddenObservable != null ? pickerHiddenObservable.get() : pickerHidden);
    }
    // The first action button is VISIBLE only when its flag is true and the picker is shown;
    // otherwise it is GONE.
    long firstActionButtonFlags = dirtyFlags & 0x80000008044L;
    int firstActionButtonVisibility;
    if (firstActionButtonFlags != 0L) {
      boolean firstActionAvailable;
      if (firstActionShown) {
        firstActionAvailable = pickerShown;
      } else {
        firstActionAvailable = false;
      }
      if (firstActionButtonFlags != 0L) {
        // Bits 51 and 50 record the branch; no later mask reads them.
        dirtyFlags |= firstActionAvailable ? 2251799813685248L : 1125899906842624L;
      }
      firstActionButtonVisibility = firstActionAvailable ? 0 : 8;
    } else {
      firstActionButtonVisibility = 0;
    }
    // Pull-to-refresh ends up enabled only when refreshEnabled is true and the picker is not
    // hidden. Without the reset below, pickerShown could still hold a stale true from the
    // first-action logic when refresh is disabled.
    long refreshLayoutFlags = dirtyFlags & 0x80000018004L;
    // from here on pickerShown holds whether pull-to-refresh is enabled
    if (refreshLayoutFlags == 0L || !refreshEnabled) {
      pickerShown = false;
    }
    // Bit 43 alone gates the listener wiring and the recycler view's layout setup, so these run
    // only on the first bind or after invalidateAll, not on each property change.
    if ((0x80000000000L & dirtyFlags) != 0L) {
      thirdActionButton.setOnClickListener(mCallback3);
      firstActionButton.setOnClickListener(mCallback1);
      secondActionButton.setOnClickListener(mCallback2);
      RecyclerViewBindings.configure(recyclerView);
      RecyclerViewBindings.setGridLayout(recyclerView, 1, 3);
      refreshLayout.setOnRefreshListener(mRefreshCallback);
      mNavigationButton.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x80000000024L) != 0L) {
      thirdActionButton.setVisibility(thirdActionVisibility);
    }
    if ((dirtyFlags & 0x80000001004L) != 0L) {
      bottomContainer.setVisibility(bottomContainerVisibility);
    }
    // Each filters-container setter is gated by its own setter bit or bit 43, so a child input is
    // pushed again only when it was replaced.
    if ((0x80000800000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setCheckedChangeListener(checkedChangeListener);
    }
    if ((0x90000000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFirstSliderListener(firstSliderListener);
    }
    if ((0x88000000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setSecondSliderListener(secondSliderListener);
    }
    if ((0x80001000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setThirdSliderListener(thirdSliderListener);
    }
    if ((0x80800000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFilterListDecoration(filterListDecoration);
    }
    if ((0x80400000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFilterAdapter(filterAdapter);
    }
    if ((0xa0000000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFilterPackDecoration(filterPackDecoration);
    }
    if ((0x84000000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setPackAdapter(packAdapter);
    }
    if ((0x80010000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFiltersListComponent(filtersListComponent);
    }
    // Bit 3 is set both by setFiltersState and by onFieldChange local id 3, so the holder reaches
    // the child again even when only its contents changed.
    if ((0x80000000008L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFiltersState(filtersState);
    }
    if ((0x80002000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFiltersScrollController(filtersScrollController);
    }
    if ((0x80000040000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFilterSheetModel(filterSheetModel);
    }
    if ((0x80000020000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFourthSliderListener(fourthSliderListener);
    }
    if ((0x80000080000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setFifthSliderListener(fifthSliderListener);
    }
    if ((0x81000000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setSixthSliderListener(sixthSliderListener);
    }
    if ((0x80200000000L & dirtyFlags) != 0L) {
      mLayoutFiltersContainer.setSeventhSliderListener(seventhSliderListener);
    }
    if ((dirtyFlags & 0x80000008044L) != 0L) {
      firstActionButton.setVisibility(firstActionButtonVisibility);
    }
    if ((dirtyFlags & 0x80000000104L) != 0L) {
      firstMessageText.setVisibility(firstMessageVisibility);
    }
    // Only the picker container's root view visibility is set here; its contents are bound by its
    // own setters below.
    if ((dirtyFlags & 0x80000008004L) != 0L) {
      mLayoutPickerContainer.getRoot().setVisibility(pickerVisibility);
    }
    if ((0x80004000000L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setPickerAdapter(pickerAdapter);
    }
    if ((0x80100000000L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setPickerListComponent(pickerListComponent);
    }
    if ((0x80000000080L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setPickerViewModel(pickerViewModel);
    }
    if ((0x80000200000L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setPickerScrollController(pickerScrollController);
    }
    if ((0x80040000000L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setNumberPickerAdapter(numberPickerAdapter);
    }
    if ((0x80080000000L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setPickerSecondListComponent(pickerSecondListComponent);
    }
    if ((0x80000100000L & dirtyFlags) != 0L) {
      mLayoutPickerContainer.setPickerListHelper(pickerListHelper);
    }
    if ((dirtyFlags & 0x80000000404L) != 0L) {
      secondActionButton.setVisibility(secondActionVisibility);
    }
    // Mask 0xc0000000000 is bits 42 (feed list helper) and 43, so the helper is attached again
    // whenever it is replaced.
    if ((0xc0000000000L & dirtyFlags) != 0L) {
      RecyclerViewBindings.attach(recyclerView, feedListHelper);
    }
    // The scroll position is written when the ObservableInt (bit 0), the viewState or bit 43 is
    // dirty; with no viewState it scrolls to position 0.
    if ((dirtyFlags & 0x80000000005L) != 0L) {
      RecyclerViewBindings.scrollToPosition(recyclerView, scrollPosition);
    }
    if ((dirtyFlags & 0x80028002004L) != 0L) {
      // The items, adapter and list component are passed together, with null as the fourth
      // argument, whenever any one of them or the viewState changes.
      RecyclerViewBindings.setItems(recyclerView, items, feedAdapter, null, feedListComponent);
    }
    if ((dirtyFlags & 0x80000004004L) != 0L) {
      secondMessageText.setVisibility(secondMessageVisibility);
    }
    if (refreshLayoutFlags != 0L) {
      ViewBindingAdapters.setEnabled(refreshLayout, pickerShown);
    }
    if ((dirtyFlags & 0x80000000014L) != 0L) {
      refreshLayout.setRefreshing(refreshing);
    }
    // Visibility and alpha are set together from the one progress value, so the divider and the
    // empty view fade with progress.
    if ((dirtyFlags & 0x80000000006L) != 0L) {
      divider.setVisibility(dividerVisibility);
      ViewBindingAdapters.setAlpha(divider, progress);
      mFeedEmptyView.setVisibility(emptyViewVisibility);
      ViewBindingAdapters.setAlpha(mFeedEmptyView, progress);
    }
    if ((0x80000400000L & dirtyFlags) != 0L) {
      mLayoutNavigationToolbar.setNavigationToolbarAdapter(navigationToolbarAdapter);
    }
    // Bit 2 is set both when the viewState is replaced and when it reports its own change, so the
    // toolbar gets the state in both cases.
    if ((0x80000000004L & dirtyFlags) != 0L) {
      mLayoutNavigationToolbar.setViewState(viewState);
    }
    if ((dirtyFlags & 0x82000000000L) != 0L) {
      mLayoutNavigationToolbar.setClickHandler(clickHandler);
    }
    // Children run their pending bindings last, after this pass has pushed their new inputs, so
    // they apply those inputs in the same frame.
    mLayoutPickerContainer.executePendingBindings();
    mLayoutFiltersContainer.executePendingBindings();
    mLayoutNavigationToolbar.executePendingBindings();
  }

  /**
   * Stores the filter pack spacing decoration under bit 41 (0x20000000000) and bindable id 26.
   */
  @Override
  public final void setFilterPackDecoration(FilterPackSpacingDecoration filterPackDecoration) {
    this.filterPackDecoration = filterPackDecoration;
    synchronized (this) {
      mDirtyFlags |= 0x20000000000L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  /**
   * Stores the pack adapter under bit 38 (0x4000000000) and bindable id 27.
   */
  @Override
  public final void setPackAdapter(PackAdapter packAdapter) {
    this.packAdapter = packAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x4000000000L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final void setFourthSliderListener(SliderListener fourthSliderListener) {
    this.fourthSliderListener = fourthSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  /**
   * Stores the filters list component under bit 28 (0x10000000) and bindable id 29.
   */
  @Override
  public final void setFiltersListComponent(RecyclerView.s_2 filtersListComponent) {
    this.filtersListComponent = filtersListComponent;
    synchronized (this) {
      mDirtyFlags |= 0x10000000L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public final void setFifthSliderListener(SliderListener fifthSliderListener) {
    this.fifthSliderListener = fifthSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x80000L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public final void setSixthSliderListener(SliderListener sixthSliderListener) {
    this.sixthSliderListener = sixthSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x1000000000L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public final void setSeventhSliderListener(SliderListener seventhSliderListener) {
    this.seventhSliderListener = seventhSliderListener;
    synchronized (this) {
      mDirtyFlags |= 0x200000000L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  /**
   * Registers the new state as observable local id 2, then sets bit 2. Bit 2 is in every
   * viewState-derived mask, so a replaced state re-reads all of its observables and moves each
   * listener to the new object.
   */
  @Override
  public final void setViewState(FeedViewState viewState) {
    updateRegistration(2, viewState);
    this.viewState = viewState;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

  /**
   * Stores the click handler under bit 37 (0x2000000000). onItemClick reads the field directly, so
   * a new handler takes effect for clicks at once, while the toolbar gets it only on the next
   * executeBindings.
   */
  @Override
  public final void setClickHandler(FeedClickHandler clickHandler) {
    this.clickHandler = clickHandler;
    synchronized (this) {
      mDirtyFlags |= 0x2000000000L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  /**
   * Registers the picker view model as observable local id 7, so both this setter and the model's
   * own changes set bit 7 (0x80), which passes it on to the picker container.
   */
  @Override
  public final void setPickerViewModel(PickerViewModel pickerViewModel) {
    updateRegistration(7, pickerViewModel);
    this.pickerViewModel = pickerViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(43);
    requestRebind();
  }

  @Override
  public final void setPickerScrollController(ScrollController pickerScrollController) {
    this.pickerScrollController = pickerScrollController;
    synchronized (this) {
      mDirtyFlags |= 0x200000L;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }

  /**
   * Stores the number picker adapter under bit 30 (0x40000000) and bindable id 60.
   */
  @Override
  public final void setNumberPickerAdapter(NumberPickerAdapter numberPickerAdapter) {
    this.numberPickerAdapter = numberPickerAdapter;
    synchronized (this) {
      mDirtyFlags |= 0x40000000L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }
}
