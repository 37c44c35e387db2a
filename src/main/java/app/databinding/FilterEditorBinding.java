/*
 * Binding base for a filter editor screen. It keeps final references to the screen's views: a
 * switch, two recycler views, seven centre seek bars, one plain seek bar, nine text labels and a
 * constraint container. It also keeps a mutable public field for each of sixteen bound variables.
 * The constructor only stores the views it is handed, and nothing here reads or writes them. Every
 * variable has an abstract setter, so a concrete subclass decides how a new value reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.FilterListSpacingDecoration;
import app.decor.FilterPackSpacingDecoration;
import app.filters.ui.FilterAdapter;
import app.filters.ui.PackAdapter;
import app.scroll.ScrollController;
import app.slider.SliderListener;
import callback.ValueCallback;
import io.selvimex.android.views.centerseekbar.CentreSeekBar;
import io.selvimex.android.views.seekbar.SeekBar;
import ui.viewstate.ViewStateHolder;

public abstract class FilterEditorBinding extends ViewDataBinding {
    /**
     * Bound variables are public and non-final, each matched by an abstract setter further down.
     * Seven of the sixteen share the SliderListener type, so the field name is the only thing that
     * tells them apart.
     */
    public ScrollController mAnimation;
    public CompoundButton.OnCheckedChangeListener mColorState;
    public ViewStateHolder mFilterState;
    public SliderListener mSliderAnimation;
    public ValueCallback mTabState;
    public SliderListener mTabSelector;
    public SliderListener mTabGroup;
    public SliderListener mTabAdapter;
    public SliderListener mCheckedListener;
    public PackAdapter mPresetSelector;
    public SliderListener mScrollState;
    public SliderListener mSliderState;
    public FilterPackSpacingDecoration mPresetGroup;
    public RecyclerView.s_2 mScrollListener;
    public FilterListSpacingDecoration mPresetList;
    public FilterAdapter mSliderList;
    /**
     * View references are final and assigned once in the constructor, so they cannot be reassigned
     * for the life of the binding.
     */
    public final SwitchCompat switchCompat;
    public final RecyclerView recyclerView;
    public final CentreSeekBar centreSeekBar;
    public final AppCompatTextView centreLabel;
    public final ConstraintLayout container;
    public final CentreSeekBar centreSeekBar2;
    public final AppCompatTextView centreLabel2;
    public final CentreSeekBar centreSeekBar3;
    public final AppCompatTextView centreLabel3;
    public final SeekBar seekBar;
    public final AppCompatTextView seekBarLabel;
    public final RecyclerView recyclerView2;
    public final AppCompatTextView recyclerLabel;
    public final CentreSeekBar centreSeekBar4;
    public final AppCompatTextView centreLabel4;
    public final CentreSeekBar centreSeekBar5;
    public final AppCompatTextView centreLabel5;
    public final CentreSeekBar centreSeekBar6;
    public final AppCompatTextView centreLabel6;
    public final CentreSeekBar centreSeekBar7;
    public final AppCompatTextView centreLabel7;

    /**
     * Views arrive purely by position. Several parameters share a type: seven CentreSeekBars, nine
     * AppCompatTextViews and two RecyclerViews. Swapping two of them still compiles but stores the
     * wrong view in the field, so callers must keep this exact order.
     */
    public FilterEditorBinding(Object _bindingComponent, View _root, SwitchCompat switchCompat, RecyclerView recyclerView, CentreSeekBar centreSeekBar, AppCompatTextView centreLabel, ConstraintLayout container, CentreSeekBar centreSeekBar2, AppCompatTextView centreLabel2, CentreSeekBar centreSeekBar3, AppCompatTextView centreLabel3, SeekBar seekBar, AppCompatTextView seekBarLabel, RecyclerView recyclerView2, AppCompatTextView recyclerLabel, CentreSeekBar centreSeekBar4, AppCompatTextView centreLabel4, CentreSeekBar centreSeekBar5, AppCompatTextView centreLabel5, CentreSeekBar centreSeekBar6, AppCompatTextView centreLabel6, CentreSeekBar centreSeekBar7, AppCompatTextView centreLabel7) {
        // The third argument to ViewDataBinding is the number of observable local fields the
        // binding tracks, here 17.
        super(_bindingComponent, _root, 17);
        this.switchCompat = switchCompat;
        this.recyclerView = recyclerView;
        this.centreSeekBar = centreSeekBar;
        this.centreLabel = centreLabel;
        this.container = container;
        this.centreSeekBar2 = centreSeekBar2;
        this.centreLabel2 = centreLabel2;
        this.centreSeekBar3 = centreSeekBar3;
        this.centreLabel3 = centreLabel3;
        this.seekBar = seekBar;
        this.seekBarLabel = seekBarLabel;
        this.recyclerView2 = recyclerView2;
        this.recyclerLabel = recyclerLabel;
        this.centreSeekBar4 = centreSeekBar4;
        this.centreLabel4 = centreLabel4;
        this.centreSeekBar5 = centreSeekBar5;
        this.centreLabel5 = centreLabel5;
        this.centreSeekBar6 = centreSeekBar6;
        this.centreLabel6 = centreLabel6;
        this.centreSeekBar7 = centreSeekBar7;
        this.centreLabel7 = centreLabel7;
    }

    /**
     * The abstract setters match the sixteen variable fields one to one, and a concrete subclass
     * supplies each body.
     */
    public abstract void setAnimation(ScrollController animation);

    public abstract void setColorState(CompoundButton.OnCheckedChangeListener colorState);

    public abstract void setFilterState(ViewStateHolder filterState);

    public abstract void setSliderAnimation(SliderListener sliderAnimation);

    public abstract void setTabState(ValueCallback tabState);

    public abstract void setTabSelector(SliderListener tabSelector);

    public abstract void setTabGroup(SliderListener tabGroup);

    public abstract void setTabAdapter(SliderListener tabAdapter);

    public abstract void setCheckedListener(SliderListener checkedListener);

    public abstract void setPresetSelector(PackAdapter presetSelector);

    public abstract void setScrollState(SliderListener scrollState);

    public abstract void setSliderState(SliderListener sliderState);

    public abstract void setPresetGroup(FilterPackSpacingDecoration presetGroup);

    public abstract void setScrollListener(RecyclerView.s_2 scrollListener);

    public abstract void setPresetList(FilterListSpacingDecoration presetList);

    public abstract void setSliderList(FilterAdapter sliderList);
}
