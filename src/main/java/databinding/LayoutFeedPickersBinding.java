/*
 * Wraps an inflated pickers sheet, finding its two picker lists and its add button by id once so
 * callers hold direct references. The root also serves as the sheet itself. bind either returns a
 * complete binding or throws.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.selvimex.inpreview.R;

/**
 * View binding of layout_feed_pickers, the feed's pickers sheet: the small picker, the extended picker and its add button.
 */
public final class LayoutFeedPickersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout pickersSheet;
    @NonNull
    public final RecyclerView smallPickerList;
    @NonNull
    public final RecyclerView extendedPickerList;
    @NonNull
    public final Button pickerAddButton;

    private LayoutFeedPickersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout pickersSheet, @NonNull RecyclerView smallPickerList, @NonNull RecyclerView extendedPickerList, @NonNull Button pickerAddButton) {
        this.rootView = rootView;
        this.pickersSheet = pickersSheet;
        this.smallPickerList = smallPickerList;
        this.extendedPickerList = extendedPickerList;
        this.pickerAddButton = pickerAddButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFeedPickersBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order below and stop at the first absent view, and id keeps that
        // view's id for the message after the block. Example: if small_picker_list is found but
        // extended_picker_list is not, the error names extended_picker_list and picker_add_button
        // is never looked up.
        missingId: {
            id = R.id.small_picker_list;
            RecyclerView smallPickerList = ViewBindings.findChildViewById(rootView, id);
            if (smallPickerList == null) {
                break missingId;
            }
            id = R.id.extended_picker_list;
            RecyclerView extendedPickerList = ViewBindings.findChildViewById(rootView, id);
            if (extendedPickerList == null) {
                break missingId;
            }
            id = R.id.picker_add_button;
            Button pickerAddButton = ViewBindings.findChildViewById(rootView, id);
            if (pickerAddButton == null) {
                break missingId;
            }
            // The root is cast twice, as rootView and as pickersSheet, so a root of any other type
            // throws ClassCastException.
            return new LayoutFeedPickersBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, smallPickerList, extendedPickerList, pickerAddButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException rather than left as a null field,
        // in keeping with the @NonNull fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
