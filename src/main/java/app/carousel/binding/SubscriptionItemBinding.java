/*
 * Binds one SubscriptionsMainItem to a selectable purchase row and sends clicks on the row to a
 * ScrollController. setItem and setViewModel store their value, set a bit and request a rebind.
 * executeBindings picks drawables, text color and visibilities from getSelected, getHighlighted
 * and getShowTrial and writes them into the views. Clicks on purchaseContainer reach onItemClick,
 * which dispatches the item's id to the view model.
 */
package app.carousel.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zp.ScrollController;
import androidx.appcompat.content.res.AppCompatResources;
import io.selvimex.inpreview.R;
import ui.listclick.ItemClickListener;
import app.subscriptions.SubscriptionsMainItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SubscriptionItemBinding extends BaseSubscriptionItemBinding implements ItemClickListener.Callback {

    public final ConstraintLayout purchaseContainer;
    public final AppCompatTextView priceText;

    // holds the dirty flags
    public long mDirtyFlags = -1;
    /**
     * Listener with id 1, set on purchaseContainer; its clicks come back to onItemClick.
     */
    public final ItemClickListener clickListener1;

    public SubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root FrameLayout, purchaseContainer, actionButton, closeButton, statusText,
        // infoText and priceText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatImageView) bindings[3],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[5]);
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        this.statusText.setTag(null);
        this.infoText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.purchaseContainer = (ConstraintLayout) bindings[1];
        this.purchaseContainer.setTag(null);
        this.priceText = (AppCompatTextView) bindings[6];
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 is the item, 0x2 the view model and 0x4 a full rebind. Assigning 0x4 alone
            // is enough because both view masks below include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(int sourceId, View callbackArg_0) {
        // viewModel and item are read at click time; if either is null, the click does nothing.
        ScrollController viewModelVal = this.viewModel;
        SubscriptionsMainItem itemVal = this.item;
        boolean viewModelNonNull = (viewModelVal) != (null);
        boolean itemNonNull = (itemVal) != (null);
        String itemId;

        if (viewModelNonNull&&itemNonNull) {
            itemId = itemVal.getId();

            viewModelVal.dispatch(viewModelVal.getItemClick(), itemId, 300L);
        }
    }
    @Override
    public void setItem(SubscriptionsMainItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ScrollController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in no mask that executeBindings tests, so a new view model changes no view
            // and takes effect only at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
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
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs during binding
            // mark a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubscriptionsMainItem item = this.item;
        String offerText = null;
        long itemFlags = dirtyFlags & 0x5L;
        String price;
        String title;
        boolean showNote;
        boolean selected;
        String note;
        Drawable markBackground;
        Drawable markImage;
        int statusTextAndroidColor;
        Drawable containerBackground;
        int offerVisibility;

        if (itemFlags != 0) {
            boolean hasOffer;
            // getPrice fills title, which goes to statusText, and getPerMonth fills price, which
            // goes to priceText.
            if (item != null) {
                offerText = item.getSave();
                price = item.getPerMonth();
                title = item.getPrice();
                showNote = item.getShowTrial();
                selected = item.getSelected();
                hasOffer = item.getHighlighted();
                note = item.getTrial();
            }
            else {
                // A null item binds empty texts and the unselected look with the offer views
                // hidden; offerText keeps its null start value.
                note = null;
                price = null;
                title = null;
                hasOffer = false;
                showNote = false;
                selected = false;
            }
            if (itemFlags != 0) {
                dirtyFlags |= showNote ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x4000L | 0x10000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L | 0x2000L | 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasOffer ? 0x400L : 0x200L;
            }
            // When selected, the row uses bg_circle_lemon with a check mark, black status text and
            // the alternative lavender container. Otherwise it uses the silver circle, a
            // transparent ColorDrawable, grey_suit text and the plain lavender container.
            markBackground = (selected) ? (AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.bg_circle_lemon))
                            : (AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.bg_circle_silver_alternative));
            // a selected item shows a check mark, otherwise the mark stays transparent
            markImage = (selected) ? (AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.ic_check_mark))
                        : (new ColorDrawable(getColorFromResource(closeButton, android.R.color.transparent)));
            statusTextAndroidColor = getColorFromResource(statusText, selected ? R.color.black : R.color.grey_suit);
            containerBackground = (selected) ? (AppCompatResources.getDrawable(purchaseContainer.getContext(), R.drawable.bg_rounded_4_rectangle_lavender_alternative))
                        : (AppCompatResources.getDrawable(purchaseContainer.getContext(), R.drawable.bg_rounded_4_rectangle_lavender));
            // hasOffer drives both actionButton and priceText, so the two appear and vanish
            // together.
            offerVisibility = hasOffer ? View.VISIBLE : View.GONE;
        }
        else {
            note = null;
            markImage = null;
            containerBackground = null;
            price = null;
            title = null;
            markBackground = null;
            statusTextAndroidColor = 0;
            // With no item bit set, these defaults are never written, since the view block needs
            // the same 0x5 mask.
            offerVisibility = View.VISIBLE;
            showNote = false;
            selected = false;
        }
        long noteFlags = dirtyFlags & 0x5L;
        int noteVisibility;
        if (noteFlags != 0) {
            // the note is shown only for a selected item that has one
            if (!showNote) {
                // Resetting selected here is sound only because the drawables and color above were
                // already chosen from it. For example, selected true with showNote false still
                // gets the lemon mark, but the note is GONE.
                selected = false;
            }
            if (noteFlags != 0) {
                dirtyFlags |= selected ? 0x40L : 0x20L;
            }
            noteVisibility = selected ? View.VISIBLE : View.GONE;
        }
        else {
            noteVisibility = View.VISIBLE;
        }
        // One mask guards all item views, so a new item rewrites every text, color, drawable and
        // visibility at once.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeButton.setBackground(markBackground);
            this.closeButton.setImageDrawable(markImage);
            TextViewBindingAdapter.setText(this.actionButton, offerText);
            this.actionButton.setVisibility(offerVisibility);
            TextViewBindingAdapter.setText(this.statusText, title);
            this.statusText.setTextColor(statusTextAndroidColor);
            TextViewBindingAdapter.setText(this.infoText, note);
            this.infoText.setVisibility(noteVisibility);
            this.purchaseContainer.setBackground(containerBackground);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setVisibility(offerVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind, so the listener is attached once and later item changes
            // keep using it.
            this.purchaseContainer.setOnClickListener(clickListener1);
        }
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }
}
