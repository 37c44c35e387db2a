/*
 * Declares the shared base for bindings of the login-error layout, holding its two image views and
 * the presenter. inflate builds such a binding with no parent and without attaching it, so the
 * caller places the root view itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.scroll.ScrollController;

import app.auth.InstagramAuthViewModel;

public abstract class ImageActionsBinding extends ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public ScrollController presenter;

    public ImageActionsBinding(Object obj, View view, AppCompatImageView imageView1, AppCompatImageView imageView2) {
        // The 1 is the number of observable slots a subclass can register.
        super(obj, view, 1);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    public static ImageActionsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_instagram_login_error, null, false, null);
    }

    public abstract void setViewModel(InstagramAuthViewModel viewModel);
    public abstract void setPresenter(ScrollController presenter);

}
