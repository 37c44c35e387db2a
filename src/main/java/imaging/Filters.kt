package imaging

import android.graphics.Bitmap
import app.filter2.ColorLookupFilter
import app.filter2.ShadowHighlightFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * Adds the GPUImage filters for one item's adjustments to [filters], the LUT first. A 0 value
 * means "unchanged" and adds nothing; contrast and saturation are offsets from GPUImage's neutral
 * 1, temperature an offset from its neutral 5000 K (per unit, 1000 K).
 */
@Suppress("LongParameterList")
fun addFilters(
    filters: MutableList<GPUImageFilter>,
    lut: Bitmap?,
    intensity: Float,
    brightness: Float,
    contrast: Float,
    saturation: Float,
    exposure: Float,
    highlights: Float,
    shadows: Float,
    temperature: Float,
) {
    if (lut != null) {
        filters.add(ColorLookupFilter(intensity).also { it.bitmap = lut })
    }
    if (brightness != 0f) filters.add(GPUImageBrightnessFilter(brightness))
    if (contrast != 0f) filters.add(GPUImageContrastFilter(1f + contrast))
    if (saturation != 0f) filters.add(GPUImageSaturationFilter(1f + saturation))
    if (exposure != 0f) filters.add(GPUImageExposureFilter(exposure))
    if (highlights != 0f || shadows != 0f) filters.add(ShadowHighlightFilter(shadows, highlights))
    if (temperature != 0f) filters.add(GPUImageWhiteBalanceFilter(5000f + temperature * 1000f, 0f))
}
