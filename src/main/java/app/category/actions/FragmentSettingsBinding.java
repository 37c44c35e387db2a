/*
 * Base class for the settings screen binding. It holds the bound checkboxes, title text and
 * containers, plus the state object, view model and four check-change listeners that drive them.
 * inflate builds a concrete binding from R.layout.fragment_settings. The abstract setters are
 * implemented by FragmentSettingsBindingImpl, which stores each value, marks it dirty and
 * schedules a rebind.
 */
package app.category.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state2.ObservableState;
import app.category.viewmodel.DialogState;
import io.selvimex.inpreview.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatCheckBox themeCheckBox;
    public final AppCompatTextView titleText;
    public final FrameLayout automaticContainer;
    public final AppCompatCheckBox scheduleCheckBox;
    public final FrameLayout liveGridContainer;

    public final FrameLayout instagramContainer;
    /**
     * These fields are set only through the setters below, which also register observation and
     * flag the change; writing them directly schedules no rebind.
     */
    public ObservableState themeItem;
    public DialogState viewModel;
    public CompoundButton.OnCheckedChangeListener themeListener;
    public CompoundButton.OnCheckedChangeListener automaticListener;
    public CompoundButton.OnCheckedChangeListener instagramListener;
    public CompoundButton.OnCheckedChangeListener liveGridListener;

    public FragmentSettingsBinding(Object bindingComponent, View root, AppCompatCheckBox themeCheckBox, AppCompatTextView titleText, FrameLayout automaticContainer, AppCompatCheckBox scheduleCheckBox, FrameLayout liveGridContainer, FrameLayout instagramContainer) {
        // The 8 tells ViewDataBinding how many observable registrations to reserve.
        // FragmentSettingsBindingImpl uses local ids 0 through 7 for themeItem and its seven
        // observable fields, so the two numbers must stay in step.
        super(bindingComponent, root, 8);
        this.themeCheckBox = themeCheckBox;
        this.titleText = titleText;
        this.automaticContainer = automaticContainer;
        this.scheduleCheckBox = scheduleCheckBox;
        this.liveGridContainer = liveGridContainer;
        this.instagramContainer = instagramContainer;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself;
        // the default DataBindingComponent is passed through to the implementation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setThemeItem(ObservableState themeItem);

    public abstract void setViewModel(DialogState viewModel);

    public abstract void setLiveGridListener(CompoundButton.OnCheckedChangeListener listener);

    public abstract void setInstagramListener(CompoundButton.OnCheckedChangeListener listener);

    public abstract void setThemeSwitchListener(CompoundButton.OnCheckedChangeListener listener);

    public abstract void setAutomaticListener(CompoundButton.OnCheckedChangeListener listener);
}
