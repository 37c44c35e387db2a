/*
 * Connects the developer menu layout to its data through Android data binding. Setters and
 * observable callbacks only record what changed as bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads the PriviDorViewState
 * members they cover and re-registers them in slots 0 to 6, so their next change arrives through
 * onFieldChange. It then pushes checked states, label texts and listeners to the views. The
 * constructor must end with invalidateAll so that the first pass binds everything.
 */
package app.devmenu;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import ui.base.ScrollController;
import eg.GarneMexClickHandler;
import app.prividor.viewstate.PriviDorViewState;
import io.selvimex.inpreview.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one PriviDorViewState and four switch listeners to the developer menu views. dirtyFlags
 * holds one bit per source, and executeBindings updates only the views whose mask meets a set bit.
 */
public final class GarneMexBindingImpl extends BaseGarneMexBinding implements GarneMexClickHandler.ClickCallback {
    /**
     * Maps the one layout view without a binding tag to its index in the mapBindings array; the
     * static block fills it at class load, before any constructor reads it.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Slot n of the observables uses bit 1 << n. 128, 256, 1024 and 2048 mark the fourth, third,
     * first and second switch listeners, 512 marks the menu item and 4096 a full rebind. The
     * starting -1 is replaced by invalidateAll at the end of the constructor, and every later read
     * and write happens while synchronized on this binding.
     */
    public long dirtyFlags = -1;
    public final AppCompatImageView iconView;
    /**
     * Twenty handlers, each built with this binding as its ClickCallback and a distinct id from 1
     * to 20; executeBindings attaches them to the views on a full rebind.
     */
    public final GarneMexClickHandler clickHandler17;
    public final GarneMexClickHandler clickHandler15;
    public final GarneMexClickHandler clickHandler13;
    public final GarneMexClickHandler clickHandler11;
    public final GarneMexClickHandler clickHandler19;
    public final GarneMexClickHandler clickHandler8;
    public final GarneMexClickHandler clickHandler6;
    public final GarneMexClickHandler clickHandler4;
    public final GarneMexClickHandler clickHandler2;
    public final GarneMexClickHandler clickHandler20;
    public final GarneMexClickHandler clickHandler16;
    public final GarneMexClickHandler clickHandler14;
    public final GarneMexClickHandler clickHandler12;
    public final GarneMexClickHandler clickHandler10;
    public final GarneMexClickHandler clickHandler9;
    public final GarneMexClickHandler clickHandler18;
    public final GarneMexClickHandler clickHandler7;
    public final GarneMexClickHandler clickHandler5;
    public final GarneMexClickHandler clickHandler3;
    public final GarneMexClickHandler clickHandler1;
    public final FrameLayout eighteenthRow;
    public final FrameLayout eighthRow;
    public final FrameLayout eleventhRow;
    public final FrameLayout fifteenthRow;
    public final FrameLayout fifthRow;
    public final SwitchCompat firstSwitch;
    public final AppCompatTextView firstLabel;
    public final SwitchCompat fourthSwitch;
    public final FrameLayout fourteenthRow;
    public final FrameLayout fourthRow;
    public final FrameLayout nineteenthRow;
    public final FrameLayout ninthRow;
    public final FrameLayout secondRow;
    public final SwitchCompat secondSwitch;
    public final AppCompatTextView secondLabel;
    public final FrameLayout seventeenthRow;
    public final FrameLayout seventhRow;
    public final FrameLayout sixteenthRow;
    public final FrameLayout sixthRow;
    public final FrameLayout tenthRow;
    public final FrameLayout thirdRow;
    public final SwitchCompat thirdSwitch;
    public final FrameLayout thirteenthRow;
    public final FrameLayout twelfthRow;
    public final FrameLayout firstRow;

