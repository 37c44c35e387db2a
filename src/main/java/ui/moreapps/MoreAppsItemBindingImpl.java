/*
 * Binds one card. setCardData and setPresenter store their value, set a bit in zConfig and request
 * a rebind. executeBindings then copies the card's icon, background, texts, colors and
 * before/after flag into the views. Nothing is observed, so a changed card shows only after
 * setCardData is called again. Tapping the card goes through an IndexClickListener into
 * onItemClick, which runs the presenter's click action after a delay.
 */
package ui.moreapps;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.IndexClickListener;
import app.moreapps2.MoreAppsItem;
import scrolling.ScrollController;

public final class MoreAppsItemBindingImpl extends MoreAppsItemBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Views found by id instead of by binding tag; item_more_apps_get_tv fills slot 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits: 1 card data, 2 presenter, 4 full rebind. Bits 8 and 16 are added during
     * binding from the before/after flag.
     */
    public long zConfig;
    public final CardView card_view;
    public final AppCompatImageView backgroundImageView;
    public final IndexClickListener mCallback11;
    
    static {
        MoreAppsItemBindingImpl.sViewsWithIds.put(io.selvimex.inpreview.R.id.item_more_apps_get_tv, 9);
    }

    public MoreAppsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the card, 1 the background image, 2 to 8 the base views and 9 the view
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, MoreAppsItemBindingImpl.sViewsWithIds));
    }

    // The bound views are looked up once and shared by the base constructor and this one
    private MoreAppsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: name is slot 4, icon 2, subtitle 3, label 8,
        // background 5, image 6 and count 7.
        super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (View) bindings[5], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7]);
        AppCompatTextView getTv = (AppCompatTextView) bindings[9];
        this.zConfig = -1L;
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.backgroundView.setTag(null);
        this.imageView.setTag(null);
        this.countView.setTag(null);
        this.card_view = (CardView) bindings[0];
        this.card_view.setTag(null);
        this.backgroundImageView = (AppCompatImageView) bindings[1];
        this.backgroundImageView.setTag(null);
        root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        this.mCallback11 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.zConfig != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone triggers both the view update (mask 5) and the click listener setup.
            this.zConfig = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int bit) {
        // No slots were reserved, so no field change is ever reported.
        return false;
    }

    @Override
    public final void onItemClick(int i, View view) {
        ScrollController presenter = this.presenter;
        // Without a presenter the tap is ignored; otherwise the click action runs 300 ms later.
        if ((presenter != null ? 1 : 0) != 0) {
            presenter.runDelayed(presenter.clickAction(), 300L);
        }
    }

    @Override
    public final void setCardData(MoreAppsItem cardData) {
        this.cardData = cardData;
        synchronized (this) {
            this.zConfig |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setPresenter(ScrollController presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.zConfig |= 2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }

    @Override
    public final void executeBindings() {
        long zConfig;
        synchronized (this) {
            zConfig = this.zConfig;
            this.zConfig = 0L;
        }
        MoreAppsItem cardData = this.cardData;
        Drawable drawable = null;
        String description = null;
        int visibility = 0;
        // Mask 5 means card data changed or a full rebind is pending.
        long cardDataDirty = zConfig & 5L;
        int footerColor;
        String title;
        int backgroundColor;
        Drawable background;
        if (cardDataDirty != 0L) {
            boolean beforeAfter;
            Integer backgroundColorRes;
            if (cardData != null) {
                drawable = cardData.getIcon();
                footerColor = cardData.getFooterColor();
                background = cardData.getBackground();
                beforeAfter = cardData.getBeforeAfter();
                description = cardData.getDescription();
                title = cardData.getTitle();
                backgroundColorRes = cardData.getBackgroundColorRes();
            } else {
                background = null;
                backgroundColorRes = null;
                description = null;
                title = null;
                footerColor = 0;
                beforeAfter = false;
            }
            if (cardDataDirty != 0L) {
                zConfig |= beforeAfter ? 16L : 8L;
            }
            if (!beforeAfter) {
                // 8 is View.GONE. For example, a card with beforeAfter false hides the name, icon
                // and subtitle views, while true leaves visibility at 0, which is visible.
                visibility = 8;
            }
            backgroundColor = ViewDataBinding.safeUnbox(backgroundColorRes);
        } else {
            drawable = null;
            background = null;
            title = null;
            footerColor = 0;
            backgroundColor = 0;
        }
        if ((zConfig & 5L) != 0) {
            this.nameView.setVisibility(visibility);
            this.iconView.setVisibility(visibility);
            this.subtitleView.setVisibility(visibility);
            // The description goes to labelView and the title to countView; the icon drawable goes
            // to imageView and the background drawable to backgroundImageView.
            TextViewBindingAdapter.setText(this.labelView, description);
            View footerView = this.backgroundView;
            Intrinsics.checkNotNullParameter(footerView, "<this>");
            // The footer color is used as a resource id, so 0 removes the background.
            footerView.setBackgroundResource(footerColor);
            this.imageView.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.countView, title);
            CardView cardView = this.card_view;
            Intrinsics.checkNotNullParameter(cardView, "<this>");
            // Unlike the footer, this value is applied as a color rather than a resource id, so 0
            // gives a transparent card.
            cardView.setCardBackgroundColor(backgroundColor);
            this.backgroundImageView.setImageDrawable(background);
        }
        if ((zConfig & 4L) != 0) {
            // The click listener is attached only on the full pass.
            this.card_view.setOnClickListener(this.mCallback11);
        }
    }
}
