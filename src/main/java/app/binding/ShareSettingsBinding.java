/*
 * Turns a PostForm and a set of helper variables into the post screen's views. Each typed setter
 * stores its variable and marks bit 0x200 dirty, and the form's observables mark their own bits
 * through onFieldChange. requestRebind then leads to executeBindings, which takes and clears the
 * flags under the lock and refreshes only the views whose bits are set. The included picker
 * binding runs last. Every click reads itemViewModel at the moment of the click, so that handler
 * can be replaced without a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import android.widget.CompoundButton;

import java.util.Date;

import app.animation.RecyclerViewExtensionsKt;
import app.binding.smallpicker.ScreenCompactBinding;
import app.carousel.CarouselAdapter;
import app.category.viewmodel.DialogState;
import app.picker3.PickerViewModel;
import io.selvimex.inpreview.R;
import picker.PickerAdapter;
import postform.PostForm;
import scroll.ScrollController;

/**
 * The binding of fragment_post as the data-binding compiler writes it: the back arrow (leaves,
 * asking first when there are changes) and the save button (leaves keeping them), the post's
 * carousel (its adapter, drag helper and items, scrolled to the form's position), the account
 * name, the caption (a tap opens the caption screen), the reminder switch and date with its reset,
 * the notifications-off line (opens the app's settings), the share button, and the included
 * pickers sheet (layout_small_picker_container) with the small picker strip, whose photo in the
 * middle is the picked one.
 */
public final class ShareSettingsBinding extends OnboardingFragmentBinding {
    /**
     * Thirteen binding slots. The include entry is what makes mapBindings put slot 9's content in
     * as a ScreenCompactBinding instead of a View.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    static {
        // The include sits under the root view, slot 0, and fills slot 9 from
        // layout_small_picker_container.
        sIncludes.setIncludes(0, new String[] {"layout_small_picker_container"}, new int[] {9},
                new int[] {R.layout.layout_small_picker_container});
    }

    // Bits 0-8: the form's observed fields; 0x200: the variables (a full rebind).
    private long mDirtyFlags = -1L;
    /**
     * The touch helper that executeBindings last attached; comparing against it keeps a full
     * rebind from attaching the same helper to the carousel a second time.
     */
    private ItemTouchHelper attachedTouchHelper;
    /**
     * The date listener currently on the picker, kept so a new one can replace it instead of both
     * being registered.
     */
    private SingleDateAndTimePicker.OnDateChangedListener attachedDateListener;

