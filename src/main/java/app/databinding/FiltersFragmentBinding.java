/*
 * Binds a filter editor screen's views to a ViewStateHolder and to listeners, adapters and
 * decorations passed in through setters. Each setter, and each observable change reported through
 * onFieldChange, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits under the object lock and updates only the views whose masks match. Bits 0 to
 * 16 track the holder and its observables, bits 17 to 31 the setter values, and bit 32 a full
 * invalidation. Higher bits exist only inside one pass, to chain the apply-button check, and
 * clicks on that button return through mCallback to handleClick.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;

import callback.ValueCallback;
import clicklisteners.ViewClickForwarder;
import app.decor.FilterListSpacingDecoration;
import app.decor.FilterPackSpacingDecoration;
import app.filters.ui.FilterAdapter;
import app.filters.ui.PackAdapter;
import app.animation.CenteringSmoothScroller;
import app.animation.RecyclerViewExtensionsKt;
import runnables.ViewRunnable;
import scroll.ScrollController;
import seekbars.ViewAnimationAdapters;
import app.slider.SliderListener;
import switches.SwitchBindingAdapters;
import text.TextBinder;
import app.assetpack.MiscUtils;
import ui.viewstate.ViewStateHolder;

import io.selvimex.android.views.centerseekbar.CentreSeekBar;
import io.selvimex.android.views.seekbar.SeekBar;

/**
 * Takes its view fields from FilterEditorBinding and implements ClickHandler so the apply button's
 * forwarder can call back into handleClick.
 */
public final class FiltersFragmentBinding extends FilterEditorBinding implements ViewClickForwarder.ClickHandler {

    /**
     * Maps each name label's id to a slot from 22 to 30 in the array filled by mapBindings; those
     * slots are located but not read here, while slots 0 to 21 are cast into view fields by the
     * private constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Scroll view from slot 1; executeBindings posts a ViewRunnable to it when the holder's
     * scrollRequested flag is true.
     */
    public final NestedScrollView mboundView1;
    /**
     * Pending work as a bit set guarded by synchronized(this): bits 0 to 16 follow the
     * onFieldChange slots, bits 17 to 31 follow the setters, and bit 32 means rebind everything.
     * Zero means nothing is pending.
     */
    public long mDirtyFlags;
    /**
     * Installed on the apply button during a full rebind; it forwards clicks to handleClick on
     * this object.
     */
    public final ViewClickForwarder mCallback;

