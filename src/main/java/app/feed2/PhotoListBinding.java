/*
 * Declares the data-binding surface of a list screen. It holds eleven final view and sub-binding
 * references supplied through the constructor, and 29 public variable fields, each paired with an
 * abstract setter that a concrete binding must implement. The variables include adapters, spacing
 * decorations, scroll listeners, a layout manager, an item animator, click handlers, a value
 * callback and slider listeners. Views are fixed at construction, while variables can be replaced
 * at any time through their setters.
 */
package app.feed2;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.smallpicker.ScreenListBinding;
import app.databinding.FilterEditorBinding;
import app.decor.FilterListSpacingDecoration;
import app.decor.FilterPackSpacingDecoration;
import app.filters.ui.FilterAdapter;
import app.filters.ui.PackAdapter;
import app.navigation.NavigationToolbarAdapter;
import app.picker.NumberPickerAdapter;
import app.picker3.PickerViewModel;
import app.slider.SliderListener;
import callback.ValueCallback;
import clicks.ClickHandler;
import feed.FeedAdapter;
import picker.PickerAdapter;
import fenralio.FenraLio;
import ui.viewstate.ViewStateHolder;
import viewstate.FeedListState;

public abstract class PhotoListBinding extends ViewDataBinding
{

    public static final int DEFAULT_VALUE;
    /**
     * Public fields hold the variables; assigning one directly bypasses its setter, so whatever
     * rebind work a concrete setter does is skipped.
     */
    public FeedListState filterState;
    public PickerViewModel pickerViewModel;
    public ViewStateHolder viewState;
    public FenraLio fenraLio;
    public FeedAdapter feedAdapter;
    /**
     * viewModel and secondaryViewModel share the ClickHandler type and are told apart only by
     * which setter receives them.
     */
    public ClickHandler viewModel;
    public ClickHandler secondaryViewModel;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public ValueCallback valueCallback;
    /**
     * Seven SliderListener fields share one type, each with its own setter, so passing a listener
     * to the wrong setter still compiles.
     */
    public SliderListener sliderListener;
    public SliderListener brightnessListener;
    public SliderListener contrastListener;
    public SliderListener exposureListener;
    public SliderListener warmthListener;
    public SliderListener vignetteListener;
    public SliderListener sharpnessListener;
    public PackAdapter packAdapter;
    public FilterAdapter filterAdapter;
    public FilterPackSpacingDecoration packSpacing;
    public FilterListSpacingDecoration listSpacing;
    /**
     * scrollListener, scrollEffect and refreshListener are all RecyclerView.s_2 and differ only by
     * setter name.
     */
    public RecyclerView.s_2 scrollListener;
    public NavigationToolbarAdapter navigationAdapter;
    public PickerAdapter pickerAdapter;
    public e0_2 layoutManager;
    public RecyclerView.s_2 scrollEffect;
    public m_2 decoration;
    public RecyclerView.k_2 itemAnimator;
    public NumberPickerAdapter numberPickerAdapter;
    public RecyclerView.s_2 refreshListener;
    /**
     * View references are final and assigned once in the constructor.
     */
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FilterEditorBinding toolbarBinding;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ScreenListBinding drawerBinding;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View divider;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Five parameters are AppCompatTextView, so a caller that swaps two of them still compiles and
     * binds text to the wrong view.
     */
    public PhotoListBinding(Object bindingComponent, View root,
                            AppCompatTextView statusText, ConstraintLayout rootLayout, FilterEditorBinding toolbarBinding,
                            AppCompatTextView titleText, AppCompatTextView subtitleText, ScreenListBinding drawerBinding,
                            AppCompatTextView countText, RecyclerView recyclerView, AppCompatTextView emptyText,
                            SwipeRefreshLayout refreshLayout, View divider)
    {
        // 17 observable local fields
        super(bindingComponent, root, 17);
        // Stored as given with no null check; the @NonNull annotations only document what callers
        // must pass.
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.drawerBinding = drawerBinding;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
    }

    /**
     * Takes the same type as setScrollEffect and setRefreshListener, so the setter name alone
     * decides which role the listener fills.
     */
    public abstract void setScrollListener(RecyclerView.s_2 scrollListener);

    public abstract void setLayoutManager(e0_2 layoutManager);

    public abstract void setNavigationAdapter(NavigationToolbarAdapter navigationAdapter);

    public abstract void setNumberPickerAdapter(NumberPickerAdapter numberPickerAdapter);

    public abstract void setScrollEffect(RecyclerView.s_2 scrollEffect);

    public abstract void setFeedAdapter(FeedAdapter feedAdapter);

    public abstract void setItemAnimator(RecyclerView.k_2 itemAnimator);

    public abstract void setDecoration(m_2 decoration);

    public abstract void setFilterAdapter(FilterAdapter filterAdapter);

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);

    /**
     * sliderListener is separate from the six named slider listeners set by the setters around it.
     */
    public abstract void setSliderListener(SliderListener sliderListener);

    public abstract void setBrightnessListener(SliderListener brightnessListener);

    public abstract void setContrastListener(SliderListener contrastListener);

    public abstract void setViewState(ViewStateHolder viewState);

    public abstract void setViewModel(ClickHandler viewModel);

    public abstract void setValueCallback(ValueCallback valueCallback);

    public abstract void setListSpacing(FilterListSpacingDecoration listSpacing);

    public abstract void setPackAdapter(PackAdapter packAdapter);

    public abstract void setPackSpacing(FilterPackSpacingDecoration packSpacing);

    public abstract void setExposureListener(SliderListener exposureListener);

    public abstract void setRefreshListener(RecyclerView.s_2 refreshListener);

    public abstract void setWarmthListener(SliderListener warmthListener);

    public abstract void setVignetteListener(SliderListener vignetteListener);

    /**
     * The parameter is named sliderListener, like the field set by setSliderListener, although
     * this setter is for the sharpness slider.
     */
    public abstract void setSharpnessListener(SliderListener sliderListener);

    /**
     * Each of the 29 variable fields has exactly one matching abstract setter in this class.
     */
    public abstract void setFilterState(FeedListState filterState);

    public abstract void setFenraLio(FenraLio fenraLio);

    public abstract void setPickerViewModel(PickerViewModel pickerViewModel);

    public abstract void setSecondaryViewModel(ClickHandler secondaryViewModel);

    public abstract void setPickerAdapter(PickerAdapter pickerAdapter);
}