    /**
     * mapBindings fills the 13 slots from the inflated view tree before the private constructor
     * casts them to their types.
     */
    public ShareSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private ShareSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the base binding in its parameter order; the null arguments
        // are base fields that this layout leaves unset.
        super(bindingComponent, root, null, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10], (FrameLayout) bindings[5],
                (AppCompatTextView) bindings[11], (SingleDateAndTimePicker) bindings[7], (ScreenCompactBinding) bindings[9],
                (RecyclerView) bindings[3], (AppCompatTextView) bindings[12], null, null, null, null, null,
                (AppCompatTextView) bindings[8], (SwitchCompat) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags of slots 1 to 12 except slot 9, which holds the included binding rather
        // than a View, so casting it to View would fail.
        for (int i = 1; i < 13; i++) {
            if (i != 9) ((View) bindings[i]).setTag(null);
        }
        // Registers the included binding as contained by this one.
        setContainedBinding(screenCompact);
        // Tags the root with this binding, so the binding can be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        // The back arrow calls callbackSet with false, and the save button below calls it with
        // true. Like every click handler here, it does nothing while itemViewModel is null.
        imageView.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getCallbackSet().invoke(false);
            }
        });
        textView3.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getCallbackSet().invoke(true);
            }
        });
        // The notifications-off line runs toggleState.
        textView4.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getToggleState().invoke();
            }
        });
        // textView5 is shown only while the reminder is on (see the 0x220 branch), and it runs
        // selectionState.
        textView5.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getSelectionState().invoke();
            }
        });
        // The strip's sides leave room to bring its first and last photos to the middle.
        int photoSize = root.getResources().getDimensionPixelSize(R.dimen.small_picker_item_size);
        // With clipping off, photos scroll through the side padding instead of being cut off at
        // its edge.
        screenCompact.recycler.setClipToPadding(false);
        screenCompact.recycler.addOnLayoutChangeListener((view, l, t, r, b, ol, ot, or, ob) -> {
            // Half the free width on each side lets the first and last photos reach the middle.
            // For example, width 1080 and photo 200 give (1080 - 200) / 2 = 440. Math.max keeps
            // the padding at 0 when the strip is narrower than one photo.
            int side = Math.max(0, (r - l - photoSize) / 2);
            // setPadding requests another layout, so padding is set only when it differs. A repeat
            // layout at the same width then leaves the padding alone.
            if (view.getPaddingLeft() != side) {
                view.setPadding(side, 0, side, 0);
            }
        });
        // A tap on the caption runs lastUpdated.
        textView2.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getLastUpdated().invoke();
            }
        });
        // frameLayout1 runs lastRefreshed.
        frameLayout1.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getLastRefreshed().invoke();
            }
        });
        // The share button runs bodyState.
        textView9.setOnClickListener(view -> {
            DialogState actions = itemViewModel;
            if (actions != null) {
                actions.getBodyState().invoke();
            }
        });
        // Marks every bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3FF covers bits 0 to 9: the nine form fields plus the variables bit.
            mDirtyFlags = 0x3FFL;
        }
        // The picker strip is marked too, so the same pass refreshes it.
        screenCompact.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        return screenCompact.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through the typed setters; this generic entry point accepts none
        // of them.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        screenCompact.setLifecycleOwner(lifecycleOwner);
    }

    private void variableChanged() {
        synchronized (this) {
            // A variable change marks all the field bits along with 0x200. A new form brings new
            // observables, so every field view must be re-read and re-registered.
            mDirtyFlags |= 0x3FFL;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PostForm viewModel) {
        this.viewModel = viewModel;
        variableChanged();
    }

    @Override
    public void setItemViewModel(DialogState itemViewModel) {
        // Unlike the other setters, this one schedules no rebind. No view displays the handler,
        // and the click listeners read the field only when they fire.
        this.itemViewModel = itemViewModel;
    }

    @Override
    public void setListItemModel(PickerViewModel listItemModel) {
        this.listItemModel = listItemModel;
        variableChanged();
    }

    @Override
    public void setPhotoModel(ScrollController photoModel) {
        this.photoModel = photoModel;
        variableChanged();
    }

    @Override
    public void setValueListener(SingleDateAndTimePicker.OnDateChangedListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
        variableChanged();
    }

    @Override
    public void setAdapterItems(CarouselAdapter adapterItems) {
        this.adapterItems = adapterItems;
        variableChanged();
    }

    @Override
    public void setFilterItems(PickerAdapter filterItems) {
        this.filterItems = filterItems;
        variableChanged();
    }

    @Override
    public void setLayoutManager(ItemTouchHelper layoutManager) {
        this.layoutManager = layoutManager;
        variableChanged();
    }

    @Override
    public void setItemDecoration(SnapHelper itemDecoration) {
        this.itemDecoration = itemDecoration;
        variableChanged();
    }

    @Override
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        variableChanged();
    }

    @Override
    public void setItemTouchCallback(RecyclerView.OnScrollListener itemTouchCallback) {
        this.itemTouchCallback = itemTouchCallback;
        variableChanged();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 to 8 are the form's observables; other ids are not handled here.
        if (localFieldId > 8) {
            return false;
        }
        synchronized (this) {
            // Field n sets bit 1 << n. For example, the caption, field 3, sets 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // binding sets a fresh bit for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostForm form = viewModel;
        // This branch runs only after a variable change. It sets the layout, the touch helper, the
        // listeners and the picker strip's variables.
        if ((dirtyFlags & 0x200L) != 0) {
            RecyclerViewExtensionsKt.setLinearLayout(recyclerView, RecyclerView.HORIZONTAL, true);
            // A null helper leaves any attached helper in place.
            if (layoutManager != null && layoutManager != attachedTouchHelper) {
                attachedTouchHelper = layoutManager;
                RecyclerViewExtensionsKt.attachItemTouchHelper(recyclerView, layoutManager);
            }
            switchCompat.setOnCheckedChangeListener(checkedChangeListener);
            // The old listener is removed before the new one is added, so the picker keeps a
            // single date listener. A null listener leaves the current one in place.
            if (valueChangeListener != null && valueChangeListener != attachedDateListener) {
                if (attachedDateListener != null) {
                    datePicker.removeOnDateChangedListener(attachedDateListener);
                }
                attachedDateListener = valueChangeListener;
                datePicker.addOnDateChangedListener(valueChangeListener);
            }
            // These hand the picker strip its models and helpers; the strip applies them when
            // executeBindingsOn runs at the end.
            screenCompact.setHeaderModel(listItemModel);
            screenCompact.setBannerModel(filterItems);
            screenCompact.setLayoutManager(itemDecoration);
            screenCompact.setHeaderDecoration(itemTouchCallback);
            screenCompact.setFooterModel(photoModel);
        }
        // Each form branch also runs on 0x200, because a new form means new observables.
        // updateRegistration(id, value) moves that field id's watch to the given observable, or
        // drops the watch when the value is null.
        if ((dirtyFlags & 0x201L) != 0) {
            ObservableArrayList<Object> items = form != null ? form.getCarouselItems() : null;
            updateRegistration(0, items);
            RecyclerViewExtensionsKt.setItems(recyclerView, items, adapterItems, null, null);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ObservableInt position = form != null ? form.getScrollPosition() : null;
            updateRegistration(1, position);
            // Scrolls to the form's index; with a null form the carousel stays where it is.
            if (position != null) {
                RecyclerViewExtensionsKt.postScrollTo(recyclerView, position.get());
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            ObservableField<String> name = form != null ? form.getAccountName() : null;
            updateRegistration(2, name);
            textView1.setText(name != null ? name.get() : null);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            ObservableField<String> caption = form != null ? form.getCaption() : null;
            updateRegistration(3, caption);
            textView2.setText(caption != null ? caption.get() : null);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            ObservableField<String> hint = form != null ? form.getCaptionHint() : null;
            updateRegistration(4, hint);
            textView2.setHint(hint != null ? hint.get() : null);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            ObservableBoolean reminder = form != null ? form.getReminderEnabled() : null;
            updateRegistration(5, reminder);
            boolean enabled = reminder != null && reminder.get();
            // Only a real difference reaches setChecked and, through it, the checked-change
            // listener.
            if (switchCompat.isChecked() != enabled) {
                switchCompat.setChecked(enabled);
            }
            // The date picker and the reset line show only while the reminder is on; a null form
            // hides both.
            datePicker.setVisibility(enabled ? View.VISIBLE : View.GONE);
            textView5.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The picker shows the stored reminder (the first commit's setDefaultDateMillis), not reported as a pick.
            ObservableLong time = form != null ? form.getScheduledTime() : null;
            updateRegistration(8, time);
            // A value of 0 means no stored time, so the picker keeps whatever date it already
            // shows.
            if (time != null && time.get() != 0L) {
                datePicker.setDefaultDate(new Date(time.get()));
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            ObservableBoolean notificationsOff = form != null ? form.getCanEdit() : null;
            updateRegistration(7, notificationsOff);
            // The line is shown only while canEdit holds true; a null form hides it.
            textView4.setVisibility(notificationsOff != null && notificationsOff.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            ObservableInt shareText = form != null ? form.getShareButtonText() : null;
            updateRegistration(6, shareText);
            int res = shareText != null ? shareText.get() : 0;
            // 0 is no string resource, so the button keeps its current text.
            if (res != 0) {
                textView9.setText(res);
            }
        }
        // Runs the included binding's pending work last, after the 0x200 branch has handed it its
        // variables.
        executeBindingsOn(screenCompact);
    }
}
