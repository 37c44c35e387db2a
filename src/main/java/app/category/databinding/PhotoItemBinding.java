/*
 * Binds a category list screen by pushing a list model's observable fields, an items adapter and a
 * click handler onto a dim overlay, a sliding bottom bar, a recycler view, confirm and count texts
 * and several icons. Setters and R record which inputs changed as bits in dirtyFlags, and o later
 * takes and clears those bits and updates only the views whose mask overlaps them. Bit 1 (value 2)
 * stands for the list model itself, bits 0 and 2 to 10 for its observable fields, 0x800 for the
 * items adapter, 0x1000 for the click handler and 0x2000 for the full pass that N requests. Clicks
 * on ten views come back through onClick, which forwards each one to an action of the current
 * viewModel.
 */
package app.category.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;
import androidx.databinding.n_2;
import androidx.databinding.p_2;
import androidx.databinding.r;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.RecyclerViewExtensionsKt;
import app.binding.ViewAnimationAdapters;
import app.category.model.CategoryListModel;
import app.generated.callback.CategoryRowClickListener;
import app.navigation.NavigationToolbarAdapter;
import app.scroll.ScrollController;
import app.text.TextBinder;
import io.selvimex.inpreview.R;

/**
 * Holds the eight views the superclass does not receive and ten click listeners, all final and set
 * once in the constructor; outside the constructor every read or write of dirtyFlags in this class
 * happens inside synchronized(this).
 */
public final class PhotoItemBinding extends CategoryListBinding implements CategoryRowClickListener.ClickCallback {

    /**
     * Pending-change bits that o consumes: 1 confirmEnabled, 2 listModel, 4 separatorVisible, 8
     * emptyState, 16 confirmText, 32 selectedCount, 64 panelVisible, 128 confirmHighlighted, 256
     * confirmAllCaps, 512 items, 1024 editMode, 2048 itemsModel, 4096 viewModel, 8192 full pass.
     */
    public long dirtyFlags;
    public final View dimView;
    public final View backgroundView;
    public final AppCompatTextView titleText2;
    public final ConstraintLayout bottomBar;
    public final AppCompatTextView textView16;
    public final AppCompatTextView overlayLabel;
    public final AppCompatTextView titleText;
    /**
     * Holds slot 9 of the bindings array, not slot 12; o shows or hides it from the model's
     * separatorVisible field.
     */
    public final View mboundView12;
    /**
     * Each listener is built in the constructor with this binding and a fixed id from 1 to 10, and
     * onClick uses the same ids in its cases.
     */
    public final CategoryRowClickListener imageView8ClickListener;
    public final CategoryRowClickListener imageView3ClickListener;
    public final CategoryRowClickListener imageView14ClickListener;
    public final CategoryRowClickListener imageView6ClickListener;
    public final CategoryRowClickListener dimViewClickListener;
    public final CategoryRowClickListener imageView11ClickListener;
    public final CategoryRowClickListener imageView5ClickListener;
    public final CategoryRowClickListener textView16ClickListener;
    public final CategoryRowClickListener frameLayout10ClickListener;
    public final CategoryRowClickListener textView4ClickListener;

    public PhotoItemBinding(androidx.databinding.f bindingComponent, View[] views) {
        // Builds the slot array from the root views first, because the private constructor casts
        // its entries to typed views.
        this(bindingComponent, views, mapBindings(bindingComponent, views));
    }

