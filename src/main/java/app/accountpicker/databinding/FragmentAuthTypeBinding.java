/*
 * Declares typed references to the views of the auth-type screen and two bound variables: a
 * DialogState presenter and an InstagramFeedViewModel view state. A concrete subclass passes the
 * views in through the constructor and implements both setters, which store the variable and
 * schedule a rebind. The getters only read the stored fields, so they return null until a setter
 * has run.
 */
package app.accountpicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.instagram2.InstagramFeedViewModel;

public abstract class FragmentAuthTypeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppCompatTextView appNameView;

  public final LinearLayout buttonsLayout;

  public final AppCompatTextView footerView;

  public final AppCompatTextView primaryView;

  public DialogState mPresenter;

  public InstagramFeedViewModel mViewState;

  public final FrameLayout rootLayout;

  public final AppCompatTextView secondaryView;

  public final AppCompatTextView subtitleView;

  public FragmentAuthTypeBinding(Object _bindingComponent, View _root,
      FrameLayout rootLayout, AppCompatTextView appNameView, AppCompatTextView subtitleView,
      AppCompatTextView footerView, LinearLayout buttonsLayout, AppCompatTextView secondaryView,
      AppCompatTextView primaryView) {
    // 5 is the number of observable slots the subclass registers. These are local field ids 0 to
    // 4: one for the view state and one for each of its four flags.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.appNameView = appNameView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.buttonsLayout = buttonsLayout;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
  }

  @Nullable
  public DialogState getPresenter() {
    return mPresenter;
  }

  @Nullable
  public InstagramFeedViewModel getViewState() {
    return mViewState;
  }

  public abstract void setPresenter(@Nullable DialogState presenter);

  public abstract void setViewState(@Nullable InstagramFeedViewModel viewState);
}
