package app.databinding.help;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

import help.HelpUrl;

import io.selvimex.inpreview.R;

/**
 * Binding for the help dialog layout.
 */
public final class DialogHelpBindingImpl extends DialogHelpBinding implements clicks.ClickListener.Callback {
    /**
     * Maps the title view id to slot 4 of the array from mapBindings, for a view that is located
     * by id rather than by binding tag.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEW_IDS;

    static { VIEW_IDS = new SparseIntArray(); VIEW_IDS.put(R.id.dialog_help_title_tv, 4); }

    // bindings
    @androidx.annotation.NonNull
    public final clicks.ClickListener titleClickListener;
    @androidx.annotation.NonNull
    public       final clicks.ClickListener iconClickListener ;
    // property fields
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final WebView webView;

    /**
     * Constructs a new binding instance.
     *
     * @param bindingComponent data binding component instance.
     * @param root the root view of the layout.
     */
    public DialogHelpBindingImpl(final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        //initialize the binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, NONE+5, null/* IncludedLayouts */, DialogHelpBindingImpl.VIEW_IDS));
    }

    /**
     * The bindings slots are 0 for the root layout, 1 for the icon, 2 for the title, 3 for the web
     * view and 4 for the view found by id, which gives NONE+5 slots.
     */
    private DialogHelpBindingImpl(final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        final AppCompatTextView title; {
                   title = (AppCompatTextView) bindings[4];

            // Once the views are mapped, their binding tags are cleared.
            this.icon .setTag(null);
            this.title.setTag(null);

            ((ConstraintLayout) bindings[0]).setTag(null);
        }

        this.webView      = (WebView) bindings[3];
        this.webView.setTag(null);

        // This lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        // The second argument tells the two listeners apart when the callback fires.
        this.iconClickListener  = new clicks.ClickListener(this, 1);
        this.titleClickListener = new clicks.ClickListener(this, 2);

        // Marks everything dirty, so the first executeBindings sets up the listeners and loads the
        // URL.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Request a refresh of the ui.
     */
    @Override
    public final void   invalidateAll    () {
        synchronized (this) {

            // Bit 0x4 means full rebind, while 0x1 marks helpContent and 0x2 marks helpSettings.
            // Assigning 0x4 replaces any pending bits, and executeBindings treats it as covering
            // helpContent.
            this.dirtyFlags  = 0x4L;
        }
        this.requestRebind();
    }

    /**
     * Marks the bindings dirty when a field of the observed help content changes.
     * @param localFieldId the id.
     * @param object the field.
     * @param fieldId the properties' id.
     * @return true if the change was handled, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The program's BR declares only _all, so no variable is set by id.
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, @androidx.annotation.Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                final HelpUrl htmlBuffer               = (HelpUrl)object;

                // Field id 0 means any property of the help content changed. Other ids fall
                // through to false.
                if (fieldId == NONE   ) {
                    synchronized (this) {

                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            default:           return false;
        }
    }

    @Override public final void setHelpContent (@androidx.annotation.Nullable final HelpUrl  helpContent ) {
        // Moves the observation in slot 0 to the new object, so its later changes reach
        // onFieldChange.
        this.updateRegistration(NONE   , helpContent);
        this.helpContent = helpContent;
        //update the value with a synchronized flag
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(33);
        //update the view with the new value
        this.requestRebind();
    }

    @Override public final void setHelpSettings(@androidx.annotation.Nullable final DialogState helpSettings) {
        this.helpSettings = helpSettings;
        //update the value with a synchronized flag
        synchronized (this) {
            this.dirtyFlags |= 1 << 1;
        }
        this.notifyPropertyChanged(34);
        //update the view with the new value
        this.requestRebind();
    }

    /**
     * Applies the pending changes to the views.
     */
    @Override
    public final void executeBindings() {
        String driveUrl = null; {
            long dirtyFlag;
            synchronized (this) {

                  // The flags are read and cleared under the lock, so a change made during binding
                  // marks a new pass instead of being lost.
                  dirtyFlag  = this.dirtyFlags;
                        this.dirtyFlags  = NONE;
            }

            // The 0x5 mask selects helpContent changes and full rebinds. For example, a dirtyFlag
            // of 0x2 alone gives 0 and loads nothing.
            long flags = 0x5L &    dirtyFlag;
            final HelpUrl htmlBuffer = this .helpContent;

            // With null help content, the URL stays null and null is passed to the loader.
            if (    flags != NONE && htmlBuffer != null)
                driveUrl = htmlBuffer .url;

            // One-time setup runs only on a full rebind. The two settings make the page open
            // zoomed out to the view's width.
            if ((dirtyFlag & 0x4L) != 0) {

                this.icon .setOnClickListener(this.iconClickListener );
                this.title.setOnClickListener(this.titleClickListener);

                this.webView.getSettings(
                ).setLoadWithOverviewMode(true );
                this.webView.getSettings(
                ).setUseWideViewPort    (true );
            }
            if (       (flags) != NONE) {
                // The page reloads on every content change, even when the URL is unchanged.
                // With no headers the page is loaded by its url alone.
                this.webView.loadUrl(driveUrl == null ? "" : driveUrl);
            }
        }
    }

}
