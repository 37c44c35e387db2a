/*
 * Binds the settings layout to an ObservableState and four check-change listeners, using a set of
 * dirty bits so that only what changed is redrawn. Setters and onFieldChange set bits under the
 * object lock and request a rebind. executeBindings later takes and clears the bits in one locked
 * step, rereads only the observables whose masks match, re-registers on them and pushes values to
 * checkboxes, switches, visibility and text. Bit 0x2000 means a full refresh and is part of every
 * mask, so the invalidateAll at the end of construction makes the first pass bind everything.
 * Clicks go through nine CategoryClickListener instances built with this binding as host.
 */
package app.category.actions;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.category.click.CategoryClickListener;
import io.selvimex.inpreview.R;
import app.state2.ObservableState;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements CategoryClickListener.Host {

    /**
     * Maps layout ids of views that have no binding expressions to their slot in the bindings
     * array. Slots 16 to 24 follow the bound views in 0 to 15, for the 25 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.fragment_settings_toolbar_container, 16);
        sViewIds.put(R.id.fragment_settings_theme_container, 17);
        sViewIds.put(R.id.fragment_settings_light_theme_iv, 18);
        sViewIds.put(R.id.fragment_settings_light_theme_tv, 19);
        sViewIds.put(R.id.fragment_settings_dark_theme_iv, 20);
        sViewIds.put(R.id.fragment_settings_automatic_container, 21);
        sViewIds.put(R.id.fragment_settings_live_grid_container, 22);
        sViewIds.put(R.id.fragment_settings_instagram_badge_container, 23);
        sViewIds.put(R.id.fragment_settings_schedule_badge_container, 24);
    }

    public final AppCompatImageView appIcon;
    public final SwitchCompat themeSwitch;
    public final FrameLayout themeContainer;
    public final AppCompatTextView titleLabel;
    public final LinearLayout lightThemeRow;
    public final LinearLayout darkThemeRow;
    public final SwitchCompat liveGridSwitch;
    public final SwitchCompat instagramSwitch;
    public final SwitchCompat scheduleSwitch;
    /**
     * Each listener is built once in the constructor with this binding as host and a distinct id
     * from 1 to 9, and is attached to its view only on a full refresh.
     */
    public final CategoryClickListener liveGridClickListener;
    public final CategoryClickListener lightThemeClickListener;
    public final CategoryClickListener titleClickListener;
    public final CategoryClickListener automaticClickListener;
    public final CategoryClickListener appIconClickListener;
    public final CategoryClickListener themeClickListener;
    public final CategoryClickListener instagramClickListener;
    public final CategoryClickListener themeContainerClickListener;
    public final CategoryClickListener darkThemeClickListener;
    /**
     * One bit per pending change: 0x1 for themeItem replaced; 0x2 to 0x80 for its selected,
     * loading, visible, expanded, checked, enabled and text fields; 0x100 to 0x1000 for the
     * listener and view model setters; 0x2000 for everything. It starts as all ones, and the
     * constructor's invalidateAll narrows it to 0x2000.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including one from a field listener that fired since the last pass, means
        // the views are out of date.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2000 alone already matches every mask in
            // executeBindings.
            dirtyFlags = 8192L;
        }
        // Schedules executeBindings rather than running it, so several changes in a row fold into
        // one pass.
        requestRebind();
    }

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills 25 slots: tagged views go in by
        // their tag index, the others by the ids in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indices must match the tags in R.layout.fragment_settings: slots 6 and 3 are
        // checkboxes, 5 is a text view, and 14, 11 and 12 are containers.
        super(bindingComponent, root, ((AppCompatCheckBox) bindings[6]), ((AppCompatTextView) bindings[5]), ((FrameLayout) bindings[14]), ((AppCompatCheckBox) bindings[3]), ((FrameLayout) bindings[11]), ((FrameLayout) bindings[12]));
        // views without bindings are only cast
        final FrameLayout automaticContainerLayout = (FrameLayout) bindings[21];
        final AppCompatImageView darkThemeIcon = (AppCompatImageView) bindings[20];
        final FrameLayout instagramBadgeContainer = (FrameLayout) bindings[23];
        final AppCompatImageView lightThemeIcon = (AppCompatImageView) bindings[18];
        final AppCompatTextView lightThemeText = (AppCompatTextView) bindings[19];
        final FrameLayout liveGridContainerLayout = (FrameLayout) bindings[22];
        final FrameLayout scheduleBadgeContainer = (FrameLayout) bindings[24];
        final LinearLayout themeContainerLayout = (LinearLayout) bindings[17];
        final LinearLayout toolbarContainer = (LinearLayout) bindings[16];
        AppCompatCheckBox darkThemeToggle = this.themeCheckBox;
        // mapBindings located these views by their layout tags; once the views are held in fields,
        // the tags are cleared.
        darkThemeToggle.setTag(null);
        this.titleText.setTag(null);
        this.automaticContainer.setTag(null);
        AppCompatCheckBox scheduleToggle = this.scheduleCheckBox;
        scheduleToggle.setTag(null);
        this.liveGridContainer.setTag(null);
        this.instagramContainer.setTag(null);
        ScrollView root2 = (ScrollView) bindings[0];
        root2.setTag(null);
        this.appIcon = (AppCompatImageView) bindings[1];
        this.appIcon.setTag(null);
        this.themeSwitch = (SwitchCompat) bindings[10];
        this.themeSwitch.setTag(null);
        this.themeContainer = (FrameLayout) bindings[13];
        this.themeContainer.setTag(null);
        this.titleLabel = (AppCompatTextView) bindings[15];
        this.titleLabel.setTag(null);
        this.lightThemeRow = (LinearLayout) bindings[2];
        this.lightThemeRow.setTag(null);
        this.darkThemeRow = (LinearLayout) bindings[4];
        this.darkThemeRow.setTag(null);
        this.liveGridSwitch = (SwitchCompat) bindings[7];
        this.liveGridSwitch.setTag(null);
        this.instagramSwitch = (SwitchCompat) bindings[8];
        this.instagramSwitch.setTag(null);
        this.scheduleSwitch = (SwitchCompat) bindings[9];
        this.scheduleSwitch.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // find this instance from the view.
        root.setTag(R.id.dataBinding, this);
        this.liveGridClickListener = new CategoryClickListener(this, 6);
        this.lightThemeClickListener = new CategoryClickListener(this, 2);
        this.titleClickListener = new CategoryClickListener(this, 9);
        this.automaticClickListener = new CategoryClickListener(this, 5);
        this.appIconClickListener = new CategoryClickListener(this, 1);
        this.themeClickListener = new CategoryClickListener(this, 8);
        this.instagramClickListener = new CategoryClickListener(this, 4);
        this.themeContainerClickListener = new CategoryClickListener(this, 7);
        this.darkThemeClickListener = new CategoryClickListener(this, 3);
        // Runs last because it schedules executeBindings, which reads every field assigned above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The program's BR declares only _all, so no variable is set by id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for themeItem and 1 to 7 for the
        // fields read from it in executeBindings. Any other id is ignored and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeThemeItem((ObservableState) object, fieldId);
            case 1:
                return onChangeThemeItemIsCurrentLight((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeThemeItemIsCurrentDark((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsNotThemeMode((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeThemeItemIsExpanded((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeThemeItemIsScheduleEnabled((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeThemeItemIsLiveGridEnabled((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeThemeItemText((ObservableField<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeThemeItem(ObservableState Object, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, sets bit 0x1. Since 0x1 is in
        // every field mask of executeBindings, all seven fields are reread.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each handler below follows the same pattern with its own bit; returning true tells the base
     * class to schedule a rebind.
     */
    private boolean onChangeThemeItemIsCurrentLight(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeItemIsCurrentDark(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered on themeItem.visible, and its bit 0x8 drives both checkboxes together.
     */
    private boolean onChangeViewModelIsNotThemeMode(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeItemIsExpanded(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeItemIsScheduleEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeItemIsLiveGridEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeItemText(ObservableField<?> stringObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setThemeItem(ObservableState themeItem) {
        // Moves observation in slot 0 from the old themeItem to the new one; a null argument only
        // drops the old registration.
        updateRegistration(0, themeItem);
        this.themeItem = themeItem;
        synchronized (this) {
            // Bit 0x1 matches every themeItem mask, so all seven fields are reread and
            // re-registered against the new object.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setViewModel(app.category.viewmodel.DialogState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setLiveGridListener(CompoundButton.OnCheckedChangeListener liveGridListener) {
        // Stores into automaticListener and sets 0x1000; executeBindings installs
        // automaticListener on instagramSwitch under mask 0x3000.
        this.automaticListener = liveGridListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setInstagramListener(CompoundButton.OnCheckedChangeListener instagramListener) {
        // Bit 0x400 makes executeBindings install instagramListener on scheduleSwitch.
        this.instagramListener = instagramListener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public final void setThemeSwitchListener(CompoundButton.OnCheckedChangeListener themeSwitchListener) {
        // Bit 0x100 makes executeBindings reinstall themeListener on themeSwitch.
        this.themeListener = themeSwitchListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void setAutomaticListener(CompoundButton.OnCheckedChangeListener automaticListener) {
        // Stores into liveGridListener and sets 0x200, and executeBindings installs
        // liveGridListener on liveGridSwitch.
        this.liveGridListener = automaticListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change flagged while views are being updated
        // lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so this pass uses one consistent value even if a
        // setter runs meanwhile.
        CompoundButton.OnCheckedChangeListener themeSwitchListener = this.themeListener;
        ObservableState themeItem = this.themeItem;
        CompoundButton.OnCheckedChangeListener liveGridListener = this.liveGridListener;
        CompoundButton.OnCheckedChangeListener instagramListener = this.instagramListener;
        CompoundButton.OnCheckedChangeListener automaticListener = this.automaticListener;
        // Booleans default to false and text to null, so a null themeItem or a null field unchecks
        // the views and clears the text.
        boolean isCurrentLight = false;
        ObservableBoolean isCurrentLightField = null;
        boolean isCurrentDark = false;
        int automaticVisibility = 0;
        ObservableBoolean isLiveGridEnabledField = null;
        ObservableBoolean isCurrentDarkField = null;
        ObservableBoolean isScheduleEnabledField = null;
        boolean isExpanded = false;
        String text = null;
        boolean isThemeMode = false;
        boolean isNotThemeMode = false;
        ObservableBoolean isNotThemeModeField = null;
        ObservableBoolean isExpandedField = null;
        boolean isScheduleEnabled = false;
        boolean isLiveGridEnabled = false;
        ObservableField<?> textField = null;
        // 0x20ff covers a full refresh and bits 0x1 to 0x80, the only bits that require reading
        // themeItem; listener-only changes skip this block.
        if ((dirtyFlags & 0x20ffL) != 0) {

            // Example: after themeItem.selected.set(true), bit 0x2 is set, so this mask matches,
            // selected is re-registered in slot 1, and the same mask further down checks
            // themeSwitch.
            if ((dirtyFlags & 0x2003L) != 0) {
                if (themeItem != null) {
                    // read themeItem.selected
                    isCurrentLightField = themeItem.selected;
                }
                // Re-registering on every pass keeps slot 1 on the field of the current themeItem;
                // when themeItem is null, the slot is cleared.
                updateRegistration(1, isCurrentLightField);
                if (isCurrentLightField != null) {
                    isCurrentLight = isCurrentLightField.get();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (themeItem != null) {
                    // read themeItem.loading
                    isCurrentDarkField = themeItem.loading;
                }
                updateRegistration(2, isCurrentDarkField);
                if (isCurrentDarkField != null) {
                    isCurrentDark = isCurrentDarkField.get();
                }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                if (themeItem != null) {
                    // read themeItem.visible
                    isNotThemeModeField = themeItem.visible;
                }
                updateRegistration(3, isNotThemeModeField);
                if (isNotThemeModeField != null) {
                    isNotThemeMode = isNotThemeModeField.get();
                }
                // Because isThemeMode is the inverse of visible, exactly one of the two checkboxes
                // is checked after the block below runs.
                isThemeMode = !isNotThemeMode;
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (themeItem != null) {
                    // read themeItem.expanded
                    isExpandedField = themeItem.expanded;
                }
                updateRegistration(4, isExpandedField);
                if (isExpandedField != null) {
                    isExpanded = isExpandedField.get();
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (isExpanded) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // When expanded is true, automaticContainer is shown; when false, it is removed
                // from layout with GONE.
                automaticVisibility = isExpanded ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (themeItem != null) {
                    // read themeItem.checked
                    isScheduleEnabledField = themeItem.checked;
                }
                updateRegistration(5, isScheduleEnabledField);
                if (isScheduleEnabledField != null) {
                    isScheduleEnabled = isScheduleEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (themeItem != null) {
                    // read themeItem.enabled
                    isLiveGridEnabledField = themeItem.enabled;
                }
                updateRegistration(6, isLiveGridEnabledField);
                if (isLiveGridEnabledField != null) {
                    isLiveGridEnabled = isLiveGridEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (themeItem != null) {
                    // read themeItem.text
                    textField = themeItem.text;
                }
                updateRegistration(7, textField);
                if (textField != null) {
                    // The cast expects the field to hold a String; another type throws
                    // ClassCastException here.
                    text = (String) textField.get();
                }
            }
        }
        // Both checkboxes are set directly, and the comparison skips setChecked when the state
        // already matches.
        if ((dirtyFlags & 0x2009L) != 0) {
            CompoundButton themeButton = this.themeCheckBox;
            if (themeButton.isChecked() != isNotThemeMode) {
                themeButton.setChecked(isNotThemeMode);
            }
            CompoundButton scheduleButton = this.scheduleCheckBox;
            if (scheduleButton.isChecked() != isThemeMode) {
                scheduleButton.setChecked(isThemeMode);
            }
        }
        // Only a full refresh rewires clicks, because the listener objects are final and later
        // passes have nothing new to attach.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.titleText.setOnClickListener(this.instagramClickListener);
            this.automaticContainer.setOnClickListener(this.themeClickListener);
            this.liveGridContainer.setOnClickListener(this.automaticClickListener);
            this.instagramContainer.setOnClickListener(this.liveGridClickListener);
            this.appIcon.setOnClickListener(this.appIconClickListener);
            this.themeContainer.setOnClickListener(this.themeContainerClickListener);
            this.titleLabel.setOnClickListener(this.titleClickListener);
            this.lightThemeRow.setOnClickListener(this.lightThemeClickListener);
            this.darkThemeRow.setOnClickListener(this.darkThemeClickListener);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.automaticContainer.setVisibility(automaticVisibility);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // The adapter compares before setting, so an unchanged value does not fire the
            // switch's check listener.
            CompoundButtonBindingAdapter.setChecked(this.themeSwitch, isCurrentLight);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // The null second argument means there is no two-way attribute listener, so the given
            // listener is installed as is; a null listener removes the current one.
            CompoundButtonBindingAdapter.setListeners(this.themeSwitch, themeSwitchListener, null);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // text is null when themeItem or its text field is null.
            TextViewBindingAdapter.setText(this.titleLabel, text);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.liveGridSwitch, isLiveGridEnabled);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.liveGridSwitch, liveGridListener, null);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.instagramSwitch, isCurrentDark);
        }
        // Bit 0x1000 from setLiveGridListener lands here and installs automaticListener on
        // instagramSwitch.
        if ((dirtyFlags & 0x3000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.instagramSwitch, automaticListener, null);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.scheduleSwitch, isScheduleEnabled);
        }
        // Bit 0x400 from setInstagramListener installs instagramListener on scheduleSwitch.
        if ((dirtyFlags & 0x2400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.scheduleSwitch, instagramListener, null);
        }
    }
}
