/*
 * Keeps the caption EditText and a ThemeViewModel in step. Field changes from the form set bits in
 * mDirtyFlags through onFieldChange, and setForm sets the form bit. executeBindings takes and
 * clears the flags under the lock, then updates only the parts whose bits are set. User edits flow
 * back through the TextWatcher into the form's title field, and the done button reads mNavigate at
 * click time.
 */
package fragmentbinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeViewModel;
import controller.ScrollController;
import io.selvimex.inpreview.R;

/**
 * The binding of fragment_caption as the data-binding compiler writes it: the caption field is
 * bound both ways to the form's text, takes the form's colour and the focus once the form's
 * state is set; the done button runs the back action.
 */
public class FragmentCaptionBinding extends ViewDataBinding {
    public final View doneButton;
    public final EditText captionText;
    public ThemeViewModel mForm;
    public ScrollController mNavigate;
    /**
     * Bits: 0x1 title text, 0x2 primary colour, 0x4 secondary state, 0x8 the form itself; starting
     * at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1;

    public FragmentCaptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the text, colour and state fields registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        doneButton = (View) bindings[1];
        doneButton.setTag(null);
        captionText = (EditText) bindings[2];
        captionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        doneButton.setOnClickListener(view -> {
            ScrollController navigate = mNavigate;
            if (navigate != null) {
                navigate.getBackAction().invoke();
            }
        });
        captionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ThemeViewModel form = mForm;
                String text = s.toString();
                // The equality check stops a loop: setText in executeBindings fires this watcher,
                // and writing the same text back would notify the field and rebind again.
                if (form != null && !text.equals(form.getTitleText().get())) {
                    form.getTitleText().set(text);
                }
            }
        });
        invalidateAll();
    }

    public static FragmentCaptionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_caption, null, false, null);
    }

    public void setForm(ThemeViewModel form) {
        mForm = form;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public ThemeViewModel getForm() {
        return mForm;
    }

    public void setNavigate(ScrollController navigate) {
        // No rebind is requested, because the navigate object is only read when the button is
        // clicked.
        mNavigate = navigate;
    }

    public ScrollController getNavigate() {
        return mNavigate;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xFL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 the caption text, 1 the colour, 2 the state.
        if (localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a colour change arrives as slot 1 and sets 0x2, so the next pass runs
            // only the colour block.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel form = mForm;
        // 0x9 is the text bit or the form bit, so a new form also rebinds the text; 0xA and 0xC
        // below pair the colour and state bits with the form bit in the same way.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<String> text = form != null ? form.getTitleText() : null;
            // Re-registering the slot moves listening to the current form's field; with no form,
            // passing null drops the old registration.
            updateRegistration(0, text);
            String value = text != null ? text.get() : null;
            // Skipping equal text keeps the cursor in place and avoids firing the watcher for
            // nothing.
            if (value != null && !value.equals(captionText.getText().toString())) {
                captionText.setText(value);
            }
        }
        if ((dirtyFlags & 0xAL) != 0) {
            ObservableInt color = form != null ? form.getPrimaryColor() : null;
            updateRegistration(1, color);
            if (color != null) {
                // The int held is treated as a colour resource id and resolved against the field's
                // context.
                captionText.setTextColor(ContextCompat.getColor(captionText.getContext(), color.get()));
            }
        }
        if ((dirtyFlags & 0xCL) != 0) {
            ObservableBoolean state = form != null ? form.getSecondaryState() : null;
            updateRegistration(2, state);
            // Only a true state requests focus; false leaves focus where it is.
            if (state != null && state.get()) {
                captionText.requestFocus();
            }
        }
    }
}
