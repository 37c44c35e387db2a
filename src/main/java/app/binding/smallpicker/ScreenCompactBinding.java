/*
 * Declares the binding contract for a compact picker screen with one list. The constructor stores
 * five non-null view references once, and they never change afterwards. Five bindable variables
 * hold the picker view model, a snap helper, a scroll listener, a picker adapter and a scroll
 * controller. A concrete subclass applies them through the abstract setters.
 */
package app.binding.smallpicker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.picker3.PickerViewModel;

import picker.PickerAdapter;

import scroll.ScrollController;

public abstract class ScreenCompactBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView label;
    @Bindable
    public PickerViewModel headerModel;
    @Bindable
    public SnapHelper layoutManager;
    @Bindable
    public RecyclerView.OnScrollListener headerDecoration;
    @Bindable
    public PickerAdapter bannerModel;
    @Bindable
    public ScrollController footerModel;

    /**
     * The argument order (root1, closeButton, label, image, recycler) differs from the field
     * order, so callers must pass views in this exact sequence. root goes to the base class, while
     * root1 is the ConstraintLayout kept in the root field.
     */
    public ScreenCompactBinding(Object bindingComponent, View root,
         ConstraintLayout root1, AppCompatImageView closeButton,
           final AppCompatTextView label, AppCompatImageView image, RecyclerView recycler
    ) {
        // The third argument is the base class's local field count, which sizes how many observed
        // fields it can track.
        super(bindingComponent, root, 13);

        this.root        = root1        ;
        this.closeButton = closeButton  ;
        this.label       = label        ;
        this.image       = image        ;
        this.recycler    = recycler     ;
    }

    public abstract void setHeaderDecoration(@Nullable RecyclerView.OnScrollListener headerDecoration);

    public abstract void setLayoutManager(@Nullable SnapHelper layoutManager);

    public abstract void setHeaderModel(@Nullable PickerViewModel headerModel);

    public abstract void setBannerModel(@Nullable PickerAdapter bannerModel);

    public abstract void setFooterModel(@Nullable ScrollController footerModel);
}
