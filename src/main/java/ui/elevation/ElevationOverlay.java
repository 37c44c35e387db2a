/*
 * Reads elevation-overlay settings from the context's theme once, at construction: whether
 * overlays are enabled, three colors, and the display density.
 */
package ui.elevation;

import android.content.Context;
import android.util.TypedValue;

import theme.ThemeAttributes;

import util.ListAccessor;

import io.selvimex.inpreview.R;

public final class ElevationOverlay {

    public final boolean enabled;


    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public final float density;

    /**
     * Math.round of 5.1000000000000005 gives 5.
     */
    public static final int BASE_ELEVATION_OFFSET = (int) Math.round(5.1000000000000005D);

    public ElevationOverlay(Context context) {
        TypedValue attr = ThemeAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Overlays are enabled only when the attribute resolves to a boolean with non-zero data; a
        // missing or differently typed attribute means false.
        this.enabled = attr != null && attr.type == TypedValue.TYPE_INT_BOOLEAN && attr.data != 0;

        overlayColor = ListAccessor.getColor(context, R.attr.elevationOverlayColor, 0);
        accentColor = ListAccessor.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = ListAccessor.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }


}