    /**
     * Slots 14, 10, 11, 8, 6, 3, 15, 5 and 4 go to the superclass and slots 0, 1, 12, 13, 16, 2, 7
     * and 9 to this class's fields, so a changed layout must keep these indexes and casts in step
     * or the casts fail.
     */
    private PhotoItemBinding(androidx.databinding.f bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], (AppCompatImageView) bindings[14], (FrameLayout) bindings[10], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (RecyclerView) bindings[15], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[4]);
        // -1 sets every bit in the long; the N call at the end of the constructor then replaces it
        // with 0x2000 alone.
        this.dirtyFlags = -1;
        this.imageView14.setTag(null);
        this.frameLayout10.setTag(null);
        this.imageView11.setTag(null);
        this.imageView8.setTag(null);
        this.imageView6.setTag(null);
        this.imageView3.setTag(null);
        this.recyclerView.setTag(null);
        this.imageView5.setTag(null);
        this.textView4.setTag(null);
        View view0 = (View) bindings[0];
        this.dimView = view0;
        view0.setTag(null);
        View view1 = (View) bindings[1];
        this.backgroundView = view1;
        view1.setTag(null);
        AppCompatTextView textView = (AppCompatTextView) bindings[12];
        this.titleText2 = textView;
        textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[13];
        this.bottomBar = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView textView1 = (AppCompatTextView) bindings[16];
        this.textView16 = textView1;
        textView1.setTag(null);
        AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
        this.overlayLabel = textView2;
        textView2.setTag(null);
        AppCompatTextView textView3 = (AppCompatTextView) bindings[7];
        this.titleText = textView3;
        textView3.setTag(null);
        View view9 = (View) bindings[9];
        this.mboundView12 = view9;
        view9.setTag(null);
        // Every root view is tagged with this binding under R.id.dataBinding, not only the first
        // one passed to the superclass.
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
        // The ids match the cases in onClick, so for example id 6 given to imageView8ClickListener
        // leads to getImageView8Action; two listeners sharing an id would fire the same action.
        this.imageView8ClickListener = new CategoryRowClickListener(this, 6);
        this.imageView3ClickListener = new CategoryRowClickListener(this, 2);
        this.imageView14ClickListener = new CategoryRowClickListener(this, 9);
        this.imageView6ClickListener = new CategoryRowClickListener(this, 5);
        this.dimViewClickListener = new CategoryRowClickListener(this, 1);
        this.imageView11ClickListener = new CategoryRowClickListener(this, 8);
        this.imageView5ClickListener = new CategoryRowClickListener(this, 4);
        this.textView16ClickListener = new CategoryRowClickListener(this, 10);
        this.frameLayout10ClickListener = new CategoryRowClickListener(this, 7);
        this.textView4ClickListener = new CategoryRowClickListener(this, 3);
        // N runs only after every listener field is assigned, since the 0x2000 bit it sets makes o
        // attach these fields to their views.
        N();
    }

    /**
     * Creates a 17-slot array, hands it with each root view to P, and returns it; the constructor
     * then reads slots 0 to 16 from it.
     */
    private static Object[] mapBindings(androidx.databinding.f bindingComponent, View[] views) {
        Object[] bindings = new Object[17];
        for (int i = 0; i < views.length; i++) {
            ViewDataBinding.P(bindingComponent, views[i], bindings, null, null, true);
        }
        return bindings;
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            this.dirtyFlags = 8192;
        }
        T();
    }

    @Override
    public final boolean R(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // The cast only checks the type; a value of another type throws ClassCastException
                // before any bit is set.
                n_2 n_2Var = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                // Id 1 is the list model itself, the same id setListModel passes to X.
                CategoryListModel listModel = (CategoryListModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                n_2 n_2Var2 = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                n_2 n_2Var3 = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                p_2 p_2Var = (p_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                r rVar = (r) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                n_2 n_2Var4 = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                n_2 n_2Var5 = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                n_2 n_2Var6 = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                s_2 s_2Var = (s_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                n_2 n_2Var7 = (n_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Ids 1 and 9 (dimView and imageView14) both lead to the close action.
            case 1:
                ScrollController viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.performAction(viewModel2.getCloseAction(), 300L);
                    return;
                }
                return;
            case 2:
                ScrollController viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.performAction(viewModel3.getImageView3Action(), 300L);
                    return;
                }
                return;
            // Ids 3 and 4 (textView4 and imageView5) both lead to the confirm action.
            case 3:
                ScrollController viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.performAction(viewModel4.getConfirmAction(), 300L);
                    return;
                }
                return;
            case 4:
                ScrollController viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.performAction(viewModel5.getConfirmAction(), 300L);
                    return;
                }
                return;
            case 5:
                ScrollController viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.performAction(viewModel6.getImageView6Action(), 300L);
                    return;
                }
                return;
            case 6:
                ScrollController viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    viewModel7.performAction(viewModel7.getImageView8Action(), 300L);
                    return;
                }
                return;
            case 7:
                ScrollController viewModel8 = this.viewModel;
                if (viewModel8 != null) {
                    viewModel8.performAction(viewModel8.getFrameLayout10Action(), 300L);
                    return;
                }
                return;
            case 8:
                ScrollController viewModel9 = this.viewModel;
                if (viewModel9 != null) {
                    viewModel9.performAction(viewModel9.getImageView11Action(), 300L);
                    return;
                }
                return;
            case 9:
                ScrollController viewModel10 = this.viewModel;
                if (viewModel10 != null) {
                    viewModel10.performAction(viewModel10.getCloseAction(), 300L);
                    return;
                }
                return;
            case 10:
                ScrollController viewModel11 = this.viewModel;
                if (viewModel11 != null) {
                    viewModel11.performAction(viewModel11.getTextView16Action(), 300L);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setItemsModel(NavigationToolbarAdapter navigationToolbarAdapter) {
        this.itemsModel = navigationToolbarAdapter;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        i(1);
        T();
    }

    @Override
    public final void setListModel(CategoryListModel categoryListModel) {
        // X is given id 1 and the new model before the field is replaced; R's case 1 uses the same
        // id.
        X(1, categoryListModel);
        this.listModel = categoryListModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        i(33);
        T();
    }

    @Override
    public final void setViewModel(ScrollController scrollController) {
        this.viewModel = scrollController;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        i(34);
        T();
    }

    @Override
    public final void o() {
        long flags;
        // Bits are taken and cleared under the lock and the rest runs on the local copy, so a
        // change reported while o runs sets new bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryListModel categoryListModel = this.listModel;
        NavigationToolbarAdapter navigationToolbarAdapter = this.itemsModel;
        boolean notEmpty;
        boolean hasSelection;
        l_2 items;
        boolean emptyState;
        int editVisibility;
        int bottomBarTranslation;
        int confirmTextColor;
        String countText;
        boolean separatorVisible;
        String confirmText;
        int overlayVisibility;
        n_2 editModeField;
        int backgroundColor;
        boolean editMode;
        int imageView6Visibility;
        int bottomBarOffset;
        n_2 confirmEnabledField;
        boolean panelVisible;
        boolean confirmEnabled;
        boolean notEditMode;
        int animationDuration;
        boolean allCaps;
        // 0x2fff covers bits 0 to 11 and 0x2000; when only 0x1000 is pending, every value keeps
        // the defaults in the final else branch.
        if ((flags & 0x2fffL) != 0) {
            // Runs for a new model, a panelVisible change or a full pass; X gets id 6 even when
            // the field is null.
            if ((flags & 0x2042L) != 0) {
                n_2 panelVisibleField;
                if (categoryListModel != null) {
                    bottomBarOffset = categoryListModel.bottomBarOffset;
                    panelVisibleField = categoryListModel.panelVisible;
                    animationDuration = categoryListModel.animationDuration;
                } else {
                    bottomBarOffset = 0;
                    panelVisibleField = null;
                    animationDuration = 0;
                }
                X(6, panelVisibleField);
                // The starting translation is only recomputed for a new model or a full pass. For
                // example, an offset of 120 gives -120, the same value the hide animation moves
                // the bar to.
                if ((flags & 0x2002L) != 0) {
                    bottomBarTranslation = -bottomBarOffset;
                } else {
                    bottomBarTranslation = 0;
                }
                if (panelVisibleField != null) {
                    panelVisible = panelVisibleField.n;
                } else {
                    panelVisible = false;
                }
            } else {
                bottomBarOffset = 0;
                panelVisible = false;
                animationDuration = 0;
                bottomBarTranslation = 0;
            }
            // Id 0 is passed to X with the confirmEnabled field, matching bit 1 in R.
            if ((flags & 0x2003L) != 0) {
                if (categoryListModel != null) {
                    confirmEnabledField = categoryListModel.confirmEnabled;
                } else {
                    confirmEnabledField = null;
                }
                X(0, confirmEnabledField);
                if (confirmEnabledField != null) {
                    confirmEnabled = confirmEnabledField.n;
                } else {
                    confirmEnabled = false;
                }
            } else {
                confirmEnabled = false;
                confirmEnabledField = null;
            }
            if ((flags & 0x2406L) != 0) {
                n_2 separatorVisibleField;
                if (categoryListModel != null) {
                    separatorVisibleField = categoryListModel.separatorVisible;
                } else {
                    separatorVisibleField = null;
                }
                X(2, separatorVisibleField);
                if (separatorVisibleField != null) {
                    separatorVisible = separatorVisibleField.n;
                } else {
                    separatorVisible = false;
                }
            } else {
                separatorVisible = false;
            }
            // Runs when emptyState, the model, editMode or confirmEnabled changed, because the
            // overlay, the background and the confirm icon all depend on emptyState.
            if ((flags & 0x240bL) != 0) {
                n_2 emptyStateField;
                if (categoryListModel != null) {
                    emptyStateField = categoryListModel.emptyState;
                } else {
                    emptyStateField = null;
                }
                X(3, emptyStateField);
                if (emptyStateField != null) {
                    emptyState = emptyStateField.n;
                } else {
                    emptyState = false;
                }
                if ((flags & 0x200aL) != 0) {
                    if (emptyState) {
                        flags |= 0x80000L | 0x2000000L;
                    } else {
                        flags |= 0x40000L | 0x1000000L;
                    }
                }
                // When the list is not empty, 0x400000 and 0x4000000 are added to the local flags;
                // both are tested at the editMode re-read below, and 0x4000000 also makes it
                // recompute imageView6Visibility.
                if ((flags & 0x240aL) != 0) {
                    if (emptyState) {
                        flags |= 0x800000L | 0x8000000L;
                    } else {
                        flags |= 0x400000L | 0x4000000L;
                    }
                }
                // An empty list shows overlayLabel (0, VISIBLE) and gets the gray background;
                // otherwise the label is GONE (8) and the background white. J is given the view
                // and the chosen color resource, and its result is used as the color.
                if ((flags & 0x200aL) != 0) {
                    if (emptyState) {
                        overlayVisibility = 0;
                    } else {
                        overlayVisibility = 8;
                    }
                    backgroundColor = ViewDataBinding.J(this.backgroundView,
                            emptyState ? R.color.bright_gray_alternative : R.color.white);
                } else {
                    backgroundColor = 0;
                    overlayVisibility = 0;
                }
                notEmpty = !emptyState;
                // 0x8000 marks a non-empty list; the re-read below tests it before it recomputes
                // notEditMode.
                if ((flags & 0x240bL) != 0) {
                    if (notEmpty) {
                        flags |= 0x8000L;
                    } else {
                        flags |= 0x4000L;
                    }
                }
            } else {
                backgroundColor = 0;
                notEmpty = false;
                emptyState = false;
                overlayVisibility = 0;
            }
            if ((flags & 0x2012L) != 0) {
                p_2 confirmTextField;
                if (categoryListModel != null) {
                    confirmTextField = categoryListModel.confirmText;
                } else {
                    confirmTextField = null;
                }
                X(4, confirmTextField);
                if (confirmTextField != null) {
                    confirmText = (String) confirmTextField.n;
                } else {
                    confirmText = null;
                }
            } else {
                confirmText = null;
            }
            if ((flags & 0x2422L) != 0) {
                r selectedCountField;
                if (categoryListModel != null) {
                    selectedCountField = categoryListModel.selectedCount;
                } else {
                    selectedCountField = null;
                }
                X(5, selectedCountField);
                int selectedCount;
                if (selectedCountField != null) {
                    selectedCount = selectedCountField.n;
                } else {
                    selectedCount = 0;
                }
                // Zero or a negative count both count as no selection.
                hasSelection = selectedCount > 0;
                if ((flags & 0x2022L) != 0) {
                    // The count is shown as plain decimal text, for example 3 becomes "3".
                    countText = Integer.toString(selectedCount);
                } else {
                    countText = null;
                }
            } else {
                countText = null;
                hasSelection = false;
            }
            // A highlighted confirm text is black, otherwise the quick-silver color.
            long confirmColorFlags = flags & 0x2082L;
            if (confirmColorFlags != 0) {
                n_2 confirmHighlightedField;
                if (categoryListModel != null) {
                    confirmHighlightedField = categoryListModel.confirmHighlighted;
                } else {
                    confirmHighlightedField = null;
                }
                X(7, confirmHighlightedField);
                boolean confirmHighlighted;
                if (confirmHighlightedField != null) {
                    confirmHighlighted = confirmHighlightedField.n;
                } else {
                    confirmHighlighted = false;
                }
                if (confirmColorFlags != 0) {
                    flags |= confirmHighlighted ? 0x800000000L : 0x400000000L;
                }
                confirmTextColor = ViewDataBinding.J(this.textView4,
                        confirmHighlighted ? R.color.black : R.color.quick_silver_permanent);
            } else {
                confirmTextColor = 0;
            }
            if ((flags & 0x2102L) != 0) {
                n_2 allCapsField;
                if (categoryListModel != null) {
                    allCapsField = categoryListModel.confirmAllCaps;
                } else {
                    allCapsField = null;
                }
                X(8, allCapsField);
                if (allCapsField != null) {
                    allCaps = allCapsField.n;
                } else {
                    allCaps = false;
                }
            } else {
                allCaps = false;
            }
            // The items list goes through Y rather than X with id 9, matching bit 512 in R; it is
            // pushed to the recycler together with the current adapter.
            if ((flags & 0x2a02L) != 0) {
                if (categoryListModel != null) {
                    items = categoryListModel.items;
                } else {
                    items = null;
                }
                Y(9, items);
            } else {
                items = null;
            }
            // editMode feeds the edit views, the hidden views, the separator and the count title,
            // so its mask also covers the separator and selectedCount bits.
            if ((flags & 0x2426L) != 0) {
                if (categoryListModel != null) {
                    editModeField = categoryListModel.editMode;
                } else {
                    editModeField = null;
                }
                X(10, editModeField);
                if (editModeField != null) {
                    editMode = editModeField.n;
                } else {
                    editMode = false;
                }
                if ((flags & 0x4002402L) != 0) {
                    if (editMode) {
                        flags |= 0x20000L;
                    } else {
                        flags |= 0x10000L;
                    }
                }
                if ((flags & 0x2402L) != 0) {
                    flags |= editMode ? 0x80000000L : 0x40000000L;
                }
                notEditMode = !editMode;
                if ((flags & 0x2406L) != 0) {
                    flags |= notEditMode ? 0x200000L : 0x100000L;
                }
                // The two values are opposite: in edit mode imageView6 becomes GONE (8) and the
                // views using editVisibility (frameLayout10, imageView11, titleText2) become
                // VISIBLE (0), and the other way round otherwise.
                if ((flags & 0x2402L) != 0) {
                    imageView6Visibility = editMode ? 8 : 0;
                    editVisibility = editMode ? 0 : 8;
                } else {
                    imageView6Visibility = 0;
                    editVisibility = 0;
                }
            } else {
                notEditMode = false;
                imageView6Visibility = 0;
                editMode = false;
                editVisibility = 0;
                editModeField = null;
            }
        } else {
            // Defaults when none of bits 0 to 11 or 0x2000 is pending; none of the view groups
            // below are applied in that case, except those under 0x2000, which is also absent
            // here.
            backgroundColor = 0;
            items = null;
            confirmTextColor = 0;
            bottomBarOffset = 0;
            panelVisible = false;
            animationDuration = 0;
            confirmText = null;
            editVisibility = 0;
            allCaps = false;
            overlayVisibility = 0;
            emptyState = false;
            notEmpty = false;
            confirmEnabled = false;
            editMode = false;
            separatorVisible = false;
            hasSelection = false;
            editModeField = null;
            confirmEnabledField = null;
            countText = null;
            notEditMode = false;
            imageView6Visibility = 0;
            bottomBarTranslation = 0;
        }
        // Re-reads editMode when only emptyState changed. With flags 8, mask 0x2426 does not
        // match, so editMode and notEditMode stay false; a non-empty list then adds 0x8000,
        // 0x400000 and 0x4000000, and this block loads the real editMode, notEditMode and
        // imageView6Visibility before the confirm icon uses them.
        if ((flags & 0x4408000L) != 0) {
            if (categoryListModel != null) {
                editModeField = categoryListModel.editMode;
            }
            X(10, editModeField);
            if (editModeField != null) {
                editMode = editModeField.n;
            }
            if ((flags & 0x4002402L) != 0) {
                flags |= editMode ? 0x20000L : 0x10000L;
            }
            if ((flags & 0x2402L) != 0) {
                flags |= editMode ? 0x80000000L : 0x40000000L;
            }
            if ((flags & 0x8000L) != 0) {
                notEditMode = !editMode;
                if ((flags & 0x2406L) != 0) {
                    flags |= notEditMode ? 0x200000L : 0x100000L;
                }
            }
            if ((flags & 0x4000000L) != 0) {
                imageView6Visibility = editMode ? 8 : 0;
            }
        }
        // The confirm icon is only a candidate when the list is not empty and edit mode is off;
        // 0x200000000 records that it is.
        long confirmIconFlags = flags & 0x240bL;
        boolean showConfirmIcon;
        if (confirmIconFlags != 0) {
            if (notEmpty) {
                showConfirmIcon = notEditMode;
            } else {
                showConfirmIcon = false;
            }
            if (confirmIconFlags != 0) {
                if (showConfirmIcon) {
                    flags |= 0x200000000L;
                } else {
                    flags |= 0x100000000L;
                }
            }
        } else {
            showConfirmIcon = false;
        }
        long hiddenFlags = flags & 0x240aL;
        int hiddenVisibility;
        int imageView8Visibility;
        if (hiddenFlags != 0) {
            // An empty list is treated like edit mode here, so imageView3 and textView4 become
            // GONE (8) in both cases, while imageView8 becomes INVISIBLE (4) when empty and
            // otherwise follows imageView6Visibility.
            if (emptyState) {
                editMode = true;
            }
            imageView8Visibility = emptyState ? 4 : imageView6Visibility;
            if (hiddenFlags != 0) {
                flags |= editMode ? 0x20000000L : 0x10000000L;
            }
            hiddenVisibility = editMode ? 8 : 0;
        } else {
            hiddenVisibility = 0;
            imageView8Visibility = 0;
        }
        // confirmEnabled is reloaded whenever the icon is a candidate, because with flags 8 alone
        // mask 0x2003 does not match and the value would still be the false default from above.
        if ((flags & 0x200000000L) != 0) {
            if (categoryListModel != null) {
                confirmEnabledField = categoryListModel.confirmEnabled;
            }
            X(0, confirmEnabledField);
            if (confirmEnabledField != null) {
                confirmEnabled = confirmEnabledField.n;
            }
        }
        boolean separatorAnimated;
        // True only when edit mode is off and the separator field is true; it is passed with
        // separatorVisible to animateVisibility.
        if ((flags & 0x2406L) != 0 && notEditMode) {
            separatorAnimated = separatorVisible;
        } else {
            separatorAnimated = false;
        }
        long confirmIconVisibilityFlags = flags & 0x240bL;
        int imageView5Visibility;
        // imageView5 is VISIBLE (0) only when the list is not empty, edit mode is off and confirm
        // is enabled; any one of them false makes it GONE (8).
        if (confirmIconVisibilityFlags != 0) {
            boolean confirmIconShown;
            if (showConfirmIcon) {
                confirmIconShown = confirmEnabled;
            } else {
                confirmIconShown = false;
            }
            if (confirmIconVisibilityFlags != 0) {
                flags |= confirmIconShown ? 0x2000000000L : 0x1000000000L;
            }
            imageView5Visibility = confirmIconShown ? 0 : 8;
        } else {
            imageView5Visibility = 0;
        }
        // Runs only on a full pass: the ten listeners are attached and setLinearLayout is applied
        // to the recycler, and neither is repeated for later field changes.
        if ((flags & 0x2000L) != 0) {
            this.imageView14.setOnClickListener(this.imageView14ClickListener);
            this.frameLayout10.setOnClickListener(this.frameLayout10ClickListener);
            this.imageView11.setOnClickListener(this.imageView11ClickListener);
            this.imageView8.setOnClickListener(this.imageView8ClickListener);
            this.imageView6.setOnClickListener(this.imageView6ClickListener);
            this.imageView3.setOnClickListener(this.imageView3ClickListener);
            RecyclerViewExtensionsKt.setLinearLayout(this.recyclerView, 1, null);
            this.imageView5.setOnClickListener(this.imageView5ClickListener);
            this.textView4.setOnClickListener(this.textView4ClickListener);
            this.dimView.setOnClickListener(this.dimViewClickListener);
            this.textView16.setOnClickListener(this.textView16ClickListener);
        }
        // Applied for a new model, an editMode change or a full pass.
        if ((flags & 0x2402L) != 0) {
            this.frameLayout10.setVisibility(editVisibility);
            this.imageView11.setVisibility(editVisibility);
            this.imageView6.setVisibility(imageView6Visibility);
            this.titleText2.setVisibility(editVisibility);
        }
        // Also follows emptyState, because an empty list hides imageView3 and textView4 and makes
        // imageView8 INVISIBLE.
        if ((flags & 0x240aL) != 0) {
            this.imageView8.setVisibility(imageView8Visibility);
            this.imageView3.setVisibility(hiddenVisibility);
            this.textView4.setVisibility(hiddenVisibility);
        }
        // Runs when the items list, the adapter or the model changes; the adapter value comes from
        // itemsModel as read at the start of o.
        if ((flags & 0x2a02L) != 0) {
            RecyclerViewExtensionsKt.setItems(this.recyclerView, items, navigationToolbarAdapter, null, null);
        }
        // The icon and the text share one enabled state, so both accept or ignore taps together.
        if ((flags & 0x2003L) != 0) {
            this.imageView5.setEnabled(confirmEnabled);
            this.textView4.setEnabled(confirmEnabled);
        }
        // Shares mask 0x240b with the computation of imageView5Visibility, so the value applied is
        // never a stale default.
        if ((flags & 0x240bL) != 0) {
            this.imageView5.setVisibility(imageView5Visibility);
        }
        if ((flags & 0x2012L) != 0) {
            // Runs for a new model or a confirmText change; a null model or field passes null
            // text.
            TextBinder.setText(this.textView4, confirmText);
        }
        if ((flags & 0x2082L) != 0) {
            this.textView4.setTextColor(confirmTextColor);
        }
        if ((flags & 0x2102L) != 0) {
            this.textView4.setAllCaps(allCaps);
        }
        // Runs for a new model, a panelVisible change or a full pass, using the model's
        // animationDuration, which is 0 when no model is set.
        if ((flags & 0x2042L) != 0) {
            // Fade the dim view and slide the bottom bar in or out together.
            View dim = this.dimView;
            long duration = animationDuration;
            // When getAnimation returns a view animation, this pass cancels and clears it and
            // starts no property animation for that view.
            if (dim.getAnimation() == null) {
                if (panelVisible) {
                    // Made VISIBLE before fading in so the alpha change can be seen; hiding sets
                    // GONE only in the end action, after the fade to 0.
                    dim.setVisibility(0);
                    dim.animate().alpha(1.0F).setDuration(duration).start();
                } else {
                    dim.animate().alpha(0.0F).setDuration(duration).withEndAction(() -> dim.setVisibility(View.GONE)).start();
                }
            } else {
                dim.getAnimation().cancel();
                dim.setAnimation(null);
            }
            View panel = this.bottomBar;
            float offset = bottomBarOffset;
            // Same rule as the dim view: an attached view animation is cancelled and cleared
            // instead of starting the slide.
            if (panel.getAnimation() == null) {
                if (panelVisible) {
                    panel.setVisibility(0);
                    // Showing slides the bar to translation 0 with an accelerating interpolator;
                    // hiding moves it to minus the offset, for example -120 for an offset of 120,
                    // and sets GONE at the end.
                    panel.animate().translationY(0.0F).setDuration(duration).setInterpolator(new AccelerateInterpolator())
                            .start();
                } else {
                    panel.animate().translationY(-offset).setDuration(duration).withEndAction(() -> panel.setVisibility(View.GONE)).start();
                }
            } else {
                panel.getAnimation().cancel();
                panel.setAnimation(null);
            }
        }
        // A new ColorDrawable is built each time emptyState, the model or a full pass is pending.
        if ((flags & 0x200aL) != 0) {
            this.backgroundView.setBackground(new ColorDrawable(backgroundColor));
            this.overlayLabel.setVisibility(overlayVisibility);
        }
        // Runs for a new model or a full pass, before any animation started above has advanced,
        // and resets the bar to the start offset.
        if ((flags & 0x2002L) != 0) {
            this.bottomBar.setTranslationY(bottomBarTranslation);
        }
        // The count text is set for a new model or a count change; with no model or field it is
        // set to null.
        if ((flags & 0x2022L) != 0) {
            TextBinder.setText(this.titleText, countText);
        }
        // Passes hasSelection and notEditMode, so a change in edit mode alone also reaches the
        // count title.
        if ((flags & 0x2422L) != 0) {
            ViewAnimationAdapters.animateVisibility(this.titleText, hasSelection, notEditMode);
        }
        // The separator view uses separatorVisible together with the derived separatorAnimated
        // flag, and both are refreshed by the same mask.
        if ((flags & 0x2406L) != 0) {
            ViewAnimationAdapters.animateVisibility(this.mboundView12, separatorVisible, separatorAnimated);
        }
    }
}
