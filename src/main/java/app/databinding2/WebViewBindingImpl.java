/*
 * Pushes an auth view model, a web view client and a presenter into a login screen made of a web
 * view, a progress bar and two image buttons. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers the model observables it reads and updates only the views whose inputs changed.
 * Depending on the flags, a pass may wipe the web view's cache, history and cookies, blank the
 * page or load the auth URL, and it shows the progress bar while the model is enabled or done.
 */
package app.databinding2;

import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableMap;

import io.selvimex.inpreview.R;


import java.io.File;


import app.auth.InstagramAuthViewModel;

import app.scroll.ScrollController;

import click.ClickHandler;

public final class WebViewBindingImpl extends WebViewBinding implements ClickHandler.Listener {
    public final ClickHandler backListener;
    public final ClickHandler forwardListener;
    public final ProgressBar progressBar;
    /**
     * Bits: 1 authUrl, 2 isLoading, 4 view model, 8 isDone, 16 isEnabled, 32 queryParams, 64
     * isError, 128 web view client, 256 presenter, 512 full invalidation; every mask that reads
     * the model includes both 4 and 512.
     */
    public long mDirtyFlags;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout, two image views, web view and progress bar, matching the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (WebView) bindings[3]);
        // invalidateAll overwrites this with 512, so the first pass runs every branch keyed to a
        // full invalidation.
        this.mDirtyFlags = -1L;
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.webView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings gives imageView1 the forwardListener (id 1) and imageView2 the
        // backListener (id 2).
        this.backListener = new ClickHandler(this, 2);
        this.forwardListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each handler sets its own bit
        // only for fieldId 0 and returns true so the framework schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAuthUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((InstagramAuthViewModel) object, fieldId);
            case 3:
                return onChangeViewModelIsDone((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelQueryParams((ObservableMap) object, fieldId);
            case 6:
                return onChangeViewModelIsError((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAuthUrl(ObservableField<String> authUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(InstagramAuthViewModel instagramAuthViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDone(ObservableBoolean isDone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(ObservableBoolean isEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQueryParams(ObservableMap queryParams, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsError(ObservableBoolean isError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ScrollController scrollController;
        // The presenter is read at click time, so a null presenter turns clicks into no-ops and
        // setting one needs no view update.
        if (sourceId == 1) {
            ScrollController forwardController = this.presenter;
            if (forwardController != null) {
                forwardController.getSupportAction().invoke();
                return;
            }
            return;
        }
        if (sourceId == 2 && (scrollController = this.presenter) != null) {
            scrollController.getBackAction().invoke();
        }
    }

    @Override
    public final void setViewModel(InstagramAuthViewModel instagramAuthViewModel) {
        // Slot 2 observes the model itself; bit 4 sits in every model mask, so the next pass
        // re-reads and re-registers all of its observables, which moves the listeners off a
        // replaced model.
        updateRegistration(2, instagramAuthViewModel);
        this.viewModel = instagramAuthViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setPresenter(ScrollController scrollController) {
        this.presenter = scrollController;
        synchronized (this) {
            // No branch of executeBindings tests bit 256 alone, so this pass changes no view.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        synchronized (this) {
            // Bit 128 falls in mask 640, which reapplies the client to the web view.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A change that arrives mid-pass sets fresh bits and triggers another pass rather than
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WebViewClient webViewClient = this.webViewClient;
        InstagramAuthViewModel instagramAuthViewModel = this.viewModel;
        ObservableMap<String, String> queryParams;
        String authUrl;
        boolean isLoading;
        boolean isEnabled;
        boolean isError;

        // 639 covers every bit except the client and presenter bits; when none of them is set, the
        // model is not read at all.
        if ((dirtyFlags & 639) != 0) {
            // 549 = 512+32+4+1: the URL and headers are re-read when the auth URL, the query
            // params, the model or everything changed.
            if ((dirtyFlags & 549) != 0) {
                ObservableField<String> authUrlField;
                if (instagramAuthViewModel != null) {
                    authUrlField = instagramAuthViewModel.authUrl;
                    queryParams = instagramAuthViewModel.queryParams;
                } else {
                    authUrlField = null;
                    queryParams = null;
                }
                // Passing a null observable to updateRegistration drops the listener in that slot,
                // so a null model stops observation.
                updateRegistration(0, authUrlField);
                updateRegistration(5, queryParams);
                authUrl = authUrlField != null ? authUrlField.get() : null;
            } else {
                authUrl = null;
                queryParams = null;
            }
            // 518 = 512+4+2: isLoading is re-read only when it, the model or everything changed.
            if ((dirtyFlags & 518) != 0) {
                ObservableBoolean isLoadingField = instagramAuthViewModel != null ? instagramAuthViewModel.isLoading : null;
                updateRegistration(1, isLoadingField);
                isLoading = isLoadingField != null ? isLoadingField.get() : false;
            } else {
                isLoading = false;
            }
            // 540 = 512+16+8+4. For example, when isEnabled is true the pass adds 2048 and never
            // reads isDone; when it is false the pass adds 1024, so the isDone check below runs.
            long progressFlags = dirtyFlags & 540;
            if (progressFlags != 0) {
                ObservableBoolean isEnabledField = instagramAuthViewModel != null ? instagramAuthViewModel.isEnabled : null;
                updateRegistration(4, isEnabledField);
                isEnabled = isEnabledField != null ? isEnabledField.get() : false;
                if (progressFlags != 0) {
                    // 1024 asks for isDone below, 2048 skips it
                    dirtyFlags |= isEnabled ? 2048L : 1024L;
                }
            } else {
                isEnabled = false;
            }
            // 580 = 512+64+4: isError is re-read when it, the model or everything changed.
            if ((dirtyFlags & 580) != 0) {
                ObservableBoolean isErrorField = instagramAuthViewModel != null ? instagramAuthViewModel.isError : null;
                updateRegistration(6, isErrorField);
                isError = isErrorField != null ? isErrorField.get() : false;
            } else {
                isError = false;
            }
        } else {
            authUrl = null;
            queryParams = null;
            isEnabled = false;
            isLoading = false;
            isError = false;
        }
        boolean showProgress;
        // Bit 1024 is set only by the isEnabled branch above, never by mDirtyFlags.
        if ((dirtyFlags & 1024) != 0) {
            ObservableBoolean isDoneField = instagramAuthViewModel != null ? instagramAuthViewModel.isDone : null;
            updateRegistration(3, isDoneField);
            showProgress = isDoneField != null ? isDoneField.get() : false;
        } else {
            showProgress = false;
        }
        int progressVisibility;
        // Progress is VISIBLE when isEnabled or isDone is true, and GONE when both are false or
        // the model is null.
        if ((dirtyFlags & 540) != 0) {
            if (isEnabled) {
                showProgress = true;
            }
            if ((dirtyFlags & 540) != 0) {
                dirtyFlags |= showProgress ? 8192L : 4096L;
            }
            progressVisibility = showProgress ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = View.VISIBLE;
        }
        // Only a full invalidation attaches the click listeners and turns on JavaScript, so this
        // happens once after construction unless invalidateAll runs again.
        if ((dirtyFlags & 512) != 0) {
            this.imageView1.setOnClickListener(this.forwardListener);
            this.imageView2.setOnClickListener(this.backListener);
            WebView webView = this.webView;
            webView.getSettings().setJavaScriptEnabled(true);
        }
        if ((dirtyFlags & 518) != 0) {
            WebView webView2 = this.webView;
            // The wipe runs on each pass where isLoading is dirty and true, and it deletes the
            // context's entire cache directory, not only the web view's files.
            if (isLoading) {
                // wipe cached files, history and cookies of the web view
                File cacheDir = webView2.getContext().getCacheDir();
                kotlin.io.FilesKt.deleteRecursively(cacheDir);
                webView2.clearCache(true);
                webView2.clearHistory();
                // From API 22 cookies are removed asynchronously and then flushed to storage;
                // older versions go through CookieSyncManager.
                if (Build.VERSION.SDK_INT >= 22) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager syncManager = CookieSyncManager.createInstance(webView2.getContext());
                    syncManager.startSync();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    syncManager.stopSync();
                    syncManager.sync();
                }
            }
        }
        // The client is set before the loads below, so when both change in one pass those loads go
        // through the new client.
        if ((dirtyFlags & 640) != 0) {
            WebView webView3 = this.webView;
            webView3.setWebViewClient(webViewClient);
        }
        if ((dirtyFlags & 580) != 0) {
            WebView webView4 = this.webView;
            // A true isError replaces the page with an empty HTML document; a false one leaves the
            // page as it is.
            if (isError) {
                webView4.loadData("<HTML></HTML>", "text/html", "utf-8");
            }
        }
        if ((dirtyFlags & 549) != 0) {
            // The two-argument loadUrl sends the map entries as extra HTTP request headers; a null
            // URL is loaded as an empty string.
            if (queryParams != null) {
                this.webView.loadUrl(authUrl == null ? "" : authUrl, queryParams);
            } else {
                this.webView.loadUrl(authUrl == null ? "" : authUrl);
            }
        }
        if ((dirtyFlags & 540) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }
}