    public GarneMexBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // mapBindings gathers the layout into a 28-element array: indices 0 to 26 are the views
        // tagged for binding, and index 27 is the toolbar container, placed there by VIEW_ID_MAP
        // through its resource id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 28, null, VIEW_ID_MAP);
        LinearLayout linearLayout = (LinearLayout) bindings[27];
        ((ScrollView) bindings[0]).setTag(null);
        // Each tagged view is cast to its expected type and its tag cleared so the binding tags
        // read by mapBindings do not stay on the views; a cast throws ClassCastException if the
        // layout changes that view's type.
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        this.firstRow = (FrameLayout) bindings[10];
        this.firstRow.setTag(null);
        this.secondRow = (FrameLayout) bindings[11];
        this.secondRow.setTag(null);
        this.thirdRow = (FrameLayout) bindings[12];
        this.thirdRow.setTag(null);
        this.fourthRow = (FrameLayout) bindings[13];
        this.fourthRow.setTag(null);
        this.fifthRow = (FrameLayout) bindings[14];
        this.fifthRow.setTag(null);
        this.sixthRow = (FrameLayout) bindings[15];
        this.sixthRow.setTag(null);
        this.seventhRow = (FrameLayout) bindings[16];
        this.seventhRow.setTag(null);
        this.eighthRow = (FrameLayout) bindings[17];
        this.eighthRow.setTag(null);
        this.ninthRow = (FrameLayout) bindings[18];
        this.ninthRow.setTag(null);
        this.tenthRow = (FrameLayout) bindings[19];
        this.tenthRow.setTag(null);
        firstSwitch = (SwitchCompat) bindings[2];
        firstSwitch.setTag(null);
        this.eleventhRow = (FrameLayout) bindings[20];
        this.eleventhRow.setTag(null);
        this.twelfthRow = (FrameLayout) bindings[21];
        this.twelfthRow.setTag(null);
        this.thirteenthRow = (FrameLayout) bindings[22];
        this.thirteenthRow.setTag(null);
        this.fourteenthRow = (FrameLayout) bindings[23];
        this.fourteenthRow.setTag(null);
        this.fifteenthRow = (FrameLayout) bindings[24];
        this.fifteenthRow.setTag(null);
        this.sixteenthRow = (FrameLayout) bindings[25];
        this.sixteenthRow.setTag(null);
        this.seventeenthRow = (FrameLayout) bindings[26];
        this.seventeenthRow.setTag(null);
        secondSwitch = (SwitchCompat) bindings[3];
        secondSwitch.setTag(null);
        firstLabel = (AppCompatTextView) bindings[4];
        firstLabel.setTag(null);
        thirdSwitch = (SwitchCompat) bindings[5];
        thirdSwitch.setTag(null);
        fourthSwitch = (SwitchCompat) bindings[6];
        fourthSwitch.setTag(null);
        secondLabel = (AppCompatTextView) bindings[7];
        secondLabel.setTag(null);
        this.eighteenthRow = (FrameLayout) bindings[8];
        this.eighteenthRow.setTag(null);
        this.nineteenthRow = (FrameLayout) bindings[9];
        this.nineteenthRow.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // find the existing binding for this view instead of creating another.
        view.setTag(R.id.dataBinding, this);
        this.clickHandler17 = new GarneMexClickHandler(this, 17);
        this.clickHandler15 = new GarneMexClickHandler(this, 15);
        this.clickHandler13 = new GarneMexClickHandler(this, 13);
        this.clickHandler11 = new GarneMexClickHandler(this, 11);
        this.clickHandler19 = new GarneMexClickHandler(this, 19);
        this.clickHandler8 = new GarneMexClickHandler(this, 8);
        this.clickHandler6 = new GarneMexClickHandler(this, 6);
        this.clickHandler4 = new GarneMexClickHandler(this, 4);
        this.clickHandler2 = new GarneMexClickHandler(this, 2);
        this.clickHandler20 = new GarneMexClickHandler(this, 20);
        this.clickHandler16 = new GarneMexClickHandler(this, 16);
        this.clickHandler14 = new GarneMexClickHandler(this, 14);
        this.clickHandler12 = new GarneMexClickHandler(this, 12);
        this.clickHandler10 = new GarneMexClickHandler(this, 10);
        this.clickHandler9 = new GarneMexClickHandler(this, 9);
        this.clickHandler18 = new GarneMexClickHandler(this, 18);
        this.clickHandler7 = new GarneMexClickHandler(this, 7);
        this.clickHandler5 = new GarneMexClickHandler(this, 5);
        this.clickHandler3 = new GarneMexClickHandler(this, 3);
        this.clickHandler1 = new GarneMexClickHandler(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, so every view is bound
        // once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void setMenuState(PriviDorViewState priviDorViewState) {
        // Registering the state in slot 3 makes its own changes arrive as onFieldChange with slot
        // 3; a new state moves the slot to that object, and null clears it.
        updateRegistration(3, priviDorViewState);
        this.menuState = priviDorViewState;
        synchronized (this) {
            // Bit 8 is in every mask that reads a state member, so on the next pass all six
            // members are re-read and re-registered from the new state.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(33);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row can be applied in one pass.
        requestRebind();
    }

    static {
        // Runs when the class loads, so the map is filled before any constructor passes it to
        // mapBindings, even though the block stands after the constructor.
        VIEW_ID_MAP.put(R.id.fragment_developer_menu_toolbar_container, 27);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from a setter, an observable or
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops the single bits, which loses nothing because every
            // mask tested in executeBindings includes 4096.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The program's BR declares only _all, so no variable is set by id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 6 (extendedPickerVisible) sets 64. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                ObservableBoolean observable = (ObservableBoolean) object;
                // ObservableBoolean, ObservableField and ObservableLong report a new value with
                // fieldId 0 through notifyChange; any other id returns false, so no rebind is
                // scheduled.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                ObservableBoolean observable = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                // Slot 2 holds bucketName, the only ObservableField here; executeBindings casts
                // its value to String.
                ObservableField observable = (ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                // Slot 3 is the state itself, registered by setMenuState; when it notifies with
                // fieldId 0, bit 8 makes the next pass re-read and re-register all six members.
                PriviDorViewState state = (PriviDorViewState) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                ObservableBoolean observable = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                ObservableBoolean observable = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                // Slot 6 holds the only ObservableLong; its value becomes the first label's text.
                ObservableLong observable = (ObservableLong) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            // Slots above 6 are never registered by this binding, so any such id is ignored.
            default:
                return false;
        }
    }

    @Override
    public final void setMenuItem(ScrollController scrollController) {
        this.menuItem = scrollController;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setFirstSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Each listener setter stores the listener, sets its own bit and requests a rebind; the
        // listener reaches its switch only when executeBindings finds that bit in the matching
        // listener mask.
        this.firstSwitchListener = onCheckedChangeListener;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void setThirdSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.thirdSwitchListener = onCheckedChangeListener;
        synchronized (this) {
            // Bit 256 is tested only through thirdListenerFlags (0x1100), so only the third
            // switch's listener is reapplied.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setFourthSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.fourthSwitchListener = onCheckedChangeListener;
        synchronized (this) {
            // Bit 128 is tested only through fourthListenerFlags (0x1080).
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void setSecondSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.secondSwitchListener = onCheckedChangeListener;
        synchronized (this) {
            // Bit 2048 feeds secondListenerFlags (0x1800). The bits from 128 to 2048 lie outside
            // 0x107f, so a listener change alone does not re-read the state.
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Bits 0-6 mark changed observables, bits 7-11 changed variables, bit 12 a full rebind.
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // updated sets a bit for a later pass rather than being cleared unseen.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once into a local, so every check in this pass uses the same state
        // and listeners even if a setter replaces them meanwhile; that setter's bit brings another
        // pass.
        CompoundButton.OnCheckedChangeListener fourthListener = this.fourthSwitchListener;
        PriviDorViewState state = this.menuState;
        CompoundButton.OnCheckedChangeListener thirdListener = this.thirdSwitchListener;
        CompoundButton.OnCheckedChangeListener firstListener = this.firstSwitchListener;
        CompoundButton.OnCheckedChangeListener secondListener = this.secondSwitchListener;
        long fourthListenerFlags = 0x1080L & flags;
        boolean secondChecked;
        boolean fourthChecked;
        boolean thirdChecked;
        boolean firstChecked;
        String firstLabelText;
        String secondLabelText;
        // 0x107f covers the seven observable bits and the full-rebind bit. When none is set, as
        // after a listener change alone, the state is not read and the defaults below are
        // assigned.
        if ((0x107fL & flags) != 0L) {
            // 0x1009 means a full rebind, a new state, or a change in extendedPickerAlpha.
            if ((flags & 0x1009L) != 0L) {
                ObservableBoolean secondSwitchState;
                if (state != null) {
                    secondSwitchState = state.extendedPickerAlpha;
                } else {
                    secondSwitchState = null;
                }
                // Re-registering slot 0 with the current member follows a replaced state or member
                // object; a null state or member clears the slot and leaves the switch unchecked.
                updateRegistration(0, secondSwitchState);
                if (secondSwitchState != null) {
                    secondChecked = secondSwitchState.get();
                } else {
                    secondChecked = false;
                }
            } else {
                secondChecked = false;
            }
            // 0x100a joins darkBackgroundAlpha's bit 2 with the state and full-rebind bits; its
            // value checks the fourth switch.
            if ((flags & 0x100aL) != 0L) {
                ObservableBoolean fourthSwitchState;
                if (state != null) {
                    fourthSwitchState = state.darkBackgroundAlpha;
                } else {
                    fourthSwitchState = null;
                }
                updateRegistration(1, fourthSwitchState);
                if (fourthSwitchState != null) {
                    fourthChecked = fourthSwitchState.get();
                } else {
                    fourthChecked = false;
                }
            } else {
                fourthChecked = false;
            }
            // 0x100c: bucketName in slot 2 supplies the second label, and a null state or field
            // gives null text.
            if ((flags & 0x100cL) != 0L) {
                ObservableField secondLabelField;
                if (state != null) {
                    secondLabelField = state.bucketName;
                } else {
                    secondLabelField = null;
                }
                updateRegistration(2, secondLabelField);
                if (secondLabelField != null) {
                    secondLabelText = (String) secondLabelField.get();
                } else {
                    secondLabelText = null;
                }
            } else {
                secondLabelText = null;
            }
            // 0x1018: smallPickerAlpha in slot 4 drives the first switch.
            if ((flags & 0x1018L) != 0L) {
                ObservableBoolean firstSwitchState;
                if (state != null) {
                    firstSwitchState = state.smallPickerAlpha;
                } else {
                    firstSwitchState = null;
                }
                updateRegistration(4, firstSwitchState);
                if (firstSwitchState != null) {
                    firstChecked = firstSwitchState.get();
                } else {
                    firstChecked = false;
                }
            } else {
                firstChecked = false;
            }
            // 0x1028: addAlpha in slot 5 drives the third switch.
            if ((flags & 0x1028L) != 0L) {
                ObservableBoolean thirdSwitchState;
                if (state != null) {
                    thirdSwitchState = state.addAlpha;
                } else {
                    thirdSwitchState = null;
                }
                updateRegistration(5, thirdSwitchState);
                if (thirdSwitchState != null) {
                    thirdChecked = thirdSwitchState.get();
                } else {
                    thirdChecked = false;
                }
            } else {
                thirdChecked = false;
            }
            // 0x1048: extendedPickerVisible in slot 6 supplies the first label.
            if ((flags & 0x1048L) != 0L) {
                ObservableLong firstLabelField;
                if (state != null) {
                    firstLabelField = state.extendedPickerVisible;
                } else {
                    firstLabelField = null;
                }
                updateRegistration(6, firstLabelField);
                // The number is shown in decimal, so 42 shows "42"; a null state or field shows
                // "0" rather than empty text.
                firstLabelText = String.valueOf(firstLabelField != null ? firstLabelField.get() : 0L);
            } else {
                firstLabelText = null;
            }
        } else {
            // None of these defaults reaches a view, because each view update below tests a mask
            // whose bits are all unset on this path.
            firstLabelText = null;
            thirdChecked = false;
            secondChecked = false;
            fourthChecked = false;
            firstChecked = false;
            secondLabelText = null;
        }
        // Each listener mask is its setter's bit plus 4096, so a full rebind reapplies all four
        // listeners, including any that are still null.
        long thirdListenerFlags = 0x1100L & flags;
        long firstListenerFlags = 0x1400L & flags;
        long secondListenerFlags = 0x1800L & flags;
        // The click handlers are final objects made in the constructor, so they only need
        // attaching on a full rebind.
        if ((0x1000L & flags) != 0L) {
            // Handler ids do not follow row order: the icon uses 1, the first to seventeenth rows
            // use 4 to 20, and the eighteenth and nineteenth rows use 2 and 3.
            iconView.setOnClickListener(clickHandler1);
            firstRow.setOnClickListener(clickHandler4);
            secondRow.setOnClickListener(clickHandler5);
            thirdRow.setOnClickListener(clickHandler6);
            fourthRow.setOnClickListener(clickHandler7);
            fifthRow.setOnClickListener(clickHandler8);
            sixthRow.setOnClickListener(clickHandler9);
            seventhRow.setOnClickListener(clickHandler10);
            eighthRow.setOnClickListener(clickHandler11);
            ninthRow.setOnClickListener(clickHandler12);
            tenthRow.setOnClickListener(clickHandler13);
            eleventhRow.setOnClickListener(clickHandler14);
            twelfthRow.setOnClickListener(clickHandler15);
            thirteenthRow.setOnClickListener(clickHandler16);
            fourteenthRow.setOnClickListener(clickHandler17);
            fifteenthRow.setOnClickListener(clickHandler18);
            sixteenthRow.setOnClickListener(clickHandler19);
            seventeenthRow.setOnClickListener(clickHandler20);
            eighteenthRow.setOnClickListener(clickHandler2);
            nineteenthRow.setOnClickListener(clickHandler3);
        }
        // For each switch the checked state is applied before its listener, so in a pass that sets
        // both, the value is written before this binding attaches the listener.
        if ((flags & 0x1018L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstSwitch, firstChecked);
        }
        if (firstListenerFlags != 0L) {
            // Passing null as the inverse listener means a user toggle is not written back into
            // the state; only the given listener hears it.
            CompoundButtonBindingAdapter.setListeners(firstSwitch, firstListener, null);
        }
        if ((flags & 0x1009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondSwitch, secondChecked);
        }
        if (secondListenerFlags != 0L) {
            CompoundButtonBindingAdapter.setListeners(secondSwitch, secondListener, null);
        }
        // 0x1048 matches the read of extendedPickerVisible above, so a stale label is never replaced by
        // the null default.
        if ((0x1048L & flags) != 0L) {
            TextViewBindingAdapter.setText(firstLabel, firstLabelText);
        }
        if ((0x1028L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(thirdSwitch, thirdChecked);
        }
        if (thirdListenerFlags != 0L) {
            CompoundButtonBindingAdapter.setListeners(thirdSwitch, thirdListener, null);
        }
        if ((flags & 0x100aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fourthSwitch, fourthChecked);
        }
        if (fourthListenerFlags != 0L) {
            CompoundButtonBindingAdapter.setListeners(fourthSwitch, fourthListener, null);
        }
        // The second label uses the same 0x100c mask as its read, so it is rewritten only when
        // bucketName, the state or a full rebind changed.
        if ((flags & 0x100cL) != 0L) {
            TextViewBindingAdapter.setText(secondLabel, secondLabelText);
        }
    }
}
