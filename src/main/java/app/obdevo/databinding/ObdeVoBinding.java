/*
 * Abstract data binding for the fragment_pay_up_front layout. It holds a ViewState as item, a
 * ScrollController as offer, and the action, title and subtitle text views. inflate builds the
 * layout with no parent, using the default binding component.
 */
package app.obdevo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import controllers.ScrollController;
import io.selvimex.inpreview.R;
import app.obdevo.model.ViewState;

public abstract class ObdeVoBinding extends ViewDataBinding {
    public static final int NO_LAYOUT;
    public ViewState item;
    public ScrollController offer;
    public final AppCompatTextView actionView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    static {
        NO_LAYOUT = 0;
    }

    public ObdeVoBinding(java.lang.Object localFieldId,
    android.view.View root,
    androidx.appcompat.widget.AppCompatTextView actionView,
    androidx.appcompat.widget.AppCompatTextView titleText,
    androidx.appcompat.widget.AppCompatTextView subtitleText) {
        // Four local-field slots: the implementing class observes title, subtitle, the ViewState
        // and body in slots 0 to 3.
        super(localFieldId, root, 4);
        this.actionView = actionView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ObdeVoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the returned root is not yet in any view
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_up_front, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(ViewState item);

    public abstract void setOffer(ScrollController offer);
}
