/*
 * Shows the albums of the form's state list in a RecyclerView through the given adapter. The dirty
 * bits are: 1 for a new form, 2 for a new adapter, 4 when the list reports a change, and 7 for
 * all. Only a new form moves the list listener, but any of the three bits makes executeBindings
 * hand the list and adapter to setItems again.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.RecyclerViewExtensionsKt;
import app.garvevel.GarveVelAdapter;
import app.viewmodel.ObservableViewModel;
import garvevel.GarveVelItem;
import io.selvimex.inpreview.R;

import java.util.List;

/**
 * Binds dialog_bucket_picker: the list of albums, filled from the form's state through the adapter.
 * The form's list is observed, so a changed list is shown again.
 */
public final class DialogBucketPickerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @Nullable
    private ObservableViewModel mForm;
    @Nullable
    private GarveVelAdapter mAdapter;
    private long mDirtyFlags = -1L;

    public DialogBucketPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogBucketPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the form's state list.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static DialogBucketPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogBucketPickerBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.dialog_bucket_picker, null, false));
    }

    @Nullable
    public ObservableViewModel getForm() {
        return mForm;
    }

    public void setForm(@Nullable ObservableViewModel form) {
        this.mForm = form;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public GarveVelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(@Nullable GarveVelAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change reported for slot 0 counts, whatever its field id, and it only sets bit 4, so
        // the list is refreshed without re-registering.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The list is read on every pass; with no form it is null, and this cast does not check
        // the element type.
        ObservableList<Object> state = mForm != null ? (ObservableList<Object>) (ObservableList<?>) mForm.getState() : null;
        if ((dirtyFlags & 1L) != 0L) {
            // Registration follows the form: it moves to the form's current list only when bit 1
            // is set, which setForm and invalidateAll do.
            updateRegistration(0, state);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Example: setAdapter alone leaves flags at 2, which passes the mask 7, so setItems
            // runs with the same list and the new adapter; a list change leaves 4 and reruns
            // setItems with both unchanged.
            RecyclerViewExtensionsKt.setItems(list, (List<GarveVelItem>) (List<?>) state, mAdapter, null, null);
        }
    }
}
