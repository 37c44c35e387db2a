/*
 * Binds the one AppCompatTextView at the root of its layout: the text comes from the entity's
 * name, and a click sends the view model's entity action with that entity. The setters store a
 * variable, set its dirty bit and request a rebind. executeBindings later takes the bits and
 * updates only what they touch. Bit 0x1 is the view model, 0x2 the entity and 0x4 a full rebind.
 */
package app.ui.feedasset;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.language.ChangeLanguageItem;
import app.listeners.IndexClickListener;
import io.selvimex.inpreview.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.ScrollController;

public final class EntityTextBinding extends EntityBindingBase implements IndexClickListener.IndexClickCallback {

    // views
    @NonNull
    public final AppCompatTextView mboundView0;
    // listeners
    @Nullable
    public final IndexClickListener mCallback1;

    /**
     * Starts with every bit set, so a binding is pending until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public EntityTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);

        // One slot is enough because the root text view is the only bound view, so it lands at
        // index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1,
                null, null);

        // initialize components
        mboundView0 = (AppCompatTextView) bindings[0];
        mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback1 = new IndexClickListener(this, 1); // Listener 1

        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Both variables are read when the click happens, so a view model set later takes effect
        // without a rebind. A null view model drops the click, and a null entity is passed on as
        // it is.
        ScrollController localVmItem = mViewModel;
        ChangeLanguageItem localEntityItem = mEntity;
        if (localVmItem != null) {
            // the third optional argument is left at its default (mask 4)
            localVmItem.send(localVmItem.entityAction(), localEntityItem, 0L);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String vmEntityName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChangeLanguageItem entityItem = mEntity;
        // 0x6 covers an entity change (0x2) and a full rebind (0x4). With a null entity the name
        // stays null, and the text view is given null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (entityItem != null) {
                // read entity.name
                vmEntityName = entityItem.name;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, since it reads the variables itself
            // when clicked.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, vmEntityName);
        }
    }
    @Override
    public final void setEntity(@Nullable ChangeLanguageItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable ScrollController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so this bit only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters only.
        return false;
    }
}
