/*
 * Abstract data-binding base for the hidden photos page. It keeps the page's five views as final
 * fields and the form, scroll controller and gallery adapter as public fields, which the abstract
 * setters fill.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery3.GalleryAdapter;
import hiddenform.HiddenPhotosForm;
import controllers.ScrollController;

/**
 * Base for the page list binding. View references are final and fixed at construction;
 * item, presenter and pageState start null and are filled by the abstract setters.
 */
public abstract class PageListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public HiddenPhotosForm item;
    public ScrollController presenter;
    public GalleryAdapter pageState;
    public final AppCompatImageView primaryIcon;
    public final RecyclerView itemList;
    public final AppCompatTextView actionText;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatTextView titleText;

    public abstract void setItem(HiddenPhotosForm item);

    /**
     * The adapter of the list.
     */
    public static PageListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates fragment_hidden_photos with a null parent, so no parent layout params are
        // applied and nothing is attached.
        return ViewDataBinding.inflateInternal(inflater, io.selvimex.inpreview.R.layout.fragment_hidden_photos, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPageState(GalleryAdapter galleryAdapter);

    public abstract void setPresenter(ScrollController scrollController);

    public PageListBinding(Object bindingComponent, View root, AppCompatImageView primaryIconView, AppCompatImageView secondaryIconView, AppCompatTextView titleTextView, RecyclerView itemListView, AppCompatTextView actionTextView) {
        // The 2 reserves two observed-field slots, which the concrete binding uses for the form
        // and its photo list.
        super(bindingComponent, root, 2);
        this.primaryIcon = primaryIconView;
        this.secondaryIcon = secondaryIconView;
        this.titleText = titleTextView;
        this.itemList = itemListView;
        this.actionText = actionTextView;
    }
}
