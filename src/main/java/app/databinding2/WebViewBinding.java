/*
 * Declares the base for bindings of the login layout that holds a web view. It keeps the image and
 * web views together with the view model, presenter and web view client that a subclass pushes
 * into those views. Getters return the stored values, and the subclass implements the setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.scroll.ScrollController;

import app.auth.InstagramAuthViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final WebView webView;
    public InstagramAuthViewModel viewModel;
    public ScrollController presenter;
    public WebViewClient webViewClient;

    public WebViewBinding(Object obj, View view, AppCompatImageView imageView1, AppCompatImageView imageView2, WebView webView) {
        // Seven observable slots: one for the view model and one for each of its observables that
        // the subclass watches.
        super(obj, view, 7);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.webView = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_instagram_login, null, false, null);
    }

    public InstagramAuthViewModel getViewModel() {
        return viewModel;
    }

    public ScrollController getPresenter() {
        return presenter;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public abstract void setViewModel(InstagramAuthViewModel viewModel);
    public abstract void setPresenter(ScrollController presenter);
    public abstract void setWebViewClient(WebViewClient webViewClient);
}
