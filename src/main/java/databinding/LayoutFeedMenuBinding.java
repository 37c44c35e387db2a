/*
 * Wraps an already inflated feed menu layout, looking up its navigation list once and failing at
 * once when the list is absent.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.selvimex.inpreview.R;

/**
 * View binding of layout_feed_menu, the feed's menu sheet with its navigation list.
 */
public final class LayoutFeedMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout menuSheet;
    @NonNull
    public final RecyclerView navigationList;

    private LayoutFeedMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout menuSheet, @NonNull RecyclerView navigationList) {
        this.rootView = rootView;
        this.menuSheet = menuSheet;
        this.navigationList = navigationList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFeedMenuBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the one throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.navigation_list;
            RecyclerView navigationList = ViewBindings.findChildViewById(rootView, id);
            if (navigationList == null) {
                break missingId;
            }
            // The root itself serves as both rootView and menuSheet, so a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new LayoutFeedMenuBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, navigationList);
        }
        // getResourceName turns the numeric id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
