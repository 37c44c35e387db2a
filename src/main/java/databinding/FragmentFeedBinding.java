/*
 * Binding of fragment_feed that applies its nullable variables (adapters, decorations, listeners,
 * snap and touch helpers, observable state) to several views: the feed grid, the filter and pack
 * lists, the two picker lists and add button of the included pickers layout, the menu list, and
 * the loading, saving, empty and refresh views. Each setter stores its value, raises its own dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits, re-registers each
 * observable whose source variable changed, and then runs only the blocks whose bits are raised.
 * Observables registered under local field ids 0-14 report back through onFieldChange.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BaseAdapter;
import app.animation.RecyclerViewExtensionsKt;
import io.selvimex.inpreview.R;

/**
 * Binds fragment_feed: the feed grid with its pull-to-refresh, loading, saving and empty states, the filter
 * and pack lists with their scroll targets, and the pickers sheet (its add button's count) and menu sheet
 * (plain view bindings of their included layouts). Variables own bits 0-28; the observed lists and fields
 * (local fields 0-14) raise bits 32-46; bit 62 is raised only by invalidateAll.
 */
public final class FragmentFeedBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are placed by id into slots 4 and 5 (the pickers and menu includes)
        // and slot 6 (the navigation button) of the bindings array.
        sViewsWithIds.put(R.id.drawer_binding, 4);
        sViewsWithIds.put(R.id.toolbar_binding, 5);
        sViewsWithIds.put(R.id.navigation_button, 6);
    }

    @NonNull
    public final RecyclerView feedList;
    @NonNull
    public final RecyclerView filtersPacksList;
    @NonNull
    public final RecyclerView filtersList;
    @NonNull
    public final LayoutFeedPickersBinding drawerBinding;
    @NonNull
    public final LayoutFeedMenuBinding toolbarBinding;
    @NonNull
    public final View navigationButton;
    @NonNull
    public final ProgressBar feedLoading;
    @NonNull
    public final TextView feedSaving;
    @NonNull
    public final SwipeRefreshLayout feedRefresh;
    @NonNull
    public final TextView feedEmpty;
    @Nullable
    private viewstate.FeedListState mFeedData;
    @Nullable
    private app.picker3.PickerViewModel mSettings;
    @Nullable
    private ui.viewstate.ViewStateHolder mHeaderData;
    @Nullable
    private app.filters.ui.PackAdapter mFiltersPacksAdapter;
    @Nullable
    private app.filters.ui.FilterAdapter mFiltersAdapter;
    @Nullable
    private app.decor.FilterPackSpacingDecoration mFiltersPacksItemDecoration;
    @Nullable
    private app.decor.FilterListSpacingDecoration mFiltersItemDecoration;
    @Nullable
    private RecyclerView.OnScrollListener mFiltersScrollListener;
    @Nullable
    private feed.FeedAdapter mFeedAdapter;
    @Nullable
    private ItemTouchHelper mFeedItemTouchHelper;
    @Nullable
    private RecyclerView.ItemAnimator mFeedItemAnimator;
    @Nullable
    private app.navigation.NavigationToolbarAdapter mNavigationToolbarAdapter;
    @Nullable
    private picker.PickerAdapter mSmallPickerAdapter;
    @Nullable
    private SnapHelper mSmallPickerSnapHelper;
    @Nullable
    private RecyclerView.OnScrollListener mSmallPickerScrollListener;
    @Nullable
    private app.picker.NumberPickerAdapter mExtendedPickerAdapter;
    @Nullable
    private RecyclerView.OnScrollListener mExtendedPickerScrollListener;
    @Nullable
    private ObservableBoolean mEmptyState;
    @Nullable
    private ObservableList mSectionData;
    @Nullable
    private ObservableList mItemData;
    @Nullable
    private ObservableList mFiltersPackData;
    @Nullable
    private ObservableList mFilterAdapterData;
    @Nullable
    private ObservableInt mFilterIndex;
    @Nullable
    private ui.viewstate.ViewStateHolder mFilterState;
    @Nullable
    private ObservableBoolean mSelectionState;
    @Nullable
    private io.selvimex.inpreview.feed.presentation.viewmodel.FeedUiState mScreenState;
    @Nullable
    private ObservableInt mCounterState;
    @Nullable
    private kotlin.jvm.functions.Function0<kotlin.Unit> mRefreshListener;
    @Nullable
    private kotlin.jvm.functions.Function2<android.content.res.Resources, Integer, String> mCounterBinder;
    /**
     * The flags start with every bit raised, so the first pass registers every observable and runs
     * every block.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: 0 is the root, 4-6 are the views mapped by id, and 1-3 and
        // 7-10 are the other views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This reserves 15 local field ids, 0-14, for the observables registered in
        // executeBindings.
        super(bindingComponent, root, 15);
        ((View) bindings[0]).setTag(null);
        this.feedList = (RecyclerView) bindings[1];
        this.feedList.setTag(null);
        this.filtersPacksList = (RecyclerView) bindings[2];
        this.filtersPacksList.setTag(null);
        this.filtersList = (RecyclerView) bindings[3];
        this.filtersList.setTag(null);
        // bind wraps the root of the included pickers layout in its own binding, which gives
        // access to its two lists and its add button.
        this.drawerBinding = LayoutFeedPickersBinding.bind((View) bindings[4]);
        // The small picker's sides leave room to bring its first and last photos to the middle.
        int photoSize = root.getResources().getDimensionPixelSize(R.dimen.small_picker_item_size);
        this.drawerBinding.smallPickerList.setClipToPadding(false);
        this.drawerBinding.smallPickerList.addOnLayoutChangeListener((view, l, t, r, b, ol, ot, or, ob) -> {
            // This centres a photo of photoSize pixels. For example, a strip 1080 pixels wide with
            // 200-pixel photos gets side = (1080 - 200) / 2 = 440 on each side, and a strip
            // narrower than one photo gets 0.
            int side = Math.max(0, (r - l - photoSize) / 2);
            // Setting padding requests a new layout, which calls this listener again; the check
            // stops it from setting an unchanged padding every time.
            if (view.getPaddingLeft() != side) {
                view.setPadding(side, 0, side, 0);
            }
        });
        this.toolbarBinding = LayoutFeedMenuBinding.bind((View) bindings[5]);
        this.navigationButton = (View) bindings[6];
        this.feedLoading = (ProgressBar) bindings[7];
        this.feedLoading.setTag(null);
        this.feedSaving = (TextView) bindings[8];
        this.feedSaving.setTag(null);
        this.feedRefresh = (SwipeRefreshLayout) bindings[9];
        this.feedRefresh.setTag(null);
        this.feedEmpty = (TextView) bindings[10];
        this.feedEmpty.setTag(null);
        // This tag lets a lookup on the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // This raises every bit, bit 62 included, so the first executeBindings also sets the
        // layout managers.
        invalidateAll();
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, then bound with the default
        // binding component.
        return new FragmentFeedBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.fragment_feed, null, false));
    }

    @Nullable
    public viewstate.FeedListState getFeedData() {
        return mFeedData;
    }

    public void setFeedData(@Nullable viewstate.FeedListState feedData) {
        // Bit 0 both re-registers the loading flag read from this state (local field 12) and
        // redraws the loading view.
        this.mFeedData = feedData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public app.picker3.PickerViewModel getSettings() {
        return mSettings;
    }

    public void setSettings(@Nullable app.picker3.PickerViewModel settings) {
        // Bit 1 covers everything read from the picker model. It re-registers the items, entries,
        // selected position and choices (local fields 1, 2, 13 and 14), reloads both picker lists,
        // and scrolls the small strip to the selected index.
        this.mSettings = settings;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public ui.viewstate.ViewStateHolder getHeaderData() {
        return mHeaderData;
    }

    public void setHeaderData(@Nullable ui.viewstate.ViewStateHolder headerData) {
        this.mHeaderData = headerData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public app.filters.ui.PackAdapter getFiltersPacksAdapter() {
        return mFiltersPacksAdapter;
    }

    public void setFiltersPacksAdapter(@Nullable app.filters.ui.PackAdapter filtersPacksAdapter) {
        // Bit 3 reloads the pack list with this adapter.
        this.mFiltersPacksAdapter = filtersPacksAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public app.filters.ui.FilterAdapter getFiltersAdapter() {
        return mFiltersAdapter;
    }

    public void setFiltersAdapter(@Nullable app.filters.ui.FilterAdapter filtersAdapter) {
        this.mFiltersAdapter = filtersAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Nullable
    public app.decor.FilterPackSpacingDecoration getFiltersPacksItemDecoration() {
        return mFiltersPacksItemDecoration;
    }

    public void setFiltersPacksItemDecoration(@Nullable app.decor.FilterPackSpacingDecoration filtersPacksItemDecoration) {
        this.mFiltersPacksItemDecoration = filtersPacksItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Nullable
    public app.decor.FilterListSpacingDecoration getFiltersItemDecoration() {
        return mFiltersItemDecoration;
    }

    public void setFiltersItemDecoration(@Nullable app.decor.FilterListSpacingDecoration filtersItemDecoration) {
        this.mFiltersItemDecoration = filtersItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Nullable
    public RecyclerView.OnScrollListener getFiltersScrollListener() {
        return mFiltersScrollListener;
    }

    public void setFiltersScrollListener(@Nullable RecyclerView.OnScrollListener filtersScrollListener) {
        this.mFiltersScrollListener = filtersScrollListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Nullable
    public feed.FeedAdapter getFeedAdapter() {
        return mFeedAdapter;
    }

    public void setFeedAdapter(@Nullable feed.FeedAdapter feedAdapter) {
        // Bit 8 reloads the feed grid; so does a new item list (bit 19), a change inside it (bit
        // 32) or a new animator (bit 10).
        this.mFeedAdapter = feedAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Nullable
    public ItemTouchHelper getFeedItemTouchHelper() {
        return mFeedItemTouchHelper;
    }

    public void setFeedItemTouchHelper(@Nullable ItemTouchHelper feedItemTouchHelper) {
        // Bit 9 attaches this helper to the feed grid; a null helper leaves the grid as it is.
        this.mFeedItemTouchHelper = feedItemTouchHelper;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Nullable
    public RecyclerView.ItemAnimator getFeedItemAnimator() {
        return mFeedItemAnimator;
    }

    public void setFeedItemAnimator(@Nullable RecyclerView.ItemAnimator feedItemAnimator) {
        this.mFeedItemAnimator = feedItemAnimator;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        requestRebind();
    }

    @Nullable
    public app.navigation.NavigationToolbarAdapter getNavigationToolbarAdapter() {
        return mNavigationToolbarAdapter;
    }

    public void setNavigationToolbarAdapter(@Nullable app.navigation.NavigationToolbarAdapter navigationToolbarAdapter) {
        this.mNavigationToolbarAdapter = navigationToolbarAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        requestRebind();
    }

    @Nullable
    public picker.PickerAdapter getSmallPickerAdapter() {
        return mSmallPickerAdapter;
    }

    public void setSmallPickerAdapter(@Nullable picker.PickerAdapter smallPickerAdapter) {
        // Bit 12 reloads the small picker strip with this adapter.
        this.mSmallPickerAdapter = smallPickerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        requestRebind();
    }

    @Nullable
    public SnapHelper getSmallPickerSnapHelper() {
        return mSmallPickerSnapHelper;
    }

    public void setSmallPickerSnapHelper(@Nullable SnapHelper smallPickerSnapHelper) {
        // Bit 13 attaches this snap helper to the small strip; a null helper is skipped.
        this.mSmallPickerSnapHelper = smallPickerSnapHelper;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        requestRebind();
    }

    @Nullable
    public RecyclerView.OnScrollListener getSmallPickerScrollListener() {
        return mSmallPickerScrollListener;
    }

    public void setSmallPickerScrollListener(@Nullable RecyclerView.OnScrollListener smallPickerScrollListener) {
        this.mSmallPickerScrollListener = smallPickerScrollListener;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        requestRebind();
    }

    @Nullable
    public app.picker.NumberPickerAdapter getExtendedPickerAdapter() {
        return mExtendedPickerAdapter;
    }

    public void setExtendedPickerAdapter(@Nullable app.picker.NumberPickerAdapter extendedPickerAdapter) {
        this.mExtendedPickerAdapter = extendedPickerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        requestRebind();
    }

    @Nullable
    public RecyclerView.OnScrollListener getExtendedPickerScrollListener() {
        return mExtendedPickerScrollListener;
    }

    public void setExtendedPickerScrollListener(@Nullable RecyclerView.OnScrollListener extendedPickerScrollListener) {
        this.mExtendedPickerScrollListener = extendedPickerScrollListener;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        requestRebind();
    }

    @Nullable
    public ObservableBoolean getEmptyState() {
        return mEmptyState;
    }

    public void setEmptyState(@Nullable ObservableBoolean emptyState) {
        // Bit 17 registers this field as local field 6 and redraws the empty view; later set()
        // calls on the field raise bit 38 instead.
        this.mEmptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 1L << 17;
        }
        requestRebind();
    }

    @Nullable
    public ObservableList getSectionData() {
        return mSectionData;
    }

    public void setSectionData(@Nullable ObservableList sectionData) {
        // Bit 18 registers the list as local field 5, whose changes raise bit 37, and reloads the
        // menu list.
        this.mSectionData = sectionData;
        synchronized (this) {
            mDirtyFlags |= 1L << 18;
        }
        requestRebind();
    }

    @Nullable
    public ObservableList getItemData() {
        return mItemData;
    }

    public void setItemData(@Nullable ObservableList itemData) {
        // Bit 19 registers the list as local field 0, whose changes raise bit 32, and reloads the
        // feed grid.
        this.mItemData = itemData;
        synchronized (this) {
            mDirtyFlags |= 1L << 19;
        }
        requestRebind();
    }

    @Nullable
    public ObservableList getFiltersPackData() {
        return mFiltersPackData;
    }

    public void setFiltersPackData(@Nullable ObservableList filtersPackData) {
        // Bit 20 registers the list as local field 4, whose changes raise bit 36, and reloads the
        // pack list.
        this.mFiltersPackData = filtersPackData;
        synchronized (this) {
            mDirtyFlags |= 1L << 20;
        }
        requestRebind();
    }

    @Nullable
    public ObservableList getFilterAdapterData() {
        return mFilterAdapterData;
    }

    public void setFilterAdapterData(@Nullable ObservableList filterAdapterData) {
        // Bit 21 registers the list as local field 3, whose changes raise bit 35, and reloads the
        // filter list.
        this.mFilterAdapterData = filterAdapterData;
        synchronized (this) {
            mDirtyFlags |= 1L << 21;
        }
        requestRebind();
    }

    @Nullable
    public ObservableInt getFilterIndex() {
        return mFilterIndex;
    }

    public void setFilterIndex(@Nullable ObservableInt filterIndex) {
        // Bit 22 registers the field as local field 7 and snaps the filter list to its value;
        // later set() calls on it raise bit 39.
        this.mFilterIndex = filterIndex;
        synchronized (this) {
            mDirtyFlags |= 1L << 22;
        }
        requestRebind();
    }

    @Nullable
    public ui.viewstate.ViewStateHolder getFilterState() {
        return mFilterState;
    }

    public void setFilterState(@Nullable ui.viewstate.ViewStateHolder filterState) {
        // Only the pack index read from this holder is used: bit 23 registers it as local field 8
        // and scrolls the pack list to it.
        this.mFilterState = filterState;
        synchronized (this) {
            mDirtyFlags |= 1L << 23;
        }
        requestRebind();
    }

    @Nullable
    public ObservableBoolean getSelectionState() {
        return mSelectionState;
    }

    public void setSelectionState(@Nullable ObservableBoolean selectionState) {
        // Bit 24 registers the flag as local field 9, whose set() calls raise bit 41, and redraws
        // the saving label.
        this.mSelectionState = selectionState;
        synchronized (this) {
            mDirtyFlags |= 1L << 24;
        }
        requestRebind();
    }

    @Nullable
    public io.selvimex.inpreview.feed.presentation.viewmodel.FeedUiState getScreenState() {
        return mScreenState;
    }

    public void setScreenState(@Nullable io.selvimex.inpreview.feed.presentation.viewmodel.FeedUiState screenState) {
        // Only the profile-refreshing flag read from this state is used: it is registered as local
        // field 10 and drives the refresh spinner.
        this.mScreenState = screenState;
        synchronized (this) {
            mDirtyFlags |= 1L << 25;
        }
        requestRebind();
    }

    @Nullable
    public ObservableInt getCounterState() {
        return mCounterState;
    }

    public void setCounterState(@Nullable ObservableInt counterState) {
        // Bit 26 registers the count as local field 11 and redraws the add button's text, which
        // also needs the binder (bit 28) to be set.
        this.mCounterState = counterState;
        synchronized (this) {
            mDirtyFlags |= 1L << 26;
        }
        requestRebind();
    }

    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> getRefreshListener() {
        return mRefreshListener;
    }

    public void setRefreshListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> refreshListener) {
        // Bit 27 replaces the refresh listener; setting null removes it.
        this.mRefreshListener = refreshListener;
        synchronized (this) {
            mDirtyFlags |= 1L << 27;
        }
        requestRebind();
    }

    @Nullable
    public kotlin.jvm.functions.Function2<android.content.res.Resources, Integer, String> getCounterBinder() {
        return mCounterBinder;
    }

    public void setCounterBinder(@Nullable kotlin.jvm.functions.Function2<android.content.res.Resources, Integer, String> counterBinder) {
        // Bit 28 redraws the add button's text with the new binder.
        this.mCounterBinder = counterBinder;
        synchronized (this) {
            mDirtyFlags |= 1L << 28;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This raises all 64 bits, so every registration is renewed and every block runs
            // again.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit, whether from a setter, a field change or invalidateAll, means a pass
            // is pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; values are set only through the typed setters.
        return false;
    }

    /** Local fields 0-14 are the observed lists and fields; a change raises bits 32-46. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // For example, a change to local field 6 (the empty flag) raises bit 38, which redraws
            // only the empty view. Returning true tells the base class that a rebind is needed.
            mDirtyFlags |= 1L << (32 + localFieldId);
        }
        return true;
    }

    private static boolean dirty(long flags, int... bits) {
        // This is true if any listed bit is raised. For example, with flags 0x100, dirty(flags,
        // 19, 32, 8, 10) is true through bit 8.
        for (int bit : bits) {
            if ((flags & (1L << bit)) != 0L) return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter or field change during the
        // pass raises bits for a new pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableList feedItems = mItemData;
        // These values are read through the current variables on every pass, so a new settings,
        // filter, screen or feed state also swaps the observables below.
        ObservableList pickerItems = mSettings != null ? mSettings.getItems() : null;
        ObservableList pickerEntries = mSettings != null ? mSettings.getEntries() : null;
        ObservableInt pickerPosition = mSettings != null ? mSettings.getSelectedPosition() : null;
        ObservableList pickerChoices = mSettings != null ? mSettings.getChoices() : null;
        ObservableList filterItems = mFilterAdapterData;
        ObservableList packItems = mFiltersPackData;
        ObservableInt packIndex = mFilterState != null ? mFilterState.getSelectedPackIndex() : null;
        ObservableBoolean refreshing = mScreenState != null ? mScreenState.getProfileRefreshing() : null;
        ObservableBoolean loading = mFeedData != null ? mFeedData.isLoading() : null;
        // updateRegistration moves the listener of a local field to the current observable, and a
        // null observable just drops the old listener. Each source is re-registered only when the
        // variable it comes from was set.
        if (dirty(dirtyFlags, 19)) updateRegistration(0, feedItems);
        // All four picker observables come from the settings model, so they are re-registered
        // together under its bit 1.
        if (dirty(dirtyFlags, 1)) {
            updateRegistration(1, pickerItems);
            updateRegistration(2, pickerEntries);
            updateRegistration(13, pickerPosition);
            updateRegistration(14, pickerChoices);
        }
        if (dirty(dirtyFlags, 21)) updateRegistration(3, filterItems);
        if (dirty(dirtyFlags, 20)) updateRegistration(4, packItems);
        if (dirty(dirtyFlags, 18)) updateRegistration(5, mSectionData);
        if (dirty(dirtyFlags, 17)) updateRegistration(6, mEmptyState);
        if (dirty(dirtyFlags, 22)) updateRegistration(7, mFilterIndex);
        // The pack index comes from the filter state, so its registration follows bit 23 rather
        // than a bit of its own.
        if (dirty(dirtyFlags, 23)) updateRegistration(8, packIndex);
        if (dirty(dirtyFlags, 24)) updateRegistration(9, mSelectionState);
        if (dirty(dirtyFlags, 25)) updateRegistration(10, refreshing);
        if (dirty(dirtyFlags, 26)) updateRegistration(11, mCounterState);
        if (dirty(dirtyFlags, 0)) updateRegistration(12, loading);
        // Bit 62 is raised only by invalidateAll: the lists get their layout managers once.
        if (dirty(dirtyFlags, 62)) {
            // The feed is a vertical grid of 3 columns and the extended picker is one of 4; the
            // other lists are linear.
            RecyclerViewExtensionsKt.setGridLayout(feedList, RecyclerView.VERTICAL, 3);
            RecyclerViewExtensionsKt.setLinearLayout(filtersPacksList, RecyclerView.HORIZONTAL, true);
            RecyclerViewExtensionsKt.setLinearLayout(filtersList, RecyclerView.HORIZONTAL, true);
            RecyclerViewExtensionsKt.setLinearLayout(drawerBinding.smallPickerList, RecyclerView.HORIZONTAL, true);
            RecyclerViewExtensionsKt.setGridLayout(drawerBinding.extendedPickerList, RecyclerView.VERTICAL, 4);
            RecyclerViewExtensionsKt.setLinearLayout(toolbarBinding.navigationList, RecyclerView.VERTICAL, true);
        }
        if (dirty(dirtyFlags, 19, 32, 8, 10)) {
            RecyclerViewExtensionsKt.setItems(feedList, feedItems, (BaseAdapter) mFeedAdapter, null, mFeedItemAnimator);
        }
        if (dirty(dirtyFlags, 9) && mFeedItemTouchHelper != null) {
            RecyclerViewExtensionsKt.attachItemTouchHelper(feedList, mFeedItemTouchHelper);
        }
        // The pack list is reloaded for new packs (bit 20), a change in them (bit 36) or a new
        // adapter (bit 3).
        if (dirty(dirtyFlags, 20, 36, 3)) {
            RecyclerViewExtensionsKt.setItems(filtersPacksList, packItems, (BaseAdapter) mFiltersPacksAdapter, null, null);
        }
        // The filter list is reloaded for new filters (bit 21), a change in them (bit 35) or a new
        // adapter (bit 4).
        if (dirty(dirtyFlags, 21, 35, 4)) {
            RecyclerViewExtensionsKt.setItems(filtersList, filterItems, (BaseAdapter) mFiltersAdapter, null, null);
        }
        // This runs on a new decoration (bit 5); a null decoration leaves the list unchanged.
        if (dirty(dirtyFlags, 5) && mFiltersPacksItemDecoration != null) {
            RecyclerViewExtensionsKt.addItemDecorationOnce(filtersPacksList, mFiltersPacksItemDecoration);
        }
        if (dirty(dirtyFlags, 6) && mFiltersItemDecoration != null) {
            RecyclerViewExtensionsKt.addItemDecorationOnce(filtersList, mFiltersItemDecoration);
        }
        // Bit 7 sets the filter list's scroll listener; a null listener is skipped, so any earlier
        // listener stays.
        if (dirty(dirtyFlags, 7) && mFiltersScrollListener != null) {
            RecyclerViewExtensionsKt.setScrollListener(filtersList, mFiltersScrollListener);
        }
        // A tapped pack's first filter is scrolled to the start of the filter list; the first visible filter's
        // pack is scrolled into the pack list.
        if (dirty(dirtyFlags, 22, 39) && mFilterIndex != null) {
            // This runs on a new index field (bit 22) or a set() on it (bit 39), with the index
            // read at bind time.
            RecyclerViewExtensionsKt.setSmoothSnap(filtersList, mFilterIndex.get(), LinearSmoothScroller.SNAP_TO_START, null);
        }
        if (dirty(dirtyFlags, 23, 40) && packIndex != null) {
            // packIndex is null when no filter state is set or the state gives no index, and the
            // block is then skipped.
            RecyclerViewExtensionsKt.postScrollTo(filtersPacksList, packIndex.get());
        }
        if (dirty(dirtyFlags, 18, 37, 11)) {
            // The menu list is reloaded for new sections (bit 18), a change in them (bit 37) or a
            // new toolbar adapter (bit 11).
            RecyclerViewExtensionsKt.setItems(toolbarBinding.navigationList, mSectionData, (BaseAdapter) mNavigationToolbarAdapter, null, null);
        }
        if (dirty(dirtyFlags, 1, 33, 12)) {
            // Not diffed (as the first commit's strip on the post screen): a moved cell keeps the position it was bound
            // at, which its tap hands on, so every cell is bound again.
            RecyclerViewExtensionsKt.setItems(drawerBinding.smallPickerList, pickerItems, (BaseAdapter) mSmallPickerAdapter, Boolean.FALSE, null);
        }
        // The strip opens on the selected photo, before its snap reports the photo in its middle.
        if (dirty(dirtyFlags, 1) && mSettings != null) {
            // getSelectedIndex is read only here, on a new settings model; later moves arrive
            // through the registered position field (bit 45).
            RecyclerViewExtensionsKt.postScrollTo(drawerBinding.smallPickerList, mSettings.getSelectedIndex());
        }
        if (dirty(dirtyFlags, 13) && mSmallPickerSnapHelper != null) {
            // Each set of the snap helper attaches it once more; a null helper is skipped.
            mSmallPickerSnapHelper.attachToRecyclerView(drawerBinding.smallPickerList);
        }
        if (dirty(dirtyFlags, 14) && mSmallPickerScrollListener != null) {
            RecyclerViewExtensionsKt.setScrollListener(drawerBinding.smallPickerList, mSmallPickerScrollListener);
        }
        // The small picker's selected photo (a tap, or the feed's focused photo) is brought to the strip's middle; a view
        // bound anew opens on it (above), and so does a strip not laid out yet, as a scroll before its first layout is lost.
        if (dirty(dirtyFlags, 45) && !dirty(dirtyFlags, 1) && pickerPosition != null) {
            if (ViewCompat.isLaidOut(drawerBinding.smallPickerList)) {
                RecyclerViewExtensionsKt.setSmoothSnap(drawerBinding.smallPickerList, pickerPosition.get(), null, 25.0F);
            } else {
                RecyclerViewExtensionsKt.postScrollTo(drawerBinding.smallPickerList, pickerPosition.get());
            }
        }
        if (dirty(dirtyFlags, 1, 34, 15)) {
            // The extended picker list is reloaded for a new settings model (bit 1), a change in
            // its entries (bit 34) or a new adapter (bit 15).
            RecyclerViewExtensionsKt.setItems(drawerBinding.extendedPickerList, pickerEntries, (BaseAdapter) mExtendedPickerAdapter, null, null);
        }
        // The extended picker's marks follow the chosen photos, also when Add has emptied the choice.
        if (dirty(dirtyFlags, 1, 46, 15) && pickerChoices != null && mExtendedPickerAdapter != null
                && !mExtendedPickerAdapter.getSelectedIds().equals(pickerChoices)) {
            // The equals check skips the clear and the full redraw when the marks already match,
            // for example when only a new adapter (bit 15) that holds the same choices caused the
            // pass.
            mExtendedPickerAdapter.getSelectedIds().clear();
            mExtendedPickerAdapter.getSelectedIds().addAll(pickerChoices);
            // Every cell is redrawn, since any cell's mark may have changed.
            mExtendedPickerAdapter.notifyDataSetChanged();
        }
        if (dirty(dirtyFlags, 16) && mExtendedPickerScrollListener != null) {
            // Bit 16 sets the extended picker's scroll listener; a null listener is skipped.
            RecyclerViewExtensionsKt.setScrollListener(drawerBinding.extendedPickerList, mExtendedPickerScrollListener);
        }
        if (dirty(dirtyFlags, 17, 38)) {
            // A null field counts as false, so with no empty state the empty view stays gone.
            feedEmpty.setVisibility(mEmptyState != null && mEmptyState.get() ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 24, 41)) {
            // The saving label follows a new selection flag (bit 24) or a set() on it (bit 41),
            // and is gone when the flag is null.
            feedSaving.setVisibility(mSelectionState != null && mSelectionState.get() ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 0, 44)) {
            // The loading view follows the feed state's loading flag; with no feed state it is
            // gone.
            feedLoading.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        if (dirty(dirtyFlags, 25, 42)) {
            // The spinner follows the screen state's profile-refreshing flag, updating on a new
            // screen state (bit 25) or a set() on the flag (bit 42).
            feedRefresh.setRefreshing(refreshing != null && refreshing.get());
        }
        if (dirty(dirtyFlags, 27)) {
            kotlin.jvm.functions.Function0<kotlin.Unit> listener = mRefreshListener;
            // The method reference adapts the Kotlin function to the layout's refresh listener; a
            // null function clears the listener.
            feedRefresh.setOnRefreshListener(listener == null ? null : listener::invoke);
        }
        if (dirty(dirtyFlags, 26, 28, 43) && mCounterBinder != null && mCounterState != null) {
            // For example, with a count of 3 the label is whatever the binder returns for
            // (resources, 3); a null binder or count leaves the old text.
            drawerBinding.pickerAddButton.setText(mCounterBinder.invoke(getRoot().getResources(), mCounterState.get()));
        }
    }
}
