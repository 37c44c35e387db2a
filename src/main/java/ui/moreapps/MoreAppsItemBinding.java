/*
 * Holds the seven bound views of one more-apps list card and its two variables, card data and
 * presenter. MoreAppsItemBindingImpl supplies the setters and the binding logic. inflate creates
 * the binding from the item layout under a given parent.
 */
package ui.moreapps;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.moreapps2.MoreAppsItem;
import scrolling.ScrollController;

public abstract class MoreAppsItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public MoreAppsItem cardData;
    public ScrollController presenter;
    public final AppCompatTextView nameView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView labelView;
    public final View backgroundView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView countView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MoreAppsItemBinding(Object _bindingComponent, View _root, AppCompatTextView name, AppCompatImageView icon, AppCompatTextView subtitle, AppCompatTextView label, View background, AppCompatImageView image, AppCompatTextView count) {
        // Zero observed-object slots, so neither variable is watched for changes.
        super(_bindingComponent, _root, 0);
        this.nameView  = name;
        this.iconView  = icon;
        this.subtitleView  = subtitle;
        this.labelView  = label;
        this.backgroundView  = background;
        this.imageView  = image;
        this.countView  = count;
    }

    public static MoreAppsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the card is added to root right away; root still supplies
        // layout parameters either way.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.item_more_apps, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCardData(@Nullable MoreAppsItem cardData);

    public abstract void setPresenter(@Nullable ScrollController presenter);
}