    static {
        // Slot numbers start at 22, after the 22 bound views, and the constructor asks for 31
        // slots, enough for the highest one, 30.
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_apply_to_all_feed_tv, 22);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_intensity_name_tv, 23);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_temperature_name_tv, 24);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_exposure_name_tv, 25);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_contrast_name_tv, 26);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_shadows_name_tv, 27);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_vibrance_name_tv, 28);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_saturation_name_tv, 29);
        VIEW_IDS.put(io.selvimex.inpreview.R.id.layout_filters_clarity_name_tv, 30);
    }

    /**
     * mapBindings walks the view tree and fills a 31-slot array from the layout's tags plus
     * VIEW_IDS; the private constructor then takes the views out of that array.
     */
    public FiltersFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, null, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmIntensity((ObservableDouble) object, fieldId);
            case 1:
                return onChangeVmExposure((ObservableDouble) object, fieldId);
            case 2:
                return onChangeVmFiltersScrollPosition((ObservableInt) object, fieldId);
            case 3:
                return onChangeVmApplyToAll((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVmFilters((s_2) object, fieldId);
            case 5:
                return onChangeVmClarity((ObservableDouble) object, fieldId);
            case 6:
                return onChangeVmScrollRequested((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeVmFilterViewState((ViewStateHolder) object, fieldId);
            case 8:
                return onChangeVmTemperature((ObservableDouble) object, fieldId);
            case 9:
                return onChangeVmPacksScrollPosition((ObservableInt) object, fieldId);
            case 10:
                return onChangeVmShadows((ObservableDouble) object, fieldId);
            case 11:
                return onChangeVmContrast((ObservableDouble) object, fieldId);
            case 12:
                return onChangeVmFiltersCenterPosition((ObservableInt) object, fieldId);
            case 13:
                return onChangeVmVibrance((ObservableDouble) object, fieldId);
            case 14:
                return onChangeVmSaturation((ObservableDouble) object, fieldId);
            case 15:
                return onChangeVmSelectedFilter((ObservableField) object, fieldId);
            case 16:
                return onChangeVmPacks((s_2) object, fieldId);
            default:
                return false;
        }
    }

    @Override // clicklisteners.ViewClickForwarder.ClickHandler
    public final void handleClick(int sourceId, View view) {
        ScrollController scrollController = this.mApplyHandler;
        boolean hasHandler = scrollController != null;
        if (hasHandler) {
            scrollController.applyDelayed(scrollController.getCurrent(), 300L);
        }
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setAllFeedValue(@Nullable SliderListener sliderListener) {
        this.mAllFeedValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 134217728;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setApplyHandler(@Nullable ScrollController scrollController) {
        this.mApplyHandler = scrollController;
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mCheckedListener = onCheckedChangeListener;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setClarityValue(@Nullable RecyclerView.s_2 onScrollListener) {
        this.mClarityValue = onScrollListener;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setContrastValue(@Nullable FilterAdapter filterAdapter) {
        this.mContrastValue = filterAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2147483648L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setExposureValue(@Nullable SliderListener sliderListener) {
        this.mExposureValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 1073741824;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setFeedItemValue(@Nullable SliderListener sliderListener) {
        this.mFeedItemValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setFeedListValue(@Nullable SliderListener sliderListener) {
        this.mFeedListValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 268435456;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setFeedValue(@Nullable SliderListener sliderListener) {
        this.mFeedValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setFilterSet(@Nullable ViewStateHolder viewStateHolder) {
        updateRegistration(7, viewStateHolder);
        this.mFilterSet = viewStateHolder;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setIntensityValue(@Nullable SliderListener sliderListener) {
        this.mIntensityValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 536870912;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setSaturationValue(@Nullable FilterPackSpacingDecoration filterPackSpacingDecoration) {
        this.mSaturationValue = filterPackSpacingDecoration;
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setSeekListener(@Nullable ValueCallback valueCallback) {
        this.mSeekListener = valueCallback;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setShadowsValue(@Nullable FilterListSpacingDecoration filterListSpacingDecoration) {
        this.mShadowsValue = filterListSpacingDecoration;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setTemperatureValue(@Nullable SliderListener sliderListener) {
        this.mTemperatureValue = sliderListener;
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // app.databinding.FilterEditorBinding
    public final void setVibranceValue(@Nullable PackAdapter packAdapter) {
        this.mVibranceValue = packAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    /**
     * Pulls views out of the mapBindings array by fixed slot and hands them to the parent in the
     * parent's parameter order, so slot numbers must match the layout. Tags are cleared once
     * mapBindings has used them to find the views.
     */
    private FiltersFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SwitchCompat) bindings[4], (RecyclerView) bindings[2], (CentreSeekBar) bindings[20], (AppCompatTextView) bindings[19], (ConstraintLayout) bindings[0], (CentreSeekBar) bindings[12], (AppCompatTextView) bindings[11], (CentreSeekBar) bindings[10], (AppCompatTextView) bindings[9], (SeekBar) bindings[6], (AppCompatTextView) bindings[5], (RecyclerView) bindings[3], (AppCompatTextView) bindings[21], (CentreSeekBar) bindings[18], (AppCompatTextView) bindings[17], (CentreSeekBar) bindings[14], (AppCompatTextView) bindings[13], (CentreSeekBar) bindings[8], (AppCompatTextView) bindings[7], (CentreSeekBar) bindings[16], (AppCompatTextView) bindings[15]);
        // Set to all ones first; invalidateAll at the end replaces this with bit 32 alone, which
        // every mask in executeBindings contains.
        this.mDirtyFlags = -1L;
        this.applyToAllSwitch.setTag(null);
        this.packsRecyclerView.setTag(null);
        this.claritySeekBar.setTag(null);
        this.clarityValueTv.setTag(null);
        this.rootLayout.setTag(null);
        this.contrastSeekBar.setTag(null);
        this.contrastValueTv.setTag(null);
        this.exposureSeekBar.setTag(null);
        this.exposureValueTv.setTag(null);
        this.intensitySeekBar.setTag(null);
        this.intensityValueTv.setTag(null);
        this.filtersRecyclerView.setTag(null);
        this.applyButton.setTag(null);
        this.saturationSeekBar.setTag(null);
        this.saturationValueTv.setTag(null);
        this.shadowsSeekBar.setTag(null);
        this.shadowsValueTv.setTag(null);
        this.temperatureSeekBar.setTag(null);
        this.temperatureValueTv.setTag(null);
        this.vibranceSeekBar.setTag(null);
        this.vibranceValueTv.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[1];
        this.mboundView1 = nestedScrollView;
        nestedScrollView.setTag(null);
        // Lets code that holds only the root view look up this binding under the dataBinding tag
        // id.
        view.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        // Created before invalidateAll so the first full rebind can install it on the apply
        // button.
        this.mCallback = new ViewClickForwarder(this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4294967296L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ValueCallback seekListener = this.mSeekListener;
        CompoundButton.OnCheckedChangeListener checkedListener = this.mCheckedListener;
        SliderListener feedItemValue = this.mFeedItemValue;
        RecyclerView.s_2 clarityValue = this.mClarityValue;
        FilterListSpacingDecoration shadowsValue = this.mShadowsValue;
        SliderListener temperatureValue = this.mTemperatureValue;
        SliderListener feedValue = this.mFeedValue;
        FilterPackSpacingDecoration saturationValue = this.mSaturationValue;
        PackAdapter vibranceValue = this.mVibranceValue;
        SliderListener allFeedValue = this.mAllFeedValue;
        ViewStateHolder filterSet = this.mFilterSet;
        SliderListener feedListValue = this.mFeedListValue;
        SliderListener intensityValue = this.mIntensityValue;
        SliderListener exposureValue = this.mExposureValue;
        FilterAdapter contrastValue = this.mContrastValue;
        // Locals below keep their defaults of 0, false or null unless their guard bits are set,
        // and each view update later runs under those same bits, so a default is never pushed to a
        // view whose inputs did not change.
        int filtersScrollPosition;
        boolean scrollRequested;
        int packsScrollPosition;
        int filtersCenterPosition;
        String saturationText;
        boolean applyToAllChecked;
        String vibranceText;
        l_2 filtersList;
        l_2 packsList;
        String shadowsText;
        boolean hasSelectedFilter;
        String intensityText;
        double intensityLevel;
        String temperatureText;
        ObservableDouble clarity;
        double clarityLevel;
        String exposureText;
        ObservableDouble vibrance;
        String clarityText;
        double vibranceLevel;
        ObservableDouble shadows;
        ObservableDouble saturation;
        double shadowsLevel;
        double saturationLevel;
        ObservableDouble exposure;
        ObservableDouble contrast;
        double exposureLevel;
        ObservableDouble temperature;
        String contrastText;
        double contrastLevel;
        double temperatureLevel;
        // Runs when bits 0 to 16, 26, 31 or 32 are pending: the holder, any of its observables,
        // either list adapter, or a full invalidation. Each step re-reads one observable only when
        // its own bit, holder bit 7 or bit 32 is set.
        if ((dirtyFlags & 0x18401ffffL) != 0L) {
            if ((dirtyFlags & 0x100000081L) != 0L) {
                ObservableDouble intensity;
                if (filterSet != null) {
                    intensity = filterSet.intensity;
                } else {
                    intensity = null;
                }
                // Points slot 0 at the current intensity observable so later set calls on it reach
                // onChangeVmIntensity; with no holder, null is passed and the previous
                // registration is dropped.
                updateRegistration(0, intensity);
                if (intensity != null) {
                    intensityLevel = intensity.get();
                } else {
                    // A missing holder or observable reads as 0.0, and that 0.0 is still formatted
                    // for the label.
                    intensityLevel = 0.0;
                }
                // Label text comes from the same level the seek bar receives, via
                // MiscUtils.formatValue.
                intensityText = MiscUtils.formatValue(intensityLevel);
            } else {
                intensityLevel = 0.0;
                intensityText = null;
            }
            if ((dirtyFlags & 0x100000082L) != 0L) {
                if (filterSet != null) {
                    exposure = filterSet.exposure;
                } else {
                    exposure = null;
                }
                // Slot 1; the apply-button chain below may read exposure again and registers it in
                // the same slot.
                updateRegistration(1, exposure);
                if (exposure != null) {
                    exposureLevel = exposure.get();
                } else {
                    exposureLevel = 0.0;
                }
                exposureText = MiscUtils.formatValue(exposureLevel);
            } else {
                exposureLevel = 0.0;
                exposure = null;
                exposureText = null;
            }
            if ((dirtyFlags & 0x100000084L) != 0L) {
                ObservableInt filtersScroll;
                if (filterSet != null) {
                    filtersScroll = filterSet.filtersScrollPosition;
                } else {
                    filtersScroll = null;
                }
                // Slot 2; a missing value gives position 0, which is still handed to
                // scrollToPosition.
                updateRegistration(2, filtersScroll);
                if (filtersScroll != null) {
                    filtersScrollPosition = filtersScroll.get();
                } else {
                    filtersScrollPosition = 0;
                }
            } else {
                filtersScrollPosition = 0;
            }
            if ((dirtyFlags & 0x100000088L) != 0L) {
                ObservableBoolean applyToAll;
                if (filterSet != null) {
                    applyToAll = filterSet.applyToAll;
                } else {
                    applyToAll = null;
                }
                // Slot 3 feeds the apply-to-all switch's checked state.
                updateRegistration(3, applyToAll);
                if (applyToAll != null) {
                    applyToAllChecked = applyToAll.get();
                } else {
                    applyToAllChecked = false;
                }
            } else {
                applyToAllChecked = false;
            }
            // Bit 31 sits beside the list bits, so replacing the filter adapter also rebinds the
            // list through it.
            if ((dirtyFlags & 0x180000090L) != 0L) {
                if (filterSet != null) {
                    filtersList = filterSet.filters;
                } else {
                    filtersList = null;
                }
                // Slot 4 registers the filters list so its changes return through onFieldChange
                // case 4.
                updateRegistration(4, filtersList);
            } else {
                filtersList = null;
            }
            if ((dirtyFlags & 0x1000000a0L) != 0L) {
                if (filterSet != null) {
                    clarity = filterSet.clarity;
                } else {
                    clarity = null;
                }
                updateRegistration(5, clarity);
                if (clarity != null) {
                    clarityLevel = clarity.get();
                } else {
                    clarityLevel = 0.0;
                }
                clarityText = MiscUtils.formatValue(clarityLevel);
            } else {
                clarityLevel = 0.0;
                clarity = null;
                clarityText = null;
            }
            if ((dirtyFlags & 0x1000000c0L) != 0L) {
                ObservableBoolean scrollRequest;
                if (filterSet != null) {
                    scrollRequest = filterSet.scrollRequested;
                } else {
                    scrollRequest = null;
                }
                // Slot 6; a true value makes this pass post a ViewRunnable to the scroll view.
                updateRegistration(6, scrollRequest);
                if (scrollRequest != null) {
                    scrollRequested = scrollRequest.get();
                } else {
                    scrollRequested = false;
                }
            } else {
                scrollRequested = false;
            }
            if ((dirtyFlags & 0x100000180L) != 0L) {
                if (filterSet != null) {
                    temperature = filterSet.temperature;
                } else {
                    temperature = null;
                }
                updateRegistration(8, temperature);
                if (temperature != null) {
                    temperatureLevel = temperature.get();
                } else {
                    temperatureLevel = 0.0;
                }
                temperatureText = MiscUtils.formatValue(temperatureLevel);
            } else {
                temperatureLevel = 0.0;
                temperature = null;
                temperatureText = null;
            }
            if ((dirtyFlags & 0x100000280L) != 0L) {
                ObservableInt packsScroll;
                if (filterSet != null) {
                    packsScroll = filterSet.packsScrollPosition;
                } else {
                    packsScroll = null;
                }
                // Slot 9; the packs scroll position is re-read under bits 9, 7 and 32.
                updateRegistration(9, packsScroll);
                if (packsScroll != null) {
                    packsScrollPosition = packsScroll.get();
                } else {
                    packsScrollPosition = 0;
                }
            } else {
                packsScrollPosition = 0;
            }
            if ((dirtyFlags & 0x100000480L) != 0L) {
                if (filterSet != null) {
                    shadows = filterSet.shadows;
                } else {
                    shadows = null;
                }
                updateRegistration(10, shadows);
                if (shadows != null) {
                    shadowsLevel = shadows.get();
                } else {
                    shadowsLevel = 0.0;
                }
                shadowsText = MiscUtils.formatValue(shadowsLevel);
            } else {
                shadowsLevel = 0.0;
                shadowsText = null;
                shadows = null;
            }
            if ((dirtyFlags & 0x100000880L) != 0L) {
                if (filterSet != null) {
                    contrast = filterSet.contrast;
                } else {
                    contrast = null;
                }
                updateRegistration(11, contrast);
                if (contrast != null) {
                    contrastLevel = contrast.get();
                } else {
                    contrastLevel = 0.0;
                }
                contrastText = MiscUtils.formatValue(contrastLevel);
            } else {
                contrastLevel = 0.0;
                contrast = null;
                contrastText = null;
            }
            if ((dirtyFlags & 0x100001080L) != 0L) {
                ObservableInt filtersCenter;
                if (filterSet != null) {
                    filtersCenter = filterSet.filtersCenterPosition;
                } else {
                    filtersCenter = null;
                }
                // Slot 12; the centre position drives a smooth centering scroll that is skipped
                // when the value is -1.
                updateRegistration(12, filtersCenter);
                if (filtersCenter != null) {
                    filtersCenterPosition = filtersCenter.get();
                } else {
                    filtersCenterPosition = 0;
                }
            } else {
                filtersCenterPosition = 0;
            }
            if ((dirtyFlags & 0x100002080L) != 0L) {
                if (filterSet != null) {
                    vibrance = filterSet.vibrance;
                } else {
                    vibrance = null;
                }
                updateRegistration(13, vibrance);
                if (vibrance != null) {
                    vibranceLevel = vibrance.get();
                } else {
                    vibranceLevel = 0.0;
                }
                vibranceText = MiscUtils.formatValue(vibranceLevel);
            } else {
                vibranceLevel = 0.0;
                vibrance = null;
                vibranceText = null;
            }
            if ((dirtyFlags & 0x100004080L) != 0L) {
                if (filterSet != null) {
                    saturation = filterSet.saturation;
                } else {
                    saturation = null;
                }
                updateRegistration(14, saturation);
                if (saturation != null) {
                    saturationLevel = saturation.get();
                } else {
                    saturationLevel = 0.0;
                }
                saturationText = MiscUtils.formatValue(saturationLevel);
            } else {
                saturationLevel = 0.0;
                saturation = null;
                saturationText = null;
            }
            // Bits 1, 5, 7, 8, 10, 11, 13, 14, 15 and 32: the selected filter and every adjustment
            // except intensity. Any of them means the apply-button state must be recomputed,
            // starting from the selection.
            long selectionDirty = dirtyFlags & 0x10000eda2L;
            if (selectionDirty != 0L) {
                ObservableField<String> selectedFilter;
                if (filterSet != null) {
                    selectedFilter = filterSet.selectedFilter;
                } else {
                    selectedFilter = null;
                }
                updateRegistration(15, selectedFilter);
                // TextUtils.isEmpty is true for null and for an empty string, so a missing holder,
                // missing field or empty name all count as no selection.
                hasSelectedFilter = !TextUtils.isEmpty(selectedFilter != null ? (String) selectedFilter.get() : null);
                if (selectionDirty != 0L) {
                    // Bit 48 marks a selected filter and bit 47 its absence; these bits live only
                    // in the local copy and decide whether the chain below reads clarity.
                    if (hasSelectedFilter) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                hasSelectedFilter = false;
            }
            // Bit 26 lets a new pack adapter re-read and rebind the packs list.
            if ((dirtyFlags & 0x104010080L) != 0L) {
                if (filterSet != null) {
                    packsList = filterSet.packs;
                } else {
                    packsList = null;
                }
                updateRegistration(16, packsList);
            } else {
                packsList = null;
            }
        } else {
            // No holder or adapter bit is pending, so every derived value keeps its default and no
            // view update that would use one runs below.
            exposureLevel = 0.0;
            clarityLevel = 0.0;
            intensityLevel = 0.0;
            temperatureLevel = 0.0;
            shadowsLevel = 0.0;
            contrastLevel = 0.0;
            vibranceLevel = 0.0;
            saturationLevel = 0.0;
            exposureText = null;
            clarityText = null;
            temperatureText = null;
            contrastText = null;
            applyToAllChecked = false;
            packsList = null;
            shadowsText = null;
            hasSelectedFilter = false;
            filtersList = null;
            filtersScrollPosition = 0;
            exposure = null;
            intensityText = null;
            clarity = null;
            scrollRequested = false;
            temperature = null;
            packsScrollPosition = 0;
            shadows = null;
            contrast = null;
            filtersCenterPosition = 0;
            vibrance = null;
            saturation = null;
            saturationText = null;
            vibranceText = null;
        }
        // Each step folds in the result of the step before it, so the last one tells
        // whether a filter is selected or any adjustment differs from zero.
        boolean changedClarity;
        // Clarity is read here only under bit 47, meaning no filter is selected; with a selection
        // the result is already true and the read is skipped. Each later step likewise reads its
        // observable only when all earlier results were false, signalled by the lower of the two
        // bits the step before set. The test is an exact comparison with 0.0, so a value such as
        // 0.001 counts as a change.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (filterSet != null) {
                clarity = filterSet.clarity;
            }
            updateRegistration(5, clarity);
            if (clarity != null) {
                clarityLevel = clarity.get();
            }
            changedClarity = clarityLevel != 0.0;
        } else {
            changedClarity = false;
        }
        long clarityDirty = dirtyFlags & 0x10000eda2L;
        if (clarityDirty != 0L) {
            // A selection forces the result to true; bit 38 then records true and bit 37 false,
            // and only bit 37 lets vibrance be read below.
            if (hasSelectedFilter) {
                changedClarity = true;
            }
            if (clarityDirty != 0L) {
                if (changedClarity) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        } else {
            changedClarity = false;
        }
        boolean changedVibrance;
        // Worked case: no selection, clarity 0 and vibrance 0.5 give changedClarity false, so bit
        // 37 is set, vibrance reads 0.5 and changedVibrance is true. Bit 40 follows, so shadows,
        // saturation, exposure, contrast and temperature are never read, yet every later flag
        // still becomes true through the carry-over.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (filterSet != null) {
                vibrance = filterSet.vibrance;
            }
            updateRegistration(13, vibrance);
            if (vibrance != null) {
                vibranceLevel = vibrance.get();
            }
            if (vibranceLevel != 0.0) {
                changedVibrance = true;
            } else {
                changedVibrance = false;
            }
        } else {
            changedVibrance = false;
        }
        long vibranceDirty = dirtyFlags & 0x10000eda2L;
        if (vibranceDirty != 0L) {
            if (changedClarity) {
                changedVibrance = true;
            }
            if (vibranceDirty != 0L) {
                if (changedVibrance) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            changedVibrance = false;
        }
        boolean changedShadows;
        // Shadows are read only under bit 39, set when neither a selection, clarity nor vibrance
        // showed a change.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (filterSet != null) {
                shadows = filterSet.shadows;
            }
            updateRegistration(10, shadows);
            if (shadows != null) {
                shadowsLevel = shadows.get();
            }
            changedShadows = shadowsLevel != 0.0;
        } else {
            changedShadows = false;
        }
        long shadowsDirty = dirtyFlags & 0x10000eda2L;
        if (shadowsDirty != 0L) {
            if (changedVibrance) {
                changedShadows = true;
            }
            if (shadowsDirty != 0L) {
                dirtyFlags |= changedShadows ? 0x40000000000L : 0x20000000000L;
            }
        } else {
            changedShadows = false;
        }
        boolean changedSaturation;
        // Saturation is read only under bit 41, the false result of the shadows step.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (filterSet != null) {
                saturation = filterSet.saturation;
            }
            updateRegistration(14, saturation);
            if (saturation != null) {
                saturationLevel = saturation.get();
            }
            if (saturationLevel != 0.0) {
                changedSaturation = true;
            } else {
                changedSaturation = false;
            }
        } else {
            changedSaturation = false;
        }
        long saturationDirty = dirtyFlags & 0x10000eda2L;
        if (saturationDirty != 0L) {
            if (changedShadows) {
                changedSaturation = true;
            }
            if (saturationDirty != 0L) {
                dirtyFlags |= changedSaturation ? 0x1000000000L : 0x800000000L;
            }
        } else {
            changedSaturation = false;
        }
        boolean changedExposure;
        // Exposure is read only under bit 35, the false result of the saturation step.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (filterSet != null) {
                exposure = filterSet.exposure;
            }
            updateRegistration(1, exposure);
            if (exposure != null) {
                exposureLevel = exposure.get();
            }
            changedExposure = exposureLevel != 0.0;
        } else {
            changedExposure = false;
        }
        long exposureDirty = dirtyFlags & 0x10000eda2L;
        if (exposureDirty != 0L) {
            if (changedSaturation) {
                changedExposure = true;
            }
            if (exposureDirty != 0L) {
                dirtyFlags |= changedExposure ? 0x400000000000L : 0x200000000000L;
            }
        } else {
            changedExposure = false;
        }
        boolean changedContrast;
        // Contrast is read only under bit 45, the false result of the exposure step.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (filterSet != null) {
                contrast = filterSet.contrast;
            }
            updateRegistration(11, contrast);
            if (contrast != null) {
                contrastLevel = contrast.get();
            }
            if (contrastLevel != 0.0) {
                changedContrast = true;
            } else {
                changedContrast = false;
            }
        } else {
            changedContrast = false;
        }
        long contrastDirty = dirtyFlags & 0x10000eda2L;
        if (contrastDirty != 0L) {
            if (changedExposure) {
                changedContrast = true;
            }
            if (contrastDirty != 0L) {
                dirtyFlags |= changedContrast ? 0x400000000L : 0x200000000L;
            }
        } else {
            changedContrast = false;
        }
        boolean hasChanges;
        // Temperature is read last, under bit 33. Its result becomes hasChanges, which is true
        // when a filter is selected or any of the seven adjustments is non-zero; intensity takes
        // no part.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (filterSet != null) {
                temperature = filterSet.temperature;
            }
            updateRegistration(8, temperature);
            if (temperature != null) {
                temperatureLevel = temperature.get();
            }
            if (temperatureLevel != 0.0) {
                hasChanges = true;
            } else {
                hasChanges = false;
            }
        } else {
            hasChanges = false;
        }
        long temperatureDirty = dirtyFlags & 0x10000eda2L;
        int applyTextColor;
        if (temperatureDirty != 0L) {
            if (changedContrast) {
                hasChanges = true;
            }
            if (temperatureDirty != 0L) {
                dirtyFlags |= hasChanges ? 0x100000000000L : 0x80000000000L;
            }
            // The colour is resolved from resources for the apply button: metallic_gold when there
            // are changes, suva_grey_permanent otherwise.
            applyTextColor = ViewDataBinding.getColorFromResource(this.applyButton,
                    hasChanges ? io.selvimex.inpreview.R.color.metallic_gold
                    : io.selvimex.inpreview.R.color.suva_grey_permanent);
        } else {
            hasChanges = false;
            // The 0 is never applied, because the button update below runs under the same mask
            // that was just found clear.
            applyTextColor = 0;
        }
        // From here each view is updated under its own mask, and every mask includes bit 32, so a
        // full invalidation touches every view.
        if ((dirtyFlags & 0x100000088L) != 0L) {
            SwitchBindingAdapters.setChecked(this.applyToAllSwitch, applyToAllChecked);
        }
        // Bits 18 and 32: the switch's listener is replaced only after setCheckedListener or on a
        // full rebind.
        if ((0x100040000L & dirtyFlags) != 0L) {
            SwitchBindingAdapters.setOnCheckedChangeListener(this.applyToAllSwitch, checkedListener);
        }
        // One-time setup tied to bit 32 alone: later adapter or decoration changes do not redo the
        // item animator, size or layout manager calls or reinstall the click listener.
        if ((0x100000000L & dirtyFlags) != 0L) {
            RecyclerViewExtensionsKt.disableItemAnimator(this.packsRecyclerView);
            RecyclerViewExtensionsKt.setFixedSize(this.packsRecyclerView);
            RecyclerViewExtensionsKt.setLayoutManager(this.packsRecyclerView, 0, null);
            RecyclerViewExtensionsKt.disableItemAnimator(this.filtersRecyclerView);
            RecyclerViewExtensionsKt.setLayoutManager(this.filtersRecyclerView, 0, null);
            this.applyButton.setOnClickListener(this.mCallback);
        }
        // Bits 25 and 32: the value from setSaturationValue decorates the packs list.
        if ((dirtyFlags & 0x102000000L) != 0L) {
            RecyclerViewExtensionsKt.setItemDecoration(this.packsRecyclerView, saturationValue);
        }
        if ((dirtyFlags & 0x100000280L) != 0L) {
            // Bits 9, 7 and 32; unlike the filters list call, this one passes 150.0F as the last
            // argument.
            RecyclerViewExtensionsKt.scrollToPosition(this.packsRecyclerView, packsScrollPosition, -1, 150.0F);
        }
        if ((dirtyFlags & 0x104010080L) != 0L) {
            // Bits 16, 26, 7 and 32: items and adapter are always passed together, so changing
            // either one passes both again.
            RecyclerViewExtensionsKt.setItems(this.packsRecyclerView, packsList, vibranceValue, null, null);
        }
        if ((0x120000000L & dirtyFlags) != 0L) {
            // Bits 29 and 32: the listener from setIntensityValue goes on the clarity bar; each
            // bar's listener comes from whichever setter's bit is in its mask.
            ViewAnimationAdapters.setListener(this.claritySeekBar, intensityValue);
        }
        if ((dirtyFlags & 0x1000000a0L) != 0L) {
            // Seek bar and label take the same clarityLevel, so they stay in step.
            ViewAnimationAdapters.setValue(this.claritySeekBar, clarityLevel);
            TextBinder.setText(this.clarityValueTv, clarityText);
        }
        if ((0x100800000L & dirtyFlags) != 0L) {
            // Bits 23 and 32: the contrast bar's listener comes from setTemperatureValue.
            ViewAnimationAdapters.setListener(this.contrastSeekBar, temperatureValue);
        }
        if ((dirtyFlags & 0x100000880L) != 0L) {
            ViewAnimationAdapters.setValue(this.contrastSeekBar, contrastLevel);
            TextBinder.setText(this.contrastValueTv, contrastText);
        }
        if ((0x140000000L & dirtyFlags) != 0L) {
            // Bits 30 and 32: the exposure bar's listener comes from setExposureValue.
            ViewAnimationAdapters.setListener(this.exposureSeekBar, exposureValue);
        }
        if ((dirtyFlags & 0x100000082L) != 0L) {
            ViewAnimationAdapters.setValue(this.exposureSeekBar, exposureLevel);
            TextBinder.setText(this.exposureValueTv, exposureText);
        }
        if ((0x100008080L & dirtyFlags) != 0L) {
            // Bits 15, 7 and 32: the intensity bar is disabled when no filter is selected, and
            // invalidate requests a redraw after the field is written directly.
            SeekBar bar = this.intensitySeekBar;
            bar.disabled = !hasSelectedFilter;
            bar.invalidate();
        }
        if ((0x100020000L & dirtyFlags) != 0L) {
            // Bits 17 and 32: the callback from setSeekListener.
            SeekBar bar = this.intensitySeekBar;
            bar.setListener(seekListener);
        }
        if ((dirtyFlags & 0x100000081L) != 0L) {
            SeekBar bar = this.intensitySeekBar;
            bar.setValue(intensityLevel);
            TextBinder.setText(this.intensityValueTv, intensityText);
        }
        if ((0x100200000L & dirtyFlags) != 0L) {
            // Bits 21 and 32: the decoration from setShadowsValue goes on the filters list.
            RecyclerViewExtensionsKt.setItemDecoration(this.filtersRecyclerView, shadowsValue);
        }
        if ((0x100100000L & dirtyFlags) != 0L) {
            // Bits 20 and 32: the scroll listener from setClarityValue goes on the filters list.
            RecyclerViewExtensionsKt.setScrollListener(this.filtersRecyclerView, clarityValue);
        }
        if ((dirtyFlags & 0x180000090L) != 0L) {
            // Bits 4, 31, 7 and 32: filters and their adapter are passed together.
            RecyclerViewExtensionsKt.setItems(this.filtersRecyclerView, filtersList, contrastValue, null, null);
        }
        if ((dirtyFlags & 0x100000084L) != 0L) {
            // Passes null where the packs call passes 150.0F.
            RecyclerViewExtensionsKt.scrollToPosition(this.filtersRecyclerView, filtersScrollPosition, -1, null);
        }
        if ((dirtyFlags & 0x100001080L) != 0L) {
            View view = this.filtersRecyclerView;
            Integer position = filtersCenterPosition;
            Float speed = 35.0F;
            // -1 skips the scroll; any other value, including the default 0 from a missing holder,
            // builds a CenteringSmoothScroller with speed 35.0F and posts the work to the list so
            // it runs after this pass rather than inside it.
            if (position != null && position.intValue() != -1) {
                Context context = view.getContext();
                CenteringSmoothScroller scroller = new CenteringSmoothScroller(speed, context);
                view.post(new androidx.emoji2.text.e_2(scroller, position, view, 5));
            }
        }
        if ((dirtyFlags & 0x10000eda2L) != 0L) {
            // Runs under the very mask that computed hasChanges and applyTextColor, so both are
            // fresh here. Example: with no selection and every adjustment at 0.0 the button is
            // disabled and grey; setting exposure to 0.001 sets bit 1, the chain finds it
            // non-zero, and the button turns enabled and gold.
            this.applyButton.setEnabled(hasChanges);
            this.applyButton.setTextColor(applyTextColor);
        }
        if ((0x108000000L & dirtyFlags) != 0L) {
            // Bits 27 and 32: the saturation bar's listener comes from setAllFeedValue.
            ViewAnimationAdapters.setListener(this.saturationSeekBar, allFeedValue);
        }
        if ((dirtyFlags & 0x100004080L) != 0L) {
            ViewAnimationAdapters.setValue(this.saturationSeekBar, saturationLevel);
            TextBinder.setText(this.saturationValueTv, saturationText);
        }
        if ((0x101000000L & dirtyFlags) != 0L) {
            // Bits 24 and 32: the shadows bar's listener comes from setFeedValue.
            ViewAnimationAdapters.setListener(this.shadowsSeekBar, feedValue);
        }
        if ((dirtyFlags & 0x100000480L) != 0L) {
            ViewAnimationAdapters.setValue(this.shadowsSeekBar, shadowsLevel);
            TextBinder.setText(this.shadowsValueTv, shadowsText);
        }
        if ((0x110000000L & dirtyFlags) != 0L) {
            // Bits 28 and 32: the temperature bar's listener comes from setFeedListValue.
            ViewAnimationAdapters.setListener(this.temperatureSeekBar, feedListValue);
        }
        if ((dirtyFlags & 0x100000180L) != 0L) {
            ViewAnimationAdapters.setValue(this.temperatureSeekBar, temperatureLevel);
            TextBinder.setText(this.temperatureValueTv, temperatureText);
        }
        if ((0x100080000L & dirtyFlags) != 0L) {
            // Bits 19 and 32: the vibrance bar's listener comes from setFeedItemValue.
            ViewAnimationAdapters.setListener(this.vibranceSeekBar, feedItemValue);
        }
        if ((dirtyFlags & 0x100002080L) != 0L) {
            ViewAnimationAdapters.setValue(this.vibranceSeekBar, vibranceLevel);
            TextBinder.setText(this.vibranceValueTv, vibranceText);
        }
        if ((dirtyFlags & 0x1000000c0L) != 0L) {
            // Bits 6, 7 and 32; nothing is posted while the flag is false, and the post defers the
            // work until after this pass.
            View scrollView = this.mboundView1;
            if (scrollRequested) {
                scrollView.post(new ViewRunnable(scrollView, 7));
            }
        }
    }

    private boolean onChangeVmIntensity(ObservableDouble observableDouble, int fieldId) {
        // Only fieldId 0, the id an Observable sends when the whole value changes, as
        // ObservableDouble.set does, marks bit 0; other ids return false and schedule nothing. The
        // handlers below follow the same rule for their own slot and bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmExposure(ObservableDouble observableDouble, int fieldId) {
        // Slot 1 sets bit 1 (value 2), which refreshes the exposure bar and label and reruns the
        // apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFiltersScrollPosition(ObservableInt observableInt, int fieldId) {
        // Slot 2 sets bit 2 (value 4), which re-reads the scroll position and scrolls the filters
        // list.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmApplyToAll(ObservableBoolean observableBoolean, int fieldId) {
        // Slot 3 sets bit 3 (value 8), which re-applies the switch's checked state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFilters(s_2 observableList, int fieldId) {
        // Slot 4 sets bit 4 (value 16), which rebinds the filters list with the current filter
        // adapter.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmClarity(ObservableDouble observableDouble, int fieldId) {
        // Slot 5 sets bit 5 (value 32), which refreshes the clarity bar and label and reruns the
        // apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScrollRequested(ObservableBoolean observableBoolean, int fieldId) {
        // Slot 6 sets bit 6 (value 64), which re-reads scrollRequested and posts to the scroll
        // view when it is true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFilterViewState(ViewStateHolder viewStateHolder, int fieldId) {
        // Slot 7 sets bit 7, which every holder-based mask contains, so a whole-object change on
        // the holder re-reads all its observables; changes with any other field id are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeVmTemperature(ObservableDouble observableDouble, int fieldId) {
        // Slot 8 sets bit 8 (value 256), which refreshes the temperature bar and label and reruns
        // the apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPacksScrollPosition(ObservableInt observableInt, int fieldId) {
        // Slot 9 sets bit 9 (value 512), which scrolls the packs list to the new position.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmShadows(ObservableDouble observableDouble, int fieldId) {
        // Slot 10 sets bit 10 (value 1024), which refreshes the shadows bar and label and reruns
        // the apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmContrast(ObservableDouble observableDouble, int fieldId) {
        // Slot 11 sets bit 11 (value 2048), which refreshes the contrast bar and label and reruns
        // the apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFiltersCenterPosition(ObservableInt observableInt, int fieldId) {
        // Slot 12 sets bit 12 (value 4096), which starts a centering smooth scroll unless the new
        // position is -1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmVibrance(ObservableDouble observableDouble, int fieldId) {
        // Slot 13 sets bit 13 (value 8192), which refreshes the vibrance bar and label and reruns
        // the apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSaturation(ObservableDouble observableDouble, int fieldId) {
        // Slot 14 sets bit 14 (value 16384), which refreshes the saturation bar and label and
        // reruns the apply-button chain.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectedFilter(ObservableField observableField, int fieldId) {
        // Slot 15 sets bit 15 (value 32768), which reruns the apply-button chain and the intensity
        // bar's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPacks(s_2 observableList, int fieldId) {
        // Slot 16 sets bit 16 (value 65536), which rebinds the packs list with the current pack
        // adapter.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }
}
