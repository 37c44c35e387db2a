/*
 * Maps the app module's layout resource ids and root-view tags to their binding classes, and lists
 * the mappers of the library and feature modules for the layouts it does not handle itself. A
 * layout id is first looked up in INTERNAL_LAYOUT_ID_LOOKUP, which only says whether the id
 * belongs to this module. The root view's tag then picks the binding class. getLayoutId runs the
 * same tags the other way, to resource ids, and collectDependencies supplies the further mappers,
 * so a layout this mapper answers with null or 0 is left to them.
 */
package io.selvimex.inpreview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityRootBindingImpl;

/**
 * The app module's mapper, as data binding generates it: its own layout (activity_root) and the
 * feature mappers that are in the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each LAYOUT_ constant is read only as a value in INTERNAL_LAYOUT_ID_LOOKUP, where
     * getDataBinder tests whether it is above 0. The numbers must be positive, and nothing reads
     * which number a layout got.
     */
    private static final int LAYOUT_ACTIVITYROOT = 1;
    // settings
    private static final int LAYOUT_FRAGMENTSETTINGS = 101;
    private static final int LAYOUT_DIALOGREADWRITEPERMISSION = 102;
    private static final int LAYOUT_DIALOGRATEUS = 103;
    private static final int LAYOUT_DIALOGHELP = 104;
    private static final int LAYOUT_FRAGMENTLIMITEDTIMEOFFER = 105;
    // post
    private static final int LAYOUT_FRAGMENTCAPTION = 201;
    private static final int LAYOUT_DIALOGSAVESHARE = 202;
    private static final int LAYOUT_LAYOUTSMALLPICKERCONTAINER = 203;
    private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSMAIN = 106;
    private static final int LAYOUT_ITEMSUBSCRIPTIONSMAIN = 107;
    private static final int LAYOUT_ITEMSUBSCRIPTIONSMAININFO = 108;
    private static final int LAYOUT_FRAGMENTHIDDENPHOTOS = 109;
    private static final int LAYOUT_ITEMDALTETIA = 110;
    private static final int LAYOUT_ITEMDALTETIAINSTAGRAM = 111;

    /**
     * Keys are R.layout ids and values are the LAYOUT_ constants. The capacity of 1 is only a
     * starting size; SparseIntArray grows as the static block adds its entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // Every layout that getDataBinder can build a binding for must be put here. Otherwise its
        // id reads as 0, and the method returns null before any tag is checked.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_root, LAYOUT_ACTIVITYROOT);
        // settings
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_write_permission, LAYOUT_DIALOGREADWRITEPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help, LAYOUT_DIALOGHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limited_time_offer, LAYOUT_FRAGMENTLIMITEDTIMEOFFER);
        // post
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_caption, LAYOUT_FRAGMENTCAPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_share, LAYOUT_DIALOGSAVESHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_small_picker_container, LAYOUT_LAYOUTSMALLPICKERCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions_main, LAYOUT_FRAGMENTSUBSCRIPTIONSMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscriptions_main, LAYOUT_ITEMSUBSCRIPTIONSMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscriptions_main_info, LAYOUT_ITEMSUBSCRIPTIONSMAININFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hidden_photos, LAYOUT_FRAGMENTHIDDENPHOTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalte_tia, LAYOUT_ITEMDALTETIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalte_tia_instagram, LAYOUT_ITEMDALTETIAINSTAGRAM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it lacks, so a layout from another module gives 0
        // here and falls through to the null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Data binding writes a tag of the form layout/<name>_0 onto the root of each bound
            // layout. The class is chosen by that tag, not by layoutId, so a root without a tag
            // cannot be bound.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_root_0".equals(tag)) {
                return new ActivityRootBindingImpl(component, view);
            }
            // settings
            if ("layout/fragment_settings_0".equals(tag)) {
                return new app.category.actions.FragmentSettingsBindingImpl(component, view);
            }
            if ("layout/dialog_read_write_permission_0".equals(tag)) {
                return new permission.ReadWritePermissionBinding(component, view);
            }
            if ("layout/dialog_rate_us_0".equals(tag)) {
                return new ratebinding.DialogRateUsBinding(component, view);
            }
            if ("layout/dialog_help_0".equals(tag)) {
                return new app.databinding.help.DialogHelpBindingImpl(component, view);
            }
            if ("layout/fragment_limited_time_offer_0".equals(tag)) {
                return new offer.LimitedTimeOfferBindingImpl(component, view);
            }
            // post
            if ("layout/fragment_caption_0".equals(tag)) {
                return new fragmentbinding.FragmentCaptionBinding(component, view);
            }
            if ("layout/dialog_save_share_0".equals(tag)) {
                // The binding class names do not follow the layout names (dialog_save_share, for
                // instance, is built as PhotoFilterViewBindingImpl), so these tag-to-class pairs
                // are the only link between a layout and its binding.
                return new app.photofilters.databinding.PhotoFilterViewBindingImpl(component, view);
            }
            if ("layout/layout_small_picker_container_0".equals(tag)) {
                return new app.binding.smallpicker.SmallPickerBindingImpl(component, view);
            }
            if ("layout/fragment_subscriptions_main_0".equals(tag)) {
                return new app.carousel.binding.FragmentSubscriptionsMainBinding(component, view);
            }
            if ("layout/item_subscriptions_main_0".equals(tag)) {
                return new app.carousel.binding.SubscriptionItemBinding(component, view);
            }
            if ("layout/item_subscriptions_main_info_0".equals(tag)) {
                return new app.carousel.binding.SubscriptionInfoBinding(component, view);
            }
            if ("layout/fragment_hidden_photos_0".equals(tag)) {
                return new ui.binding2.PageListBindingImpl(component, view);
            }
            if ("layout/item_dalte_tia_0".equals(tag)) {
                return new ui.binding2.FilterSettingsBindingImpl(component, view);
            }
            if ("layout/item_dalte_tia_instagram_0".equals(tag)) {
                return new ui.binding2.FilterItemBindingImpl(component, view);
            }
            // Reached when layoutId belongs to this module but the root's tag matches none of the
            // cases above, for example a tag with a suffix other than _0.
            throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
        }
        // Null tells the caller that this mapper does not own the layout, so the layout is looked
        // for among the mappers from collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts whose root is several views are not handled by this mapper, so this form always
        // returns null.
        return null;
    }

    /**
     * Reverses the tag checks in getDataBinder: a root tag maps to its R.layout id, and a tag this
     * module does not know gives 0. For example, layout/fragment_settings_0 gives
     * R.layout.fragment_settings.
     */
    @Override
    public int getLayoutId(String tag) {
        // settings
        if ("layout/fragment_settings_0".equals(tag)) {
            return R.layout.fragment_settings;
        }
        if ("layout/dialog_read_write_permission_0".equals(tag)) {
            return R.layout.dialog_read_write_permission;
        }
        if ("layout/dialog_rate_us_0".equals(tag)) {
            return R.layout.dialog_rate_us;
        }
        if ("layout/dialog_help_0".equals(tag)) {
            return R.layout.dialog_help;
        }
        if ("layout/fragment_limited_time_offer_0".equals(tag)) {
            return R.layout.fragment_limited_time_offer;
        }
        // post
        if ("layout/fragment_caption_0".equals(tag)) {
            return R.layout.fragment_caption;
        }
        if ("layout/dialog_save_share_0".equals(tag)) {
            return R.layout.dialog_save_share;
        }
        if ("layout/layout_small_picker_container_0".equals(tag)) {
            return R.layout.layout_small_picker_container;
        }
        if ("layout/fragment_subscriptions_main_0".equals(tag)) {
            return R.layout.fragment_subscriptions_main;
        }
        if ("layout/item_subscriptions_main_0".equals(tag)) {
            return R.layout.item_subscriptions_main;
        }
        if ("layout/item_subscriptions_main_info_0".equals(tag)) {
            return R.layout.item_subscriptions_main_info;
        }
        if ("layout/fragment_hidden_photos_0".equals(tag)) {
            return R.layout.fragment_hidden_photos;
        }
        if ("layout/item_dalte_tia_0".equals(tag)) {
            return R.layout.item_dalte_tia;
        }
        if ("layout/item_dalte_tia_instagram_0".equals(tag)) {
            return R.layout.item_dalte_tia_instagram;
        }
        // activity_root is checked last here, unlike in getDataBinder. The order has no effect,
        // since each tag matches at most one case.
        return "layout/activity_root_0".equals(tag) ? R.layout.activity_root : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR declares only _all, with id 0, so 0 gives its name and any other id gives null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The 6 is only the starting capacity; the list grows to hold the thirteen mappers added
        // below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        // The library's base adapters mapper comes first, then the shared modules, then each
        // feature module. Each mapper resolves the layouts of its own module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.selvimex.android.binding.DataBinderMapperImpl());
        result.add(new io.selvimex.android.extensions.DataBinderMapperImpl());
        result.add(new io.selvimex.android.gallery.DataBinderMapperImpl());
        result.add(new io.selvimex.inpreview.login.DataBinderMapperImpl());
        result.add(new io.selvimex.inpreview.onboarding.DataBinderMapperImpl());
        result.add(new io.selvimex.inpreview.nologin.DataBinderMapperImpl());
        // settings
        result.add(new io.selvimex.inpreview.garnemex.DataBinderMapperImpl());
        result.add(new io.selvimex.inpreview.developermenuinfo.DataBinderMapperImpl());
        result.add(new io.selvimex.inpreview.obdevo.DataBinderMapperImpl());
        // post
        result.add(new io.selvimex.inpreview.post.DataBinderMapperImpl());
        // feedui
        result.add(new io.selvimex.inpreview.extendedpicker.DataBinderMapperImpl());
        result.add(new io.selvimex.android.moreapps.DataBinderMapperImpl());
        return result;
    }
}
