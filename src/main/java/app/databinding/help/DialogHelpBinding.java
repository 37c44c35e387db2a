package app.databinding.help;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

import help.HelpUrl;
import io.selvimex.inpreview.R;

/**
 * An abstract class for dialog help binding.
 */
public abstract class DialogHelpBinding extends ViewDataBinding {
    /**
     * This zero is reused in the subclass as the helpContent field slot, the all-properties field
     * id and the cleared dirty mask.
     */
    public static final int NONE = 0;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * A field for help content.
     */
    @androidx.databinding.Bindable
    public HelpUrl helpContent;
    /**
     * A field for help settings.
     */
    @androidx.databinding.Bindable
    public DialogState helpSettings;

    /**
     * Constructor for DialogHelpBinding.
     *
     * @param _bindingComponent A holder for other ViewDataBindings
     * @param _root a View object, typically the root of the item's layout file.
     * @param icon An AppCompatImageView object, used for displaying images in the app's UI.
     * @param title An AppCompatTextView object, used for displaying the title in the app's UI.
     */
    public DialogHelpBinding(
         final Object                     _bindingComponent, @androidx.annotation.NonNull final View                     _root,
                        final AppCompatImageView icon     ,                                final AppCompatTextView title
    ) {
        // This reserves one observable-field slot, which the subclass uses for helpContent as slot
        // 0.
        super(_bindingComponent, _root, 1);

        this.icon  = icon ;
        this.title = title;
    }

    public static DialogHelpBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_help, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations also register helpContent for change observation and request a rebind.
     */
    public abstract void setHelpContent (@androidx.annotation.Nullable final HelpUrl helpContent );
    public abstract void setHelpSettings(@androidx.annotation.Nullable final DialogState helpSettings);
}
