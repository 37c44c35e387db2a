/*
 * Shows a form's title and subtitle, following each as an observable field, and sends back-icon
 * taps to the back handler. The dirty bits are: 1 for a changed title field, 2 for a changed
 * subtitle, 4 for a new form and 8 for everything (invalidateAll). executeBindings maps these bits
 * onto two masks, so a changed title redraws only the title view while a new form redraws both.
 * The back handler is read at tap time, so setting it schedules nothing.
 */
package devmenuinfo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.category.viewmodel.DialogState;
import io.selvimex.inpreview.R;
import ui.binding.ResourceTextViewModel;

/**
 * The binding of fragment_developer_menu_info as the data-binding compiler writes it: the form's
 * title and subtitle in two text views and the back icon running the back handler's dismiss
 * action.
 */
public class FragmentGarneMexInfoBinding extends ViewDataBinding {
    public final AppCompatImageView backView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public ResourceTextViewModel mForm;
    public DialogState mBackHandler;
    private long mDirtyFlags = -1;

    public FragmentGarneMexInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentGarneMexInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved here: 0 for the title field and 1 for the subtitle
        // field.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        backView = (AppCompatImageView) bindings[1];
        backView.setTag(null);
        titleView = (AppCompatTextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (AppCompatTextView) bindings[3];
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is set once here instead of in executeBindings; with no back handler a tap
        // does nothing.
        backView.setOnClickListener(view -> {
            DialogState handler = mBackHandler;
            if (handler != null) {
                handler.getDismissAction().invoke();
            }
        });
        invalidateAll();
    }

    public static FragmentGarneMexInfoBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_developer_menu_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public void setForm(ResourceTextViewModel form) {
        mForm = form;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public ResourceTextViewModel getForm() {
        return mForm;
    }

    public void setBackHandler(DialogState backHandler) {
        mBackHandler = backHandler;
    }

    public DialogState getBackHandler() {
        return mBackHandler;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it also drops any pending bits, and 8 falls within
            // both update masks.
            mDirtyFlags = 0x8L;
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
        // Slot 0 is the form's title, slot 1 its subtitle.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets bit 1 and slot 1 sets bit 2, so each field wakes only its own text view.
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
        ResourceTextViewModel form = mForm;
        ObservableField<String> title = form != null ? form.getTitle() : null;
        ObservableField<String> subtitle = form != null ? form.getSubtitle() : null;
        // 0xD is 1|4|8, meaning a title change, a new form or a full invalidation.
        // updateRegistration moves slot 0's listener to the current title field, or drops it when
        // the form is null, in which case the view shows null.
        if ((dirtyFlags & 0xDL) != 0) {
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(titleView, title != null ? title.get() : null);
        }
        // 0xE is 2|4|8, the subtitle's share of the same rule, tracked in slot 1.
        if ((dirtyFlags & 0xEL) != 0) {
            updateRegistration(1, subtitle);
            TextViewBindingAdapter.setText(subtitleView, subtitle != null ? subtitle.get() : null);
        }
    }
}
