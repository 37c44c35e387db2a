/*
 * Binds the subscriptions screen layout to a HeaderState, a DialogState and a set of adapters and
 * helpers. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * HeaderState and its observables are registered in slots 0 to 5, so onFieldChange sets the
 * matching bit when they change. executeBindings takes and clears the bits under the lock and
 * rewrites only the views whose mask overlaps them; 0x1000 from invalidateAll covers all of them.
 * Clicks on four views come back through onItemClick and become dispatch calls on the DialogState.
 */
package app.carousel.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import zp.SubscriptionsMainAdapter;
import zp.SubscriptionsMainInfoAdapter;
import app.animation.RecyclerViewExtensionsKt;
import io.selvimex.inpreview.R;
import ui.listclick.ItemClickListener;
import state.HeaderState;
import app.category.viewmodel.DialogState;

import me.relex.circleindicator.CircleIndicator2;

public final class FragmentSubscriptionsMainBinding extends CarouselBinding implements ItemClickListener.Callback {

    /**
     * Maps view ids to slots 10 to 14 of the array that mapBindings fills, so views found by id
     * land in a known slot; slot 12 becomes the page indicator passed to the base class.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final AppCompatTextView titleView;
    public final ProgressBar progressBar;
    /**
     * Bits: 0x1 is headerState. 0x2, 0x4, 0x8, 0x10 and 0x20 are enabledState, countState,
     * itemsState, colorState and listState. 0x40 is indicatorItem, 0x80 carouselItem, 0x100
     * snapHelper, 0x200 footerState, 0x400 pageIndicator, 0x800 touchListener and 0x1000
     * everything. The constructor's invalidateAll call replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    public final ItemClickListener clickListener1;
    public final ItemClickListener clickListener4;
    public final ItemClickListener clickListener3;
    public final ItemClickListener clickListener2;

    public FragmentSubscriptionsMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private FragmentSubscriptionsMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatImageView) bindings[1],
            (AppCompatTextView) bindings[9],
            (LinearLayout) bindings[8],
            (CircleIndicator2) bindings[12],
            (RecyclerView) bindings[3],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[5],
            (RecyclerView) bindings[6]);
        this.headerImage.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        this.infoList.setTag(null);
        this.captionText.setTag(null);
        this.actionText.setTag(null);
        this.purchasesList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil looks it
        // up for that view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener1 = new ItemClickListener(this, 1);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener2 = new ItemClickListener(this, 2);
        // Schedules the first executeBindings with only the full-rebind bit, which wires the
        // listeners and layout managers once.
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.fragment_subscriptions_main_title_tv, 10);
        VIEW_IDS.put(R.id.fragment_subscriptions_main_info_block, 11);
        VIEW_IDS.put(R.id.fragment_subscriptions_main_info_indicator, 12);
        VIEW_IDS.put(R.id.fragment_subscriptions_main_purchases_block, 13);
        VIEW_IDS.put(R.id.fragment_subscriptions_main_no_commitment_tv, 14);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x1000 marks a full rebind
        synchronized(this) {
            // Assigned rather than ORed, because 0x1000 is part of every mask tested in
            // executeBindings, so the per-field bits would add nothing.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the slot given to updateRegistration: 0 is the HeaderState itself, and 1
        // to 5 are enabledState, countState, itemsState, colorState and listState in that order.
        // Any other slot returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((HeaderState) object, fieldId);
            case 1 :
                return onChangeHeaderStateEnabledState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeaderStatePercentState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeHeaderStateItemsState((ObservableList) object, fieldId);
            case 4 :
                return onChangeHeaderStateColorState((ObservableInt) object, fieldId);
            case 5 :
                return onChangeHeaderStateListState((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderState(HeaderState HeaderState, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the bit and returns true so a rebind
        // is scheduled; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderStateEnabledState(ObservableBoolean HeaderStateEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderStatePercentState(ObservableInt HeaderStatePercentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderStateItemsState(ObservableList HeaderStateItemsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderStateColorState(ObservableInt HeaderStateColorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderStateListState(ObservableList HeaderStateListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void onItemClick(int sourceId, View callbackArg_0) {
        // footerState is read at click time, so a DialogState set after binding is used without a
        // rebind; with none set, every click is ignored.
        DialogState model = this.footerState;
        boolean modelNonNull = (model) != null;
        // Ids match the listeners set in executeBindings: 1 header image, 2 title, 3 action text,
        // 4 footer text: close, restore, load again and buy.
        switch(sourceId) {
            case 3: {
                if (modelNonNull) {
                    model.dispatch(model.getAudioState(), 300L);
                }
                break;
            }
            case 2: {
                if (modelNonNull) {
                    model.dispatch(model.getImageState(), 300L);
                }
                break;
            }
            case 4: {
                if (modelNonNull) {
                    model.dispatch(model.getEmptyState(), 300L);
                }
                break;
            }
            case 1: {
                if (modelNonNull) {
                    model.dispatch(model.getPlaceholderState(), 300L);
                }
                break;
            }
        }
    }
    @Override
    public void setCarouselItem(SubscriptionsMainAdapter SubscriptionsMainAdapter) {
        // Every setter stores its value, sets its own bit and requests a rebind. The 0x80 bit
        // reaches only the purchases list setItems call, whose mask 0x10a1 includes it.
        this.carouselItem = SubscriptionsMainAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHeaderState(HeaderState HeaderState) {
        // Registering slot 0 lets later changes inside the HeaderState reach onFieldChange. A new
        // HeaderState replaces the old registration, and null removes it.
        this.updateRegistration(0, HeaderState);
        this.headerState = HeaderState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setFooterState(DialogState FooterState) {
        // Unlike headerState, the DialogState is not registered, so changes inside it cause no
        // rebind; its 0x200 bit appears in no mask, and it is read only in onItemClick.
        this.footerState = FooterState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIndicatorItem(SubscriptionsMainInfoAdapter SubscriptionsMainInfoAdapter) {
        this.indicatorItem = SubscriptionsMainInfoAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPageIndicator(CircleIndicator2 PageIndicator) {
        // The indicator is attached only together with a snap helper, because mask 0x1500 combines
        // this bit with snapHelper's 0x100.
        this.pageIndicator = PageIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTouchListener(View.OnTouchListener TouchListener) {
        this.touchListener = TouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSnapHelper(SnapHelper LayoutManager) {
        this.snapHelper = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubscriptionsMainInfoAdapter indicatorItem = this.indicatorItem;
        final HeaderState headerState = this.headerState;
        final SubscriptionsMainAdapter carouselItem = this.carouselItem;
        final SnapHelper layoutManager = this.snapHelper;
        final CircleIndicator2 pageIndicator = this.pageIndicator;
        final View.OnTouchListener touchListener = this.touchListener;
        boolean loading;
        int scrollPosition;
        ObservableArrayList items;
        int scrollOffset;
        boolean listEmpty;
        int footerVisibility;
        int progressVisibility;
        ObservableArrayList list;

        // 0x10ff covers the full rebind, headerState, its five observables, indicatorItem and
        // carouselItem. When none of these bits is set, every derived value takes its default in
        // the else branch.
        if ((dirtyFlags & 0x10ffL) != 0) {
            long loadingFlags = dirtyFlags & 0x1023L;
            if (loadingFlags != 0) {
                // A null headerState or enabledState counts as not loading, and updateRegistration
                // moves slot 1 onto whichever enabledState is current.
                final ObservableBoolean enabledState = headerState != null ? headerState.enabledState : null;
                updateRegistration(1, enabledState);
                loading = enabledState != null ? enabledState.get() : false;
                if (loadingFlags != 0) {
                    if (loading) {
                        // These extra bits record the branch taken. Not loading sets 0x20000 and
                        // 0x80000, which later lets the 0xa0000 block work out hideActions from
                        // the list.
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1003L) != 0) {
                    dirtyFlags |= loading ? 0x1000000L : 0x800000L;
                }
                // the progress bar is shown only while loading
                if ((dirtyFlags & 0x1003L) != 0 && !loading) {
                    progressVisibility = View.GONE;
                }
                else {
                    progressVisibility = View.VISIBLE;
                }
            }
            else {
                loading = false;
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                final ObservableInt countState = headerState != null ? headerState.countState : null;
                updateRegistration(2, countState);
                // A null headerState or countState gives position 0, not -1, so infoList still
                // smooth-scrolls to the first item.
                scrollPosition = countState != null ? countState.get() : 0;
            }
            else {
                scrollPosition = 0;
            }
            if ((dirtyFlags & 0x1049L) != 0) {
                items = headerState != null ? headerState.itemsState : null;
                updateRegistration(3, items);
            }
            else {
                items = null;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                final ObservableInt colorState = headerState != null ? headerState.colorState : null;
                updateRegistration(4, colorState);
                // A null headerState or colorState gives 0, and that 0 is still posted as a scroll
                // on infoList.
                scrollOffset = colorState != null ? colorState.get() : 0;
            }
            else {
                scrollOffset = 0;
            }
            if ((dirtyFlags & 0x10a1L) != 0) {
                list = headerState != null ? headerState.listState : null;
                updateRegistration(5, list);
                long listFlags = dirtyFlags & 0x1021L;
                if (listFlags != 0) {
                    // A null list counts as not empty, so the footer stays VISIBLE. An empty list
                    // makes the footer INVISIBLE, which hides it but keeps its space, unlike GONE.
                    listEmpty = list != null ? list.isEmpty() : false;
                    if (listFlags != 0) {
                        if (listEmpty) {
                            dirtyFlags = dirtyFlags | 0x10000L;
                        }
                        else {
                            dirtyFlags = dirtyFlags | 0x8000L;
                        }
                    }
                    footerVisibility = listEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                else {
                    // Reached only when carouselItem (0x80) is the sole bit of 0x10a1 that is set.
                    // The list is still read for setItems, while the footer, guarded by 0x1021, is
                    // left alone.
                    footerVisibility = View.VISIBLE;
                    listEmpty = false;
                }
            }
            else {
                list = null;
                footerVisibility = View.VISIBLE;
                listEmpty = false;
            }
        }
        else {
            scrollOffset = 0;
            loading = false;
            progressVisibility = View.VISIBLE;
            scrollPosition = 0;
            list = null;
            items = null;
            footerVisibility = View.VISIBLE;
            listEmpty = false;
        }
        boolean hideActions;
        // Runs only on the not-loading path and reads listState again, because the earlier read
        // may have been skipped. For example, an enabledState-only change (0x2) has no bit in
        // 0x10a1, so list was left null there.
        if ((dirtyFlags & 0xa0000L) != 0) {
            if (headerState != null) {
                list = headerState.listState;
            }
            updateRegistration(5, list);
            if (list != null) {
                listEmpty = list.isEmpty();
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (listEmpty) {
                    dirtyFlags = dirtyFlags | 0x10000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x8000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // Traced with loading false: an empty list gives hideActions false, so captionText
                // and actionText show while purchasesList is GONE. A non-empty list flips all
                // three.
                hideActions = !listEmpty;
            }
            else {
                hideActions = false;
            }
        }
        else {
            hideActions = false;
        }
        long visibilityFlags = dirtyFlags & 0x1023L;
        int actionsVisibility;
        int listVisibility;
        if (visibilityFlags != 0) {
            // while loading the purchases list and the action texts are hidden
            if (loading) {
                listEmpty = true;
            }
            if (loading) {
                hideActions = true;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= listEmpty ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1023L) != 0) {
                dirtyFlags |= hideActions ? 0x400000L : 0x200000L;
            }
            // With loading false and a null list, listEmpty stays false. The list shows and,
            // through the block above, the action texts are hidden.
            listVisibility = listEmpty ? View.GONE : View.VISIBLE;
            actionsVisibility = hideActions ? View.GONE : View.VISIBLE;
        }
        else {
            actionsVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
        }
        // Runs only on a full rebind, so the click listeners and layout managers are set once here
        // rather than on every change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.headerImage.setOnClickListener(clickListener1);
            this.footerText.setOnClickListener(clickListener4);
            RecyclerView infoList = this.infoList;
            // Keeps any layout manager already on infoList, so a repeated full rebind does not
            // reset its position; a new LoopingLayoutManager starts at position 0.
            if (infoList.getLayoutManager() == null) {
                Context context = infoList.getContext();
                LoopingLayoutManager manager = new LoopingLayoutManager(context);
                manager.scrollToPosition(0);
                infoList.setLayoutManager(manager);
            }
            this.actionText.setOnClickListener(clickListener3);
            RecyclerViewExtensionsKt.setLinearLayout(this.purchasesList, 1, null);
            this.titleView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Applied on a full rebind or a touchListener change (0x800); a null listener clears
            // any previous one.
            this.infoList.setOnTouchListener(touchListener);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            RecyclerViewExtensionsKt.postScrollTo(this.infoList, scrollOffset);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // -1 means there is no position to scroll to
            if (scrollPosition != -1) {
                this.infoList.smoothScrollToPosition(scrollPosition);
            }
        }
        if ((dirtyFlags & 0x1049L) != 0) {
            // Runs for a full rebind or a new headerState, itemsState or indicatorItem, so the
            // adapter and its items are always reassigned together.
            RecyclerViewExtensionsKt.setItems(this.infoList, items, indicatorItem, null, null);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // Without a snap helper, neither it nor the page indicator is attached, even when an
            // indicator has been set.
            if (layoutManager != null) {
                layoutManager.attachToRecyclerView(this.infoList);
                if (pageIndicator != null) {
                    pageIndicator.attachToRecyclerView(this.infoList, layoutManager);
                }
            }
        }
        if ((dirtyFlags & 0x1023L) != 0) {
            this.captionText.setVisibility(actionsVisibility);
            this.actionText.setVisibility(actionsVisibility);
            this.purchasesList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x10a1L) != 0) {
            RecyclerViewExtensionsKt.setItems(this.purchasesList, list, carouselItem, null, null);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
}
