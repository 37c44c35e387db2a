/*
 * A tap command that moves a bottom sheet behavior to a fixed state chosen when the command is
 * built. One instance per target state is needed.
 */
package app.bottomsheet;

import android.view.View;

import command.ViewCommand;

import io.selvimex.inpreview.core.bottomsheet.PickersBottomSheetBehavior;

public final class BottomSheetTapListener implements ViewCommand {
    public final PickersBottomSheetBehavior bottomSheet;
    public final int state;

    public BottomSheetTapListener(PickersBottomSheetBehavior behavior, int state) {
        bottomSheet = behavior;
        this.state = state;
    }

    @Override
    public final boolean onTap(View v) {
        PickersBottomSheetBehavior behavior = bottomSheet;

        behavior.setState(this.state);
        // Returns true for every tap, whatever view is passed.
        return true;
    }
}
