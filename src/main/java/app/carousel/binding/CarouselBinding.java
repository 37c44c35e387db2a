package app.carousel.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;

import app.carousel.header.HeaderState;
import app.carousel.item.CarouselItem;
import app.carousel.item.IndicatorItem;
import app.category.viewmodel.DialogState;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Abstract binding for the carousel layout. The eight view fields are final and assigned once in
 * the constructor.
 */
public abstract class CarouselBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final CircleIndicator2 pageIndicator;

    @NonNull
    public final RecyclerView pagerList;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final RecyclerView thumbList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    @Bindable
    public CarouselItem carouselItem;

    @Bindable
    public HeaderState headerState;

    /**
     * Separate from the pageIndicator view. Setting it never replaces that final field, and the
     * two may refer to different objects.
     */
    @Bindable
    public CircleIndicator2 indicator;

    @Bindable
    public e0_2 layoutManager;

    @Bindable
    public View.OnTouchListener touchListener;

    @Bindable
    public IndicatorItem indicatorItem;

    @Bindable
    public DialogState footerState;

    /**
     * Every setter accepts null, so an implementation must handle each variable being unset when
     * it binds.
     */
    public abstract void setCarouselItem(@Nullable CarouselItem carouselItem);

    public abstract void setHeaderState(@Nullable HeaderState headerState);

    public abstract void setIndicator(@Nullable CircleIndicator2 indicator);

    public abstract void setLayoutManager(@Nullable e0_2 layoutManager);

    public abstract void setTouchListener(@Nullable View.OnTouchListener touchListener);

    public abstract void setIndicatorItem(@Nullable IndicatorItem indicatorItem);

    public abstract void setFooterState(@Nullable DialogState footerState);

    public CarouselBinding(@NonNull Object _bindingComponent,
                           @NonNull View _root,
                           AppCompatImageView backgroundImage,
                           AppCompatTextView titleText,
                           LinearLayout container,
                           CircleIndicator2 pageIndicator,
                           RecyclerView pagerList,
                           AppCompatTextView subtitleText,
                           AppCompatTextView footerText,
                           RecyclerView thumbList) {
        // The 6 plays the role that 3 plays in OnboardingBinding: it is the count of watched local
        // field ids the implementation may use.
        super(_bindingComponent, _root, 6);
        // Parameter order differs from field declaration order. Callers must pass the views in
        // parameter order, or views of the same type get swapped.
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.container = container;
        this.pageIndicator = pageIndicator;
        this.pagerList = pagerList;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.thumbList = thumbList;
    }
}
