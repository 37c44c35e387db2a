package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.adapter.BaseAdapter;
import app.animation.RecyclerViewExtensionsKt;
import io.selvimex.inpreview.R;

/**
 * Binds fragment_feed: the feed grid, the filter and pack lists, and the pickers sheet and menu sheet
 * (plain view bindings of their included layouts). The lists of the feed, the pickers and the filter
 * state are observed, so a changed list is shown again.
 */
public final class FragmentFeedBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
    private long mDirtyFlags = -1L;

    public FragmentFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        ((View) bindings[0]).setTag(null);
        this.feedList = (RecyclerView) bindings[1];
        this.feedList.setTag(null);
        this.filtersPacksList = (RecyclerView) bindings[2];
        this.filtersPacksList.setTag(null);
        this.filtersList = (RecyclerView) bindings[3];
        this.filtersList.setTag(null);
        this.drawerBinding = LayoutFeedPickersBinding.bind((View) bindings[4]);
        this.toolbarBinding = LayoutFeedMenuBinding.bind((View) bindings[5]);
        this.navigationButton = (View) bindings[6];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentFeedBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.fragment_feed, null, false));
    }

    @Nullable
    public viewstate.FeedListState getFeedData() {
        return mFeedData;
    }

    public void setFeedData(@Nullable viewstate.FeedListState feedData) {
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7fffffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Local fields 0-4 are the observed lists; a change raises bits 17-21. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L << (17 + localFieldId);
        }
        return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableList feedItems = mFeedData != null ? mFeedData.getItems() : null;
        ObservableList pickerItems = mSettings != null ? mSettings.getItems() : null;
        ObservableList pickerEntries = mSettings != null ? mSettings.getEntries() : null;
        ObservableList filterItems = mHeaderData != null ? mHeaderData.getOptions() : null;
        ObservableList packItems = mHeaderData != null ? mHeaderData.getItems() : null;
        if ((dirtyFlags & 0x1L) != 0L) {
            updateRegistration(0, feedItems);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            updateRegistration(1, pickerItems);
            updateRegistration(2, pickerEntries);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            updateRegistration(3, filterItems);
            updateRegistration(4, packItems);
        }
        // Bit 22 is raised only by invalidateAll: the lists get their layout managers once.
        if ((dirtyFlags & 0x400000L) != 0L) {
            RecyclerViewExtensionsKt.setGridLayout(feedList, RecyclerView.VERTICAL, 3);
            RecyclerViewExtensionsKt.setLinearLayout(filtersPacksList, RecyclerView.HORIZONTAL, true);
            RecyclerViewExtensionsKt.setLinearLayout(filtersList, RecyclerView.HORIZONTAL, true);
            RecyclerViewExtensionsKt.setLinearLayout(drawerBinding.smallPickerList, RecyclerView.HORIZONTAL, true);
            RecyclerViewExtensionsKt.setGridLayout(drawerBinding.extendedPickerList, RecyclerView.VERTICAL, 4);
            RecyclerViewExtensionsKt.setLinearLayout(toolbarBinding.navigationList, RecyclerView.VERTICAL, true);
        }
        if ((dirtyFlags & 0x20501L) != 0L) {
            RecyclerViewExtensionsKt.setItems(feedList, feedItems, (BaseAdapter) mFeedAdapter, null, mFeedItemAnimator);
        }
        if ((dirtyFlags & 0x200L) != 0L && mFeedItemTouchHelper != null) {
            RecyclerViewExtensionsKt.attachItemTouchHelper(feedList, mFeedItemTouchHelper);
        }
        if ((dirtyFlags & 0x20000cL) != 0L) {
            RecyclerViewExtensionsKt.setItems(filtersPacksList, packItems, (BaseAdapter) mFiltersPacksAdapter, null, null);
        }
        if ((dirtyFlags & 0x100014L) != 0L) {
            RecyclerViewExtensionsKt.setItems(filtersList, filterItems, (BaseAdapter) mFiltersAdapter, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0L && mFiltersPacksItemDecoration != null) {
            RecyclerViewExtensionsKt.addItemDecorationOnce(filtersPacksList, mFiltersPacksItemDecoration);
        }
        if ((dirtyFlags & 0x40L) != 0L && mFiltersItemDecoration != null) {
            RecyclerViewExtensionsKt.addItemDecorationOnce(filtersList, mFiltersItemDecoration);
        }
        if ((dirtyFlags & 0x80L) != 0L && mFiltersScrollListener != null) {
            RecyclerViewExtensionsKt.setScrollListener(filtersList, mFiltersScrollListener);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            RecyclerViewExtensionsKt.setItems(toolbarBinding.navigationList, mFeedData != null ? mFeedData.getMenuItems() : null, (BaseAdapter) mNavigationToolbarAdapter, null, null);
        }
        if ((dirtyFlags & 0x41002L) != 0L) {
            RecyclerViewExtensionsKt.setItems(drawerBinding.smallPickerList, pickerItems, (BaseAdapter) mSmallPickerAdapter, null, null);
        }
        if ((dirtyFlags & 0x2000L) != 0L && mSmallPickerSnapHelper != null) {
            mSmallPickerSnapHelper.attachToRecyclerView(drawerBinding.smallPickerList);
        }
        if ((dirtyFlags & 0x4000L) != 0L && mSmallPickerScrollListener != null) {
            RecyclerViewExtensionsKt.setScrollListener(drawerBinding.smallPickerList, mSmallPickerScrollListener);
        }
        if ((dirtyFlags & 0x88002L) != 0L) {
            RecyclerViewExtensionsKt.setItems(drawerBinding.extendedPickerList, pickerEntries, (BaseAdapter) mExtendedPickerAdapter, null, null);
        }
        if ((dirtyFlags & 0x10000L) != 0L && mExtendedPickerScrollListener != null) {
            RecyclerViewExtensionsKt.setScrollListener(drawerBinding.extendedPickerList, mExtendedPickerScrollListener);
        }
    }
}
