/*
 * Declares the binding type for the developer menu layout. Six instance fields hold the bound
 * PriviDorViewState, a ScrollController and four switch listeners. Each field has an abstract
 * setter, which GarneMexBindingImpl overrides to store the value, mark it dirty and request a
 * rebind. The constructor reserves the observable slots that the subclass registers.
 */
package app.devmenu;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import ui.base.ScrollController;
import app.prividor.viewstate.PriviDorViewState;

public abstract class BaseGarneMexBinding extends ViewDataBinding {
    public static final int NO_DIRTY_FLAGS = 0;
    public PriviDorViewState menuState;
    public ScrollController menuItem;
    public CompoundButton.OnCheckedChangeListener firstSwitchListener;
    public CompoundButton.OnCheckedChangeListener secondSwitchListener;
    public CompoundButton.OnCheckedChangeListener thirdSwitchListener;
    public CompoundButton.OnCheckedChangeListener fourthSwitchListener;

    public BaseGarneMexBinding(Object obj, View view) {
        // 7 is the number of local observable slots. GarneMexBindingImpl registers ids 0 to
        // 6, and its onFieldChange must handle the same range.
        super(obj, view, 7);
    }

    /**
     * Callers pass the state here; the subclass also registers it as an observable, so later
     * changes inside it trigger rebinds.
     */
    public abstract void setMenuState(PriviDorViewState priviDorViewState);

    public abstract void setMenuItem(ScrollController scrollController);

    public abstract void setFirstSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    public abstract void setThirdSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    public abstract void setFourthSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    public abstract void setSecondSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);
}
