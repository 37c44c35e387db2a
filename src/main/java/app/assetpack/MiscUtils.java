/*
 * A collection of independent static helpers: text formatting and hashing, the little-endian reads
 * that ZipEntryHeaderReader uses, numeric state checks, date and currency formatting, and small
 * wrappers around views, animators, web views, date pickers and flows. Through INSTANCE the class
 * also serves as a ComponentSource and a ValueSupplier, whose get returns the current flag default
 * as a boxed int.
 */
package app.assetpack;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selnodex.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import channels.BufferMode;
import component.ComponentSource;
import coroutines.ExecutionContext;
import ui.elevation.ElevationOverlay;
import flags.FlagDefaults;
import flowinternal.StateToken;
import flows.EventFlow;
import flows.MutableValueFlow;
import flows.ValueFlow;
import flows.ValueFlowImpl;
import helpers.ListAccessor;
import measurement.AppIdProvider;
import measurement.LocalState;
import measurement.Registry;
import measurement.ValueSupplier;
import nullchecks.Checks;
import reporting.Preconditions;
import results.Completion;
import shapes.AlternateWriter;
import shapes.DefaultWriter;
import shapes.ShapeBackground;
import shapes.ShapeEdge;
import symbols.NullMarker;
import text.TextChecks;
import util.ThrowableUtils;
import viewsupport.ViewAnimation;
import viewsupport.ViewHelpers;
import writer.QrCodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.relex.circleindicator.CircleIndicator2;

public final class MiscUtils implements ComponentSource, ValueSupplier {
    public static final MiscUtils INSTANCE = new MiscUtils();
    public static final StateToken NONE_STATE = new StateToken("NONE");
    public static final StateToken PENDING_STATE = new StateToken("PENDING");
    public static SharedHolder sharedInstance;

    /**
     * Returns the lowercase hex SHA-1 of the input's bytes in the platform default charset, 40
     * characters long, or "" when TextChecks.hasText rejects the input.
     */
    public static String sha1Hex(String input) {
        if (TextChecks.hasText(input)) {
            // An empty digest is used when SHA-1 is unavailable
            byte[] bytes = new byte[0];
            if (TextChecks.hasText("SHA-1") && TextChecks.hasText(input)) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    digest.update(input.getBytes());
                    bytes = digest.digest();
                } catch (NoSuchAlgorithmException unused) {
                }
            }
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte value : bytes) {
                // Masking with 255 turns negative bytes into 0..255 so each byte prints as exactly
                // two digits; for example, -1 gives "ff".
                sb.append(String.format(Locale.US, "%02x", Integer.valueOf(value & 255)));
            }
            return sb.toString();
        }
        return "";
    }

    public static Class toBoxedType(Class cls) {
        // Maps each primitive class, including void, to its wrapper, for example int.class to
        // Integer.class; any other class is returned unchanged.
        return cls == Integer.TYPE ? Integer.class : cls == Float.TYPE ? Float.class : cls == Byte.TYPE ? Byte.class : cls == Double.TYPE ? Double.class : cls == Long.TYPE ? Long.class : cls == Character.TYPE ? Character.class : cls == Boolean.TYPE ? Boolean.class : cls == Short.TYPE ? Short.class : cls == Void.TYPE ? Void.class : cls;
    }

    /**
     * Puts the args into the template's %s markers in order and never throws on a bad argument.
     * Surplus args are appended in brackets, and surplus %s markers are left as written: ("a %s
     * b", 1, 2) gives "a 1 b [2]", and ("%s %s", 1) gives "1 %s".
     */
    public static String lenientFormat(String template, Object... args) {
        String text;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // A toString that throws is logged, then replaced by a marker naming the
                    // object's class, its identity hash and the exception class.
                    String identity = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    String loggerName = "com.google.common.base.Strings";
                    Logger logger = Logger.getLogger(loggerName);
                    Level level = Level.WARNING;
                    StringBuilder sb = new StringBuilder(identity.length() + 35);
                    sb.append("Exception during lenientFormat for ");
                    sb.append(identity);
                    logger.logp(level, loggerName, "lenientToString", sb.toString(), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder replacement = new StringBuilder(identity.length() + 9 + exceptionName.length());
                    replacement.append("<");
                    replacement.append(identity);
                    replacement.append(" threw ");
                    replacement.append(exceptionName);
                    replacement.append(">");
                    text = replacement.toString();
                }
            }
            // Each argument is overwritten with its string form in the args array itself, so an
            // array passed in explicitly is modified.
            args[index] = text;
        }
        StringBuilder result = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append(template, start, indexOf);
            result.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        result.append(template, start, template.length());
        if (argIndex < args.length) {
            result.append(" [");
            int next = argIndex + 1;
            result.append(args[argIndex]);
            while (next < args.length) {
                result.append(", ");
                result.append(args[next]);
                next++;
            }
            result.append(']');
        }
        return result.toString();
    }

    /**
     * Linear search over parallel arrays: it returns values[i] for the first keys[i] equal to key,
     * with null matching null. Only the first min(keys.length, values.length) pairs are checked,
     * and no match gives null.
     */
    public static String lookupValue(String key, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int index = 0; index < min; index++) {
            if (key == null ? keys[index] == null : key.equals(keys[index])) {
                return values[index];
            }
        }
        return null;
    }

    /**
     * Looks up the string resource google_app_id in the given package, or in AppIdProvider's
     * package when the override is null or empty. Returns null when the resource does not exist.
     */
    public static String getGoogleAppId(Context context, String packageOverride) {
        String packageName;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(packageOverride)) {
            packageName = AppIdProvider.packageName(context);
        } else {
            packageName = packageOverride;
        }
        int identifier = resources.getIdentifier("google_app_id", "string", packageName);
        String appId = null;
        if (identifier == 0) {
            return null;
        }
        try {
            appId = resources.getString(identifier);
            return appId;
        } catch (Resources.NotFoundException unused) {
            return appId;
        }
    }

    /**
     * Nothing happens without a helper. Without an indicator, helper.a is still called with the
     * RecyclerView, but no indicator is wired.
     */
    public static final void attachIndicator(RecyclerView recyclerView, androidx.recyclerview.widget.e0_2 helper, CircleIndicator2 indicator) {
        Checks.checkNotNullParameter(recyclerView, "<this>");
        if (helper == null) {
            return;
        }
        helper.a(recyclerView);
        if (indicator == null) {
            return;
        }
        indicator.x = recyclerView;
        indicator.y = helper;
        indicator.v = -1;
        indicator.b();
        recyclerView.e0(indicator.z);
        recyclerView.h(indicator.z);
    }

    /**
     * Appends the simple class name, '{' and the identity hash in hex, or "null" for a null
     * object; no closing brace is added. Anonymous classes have an empty simple name, so the text
     * after the last '.' of the full name is used, giving for example Foo$1{1b6d3586.
     */
    public static void appendIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Family 1 selects AlternateWriter; 0 and every other value select DefaultWriter.
     */
    public static QrCodeWriter createStrategy(int family) {
        if (family == 0) {
            return new DefaultWriter();
        }
        if (family != 1) {
            return new DefaultWriter();
        }
        return new AlternateWriter();
    }

    /**
     * Formats the amount in the default locale's currency style with at most two decimals, using
     * the currency for the given ISO code. An unknown code or any other failure is reported
     * through Preconditions.reportError and yields "".
     */
    public static final String formatCurrency(double amount, String code) {
        String format;
        Checks.checkNotNullParameter(code, "code");
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
            currencyInstance.setMaximumFractionDigits(2);
            currencyInstance.setCurrency(Currency.getInstance(code));
            format = currencyInstance.format(amount);
            Checks.checkNotNullExpression(format, "{\n    NumberFormat.getCu…ode)\n    }.format(this)\n}");
        } catch (Exception e) {
            Preconditions.reportError(e, true);
            format = "";
        }
        return format;
    }

    public static final EventFlow withBuffer(ValueFlow flow, ExecutionContext context, int capacity, BufferMode overflow) {
        // Returns the flow unchanged only when overflow is DROP_OLDEST and capacity is 0, 1 or -2;
        // every other combination goes through ListAccessor.createFlow. For example, capacity 1
        // with DROP_OLDEST keeps the flow, while capacity 5 does not.
        return ((capacity < 0 || capacity >= 2) && capacity != -2 || overflow != BufferMode.DROP_OLDEST) ? ListAccessor.createFlow(flow, context, capacity, overflow) : flow;
    }

    /**
     * Builds a US-locale SimpleDateFormat from two style numbers. Date styles 0 to 3 run from the
     * full weekday form down to M/d/yy. Time styles 0 and 1 include seconds and zone, 2 includes
     * seconds, and 3 gives h:mm a. So (2, 3) yields "MMM d, yyyy h:mm a"; any other style throws
     * IllegalArgumentException.
     */
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        String datePattern;
        StringBuilder sb = new StringBuilder();
        if (dateStyle == 0) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            datePattern = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            datePattern = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            datePattern = "M/d/yy";
        } else {
            throw new IllegalArgumentException(androidx.activity.result.d_2.c("Unknown DateFormat style: ", dateStyle));
        }
        sb.append(datePattern);
        sb.append(" ");
        String timePattern = "h:mm a";
        if (timeStyle == 0 || timeStyle == 1) {
            timePattern = "h:mm:ss a z";
        } else if (timeStyle == 2) {
            timePattern = "h:mm:ss a";
        } else if (timeStyle != 3) {
            throw new IllegalArgumentException(androidx.activity.result.d_2.c("Unknown DateFormat style: ", timeStyle));
        }
        sb.append(timePattern);
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }

    /**
     * Inserts at index 0 a placeholder whose duration is the largest start delay plus duration
     * among the children, then plays them all together, so the list must be mutable. Children at
     * 100 ms delay plus 200 ms and at 0 ms plus 250 ms give a 300 ms placeholder; an empty list
     * gives 0.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, List list) {
        long totalDuration = 0;
        for (Object item : list) {
            Animator next = (Animator) item;
            long startDelay = next.getStartDelay();
            long duration = next.getDuration();
            if (startDelay + duration > totalDuration) {
                totalDuration = startDelay + duration;
            }
        }
        // A no-op animator spanning the longest child keeps the set running for its full length
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        list.add(0, placeholder);
        animatorSet.playTogether(list);
    }

    /**
     * Sums the elevation of every View ancestor. Only when the overlay is enabled and the sum
     * differs from the stored parent elevation does it store the sum and call refreshElevation, so
     * an unchanged sum skips the refresh.
     */
    public static void updateScrollOffset(View view, ShapeBackground background) {
        ShapeBackground.State state = background.state;
        ElevationOverlay elevationOverlay = state.elevationOverlay;
        float elevation = 0.0f;
        if (elevationOverlay != null && elevationOverlay.enabled) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewAnimation> animators = ViewHelpers.animators;
                elevation += ViewHelpers.ElevationAccess.getElevation(parentView);
                parent = parentView.getParent();
            }
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                background.refreshElevation();
            }
        }
    }

    @Override
    public final Object get() {
        LocalState localState = Registry.state;
        // The flag value is cast to int before boxing.
        return Integer.valueOf((int) FlagDefaults.INSTANCE.current().value());
    }

    /**
     * Uses a DecimalFormat for the default locale, so grouping and separators follow that locale;
     * in a US locale, 1234.5678 formats as "1,234.568".
     */
    public static final String formatDecimal(double value) {
        String format = new DecimalFormat().format(value);
        Checks.checkNotNullExpression(format, "trim");
        return format;
    }

    /**
     * True for signed byte values -64 to 127 and false for -128 to -65, that is, for bytes outside
     * 0x80 to 0xBF.
     */
    public static boolean isContinuationByte(byte value) {
        return value > -65;
    }

    /**
     * A null value is stored as the NullMarker.NULL sentinel rather than as null.
     */
    public static final MutableValueFlow wrapNonNull(Object value) {
        return new ValueFlowImpl<>(value == null ? NullMarker.NULL : value);
    }

    /**
     * Joins the two as key:value. A null value prints as "null", while a null key throws; ("id",
     * "7") gives "id:7".
     */
    public static String joinKeyValue(String key, String value) {
        String valueText = String.valueOf(value);
        StringBuilder sb = new StringBuilder(valueText.length() + key.length() + 1);
        sb.append(key);
        sb.append(":");
        sb.append(valueText);
        return sb.toString();
    }

    /**
     * Joins the three as first:second:third; a null second or third prints as "null".
     */
    public static String joinThreeKeys(String first, String second, String third) {
        String secondText = String.valueOf(second);
        String thirdText = String.valueOf(third);
        StringBuilder sb = new StringBuilder(android.support.v4.media.c_2.b(first.length(), 2, secondText.length(), thirdText.length()));
        sb.append(first);
        sb.append(":");
        sb.append(secondText);
        sb.append(":");
        sb.append(thirdText);
        return sb.toString();
    }

    /**
     * Feeds all the files, 8 KB at a time, into one digest as a single byte sequence in list
     * order, so reordering the list changes the result; the digest is returned Base64-encoded.
     * Each stream is closed before the next file opens. If closing fails after a read error, the
     * close error is attached to the read error as suppressed.
     */
    public static String sha256Files(List files) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : (List<File>) files) {
            FileInputStream stream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = stream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable e) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(e, closeError);
                }
                throw e;
            }
            stream.close();
        }
        return Base64.encodeToString(digest.digest(), 11);
    }

    /**
     * Decides whether a state number may move to another: from 5 to anything but 5; from 6 to
     * anything but 6 or 5; from 4 to anything but 4; from 3 to 1, 2, 7 or 8; from 2 to 1 or 8.
     * Every other pair is false, so (3, 7) is true and (2, 7) is false.
     */
    public static boolean isValidTransition(int from, int to) {
        if (from == 5) {
            if (to != 5) {
                return true;
            }
            from = 5;
        }
        if (from != 6) {
            if (from == 4 && to != 4) {
                return true;
            }
            if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
                return true;
            }
            if (from == 2 && (to == 1 || to == 8)) {
                return true;
            }
        } else if (to != 6 && to != 5) {
            return true;
        }
        return false;
    }

    public static boolean isFinalState(int state) {
        // True only for 4, 5 and 6.
        return state == 5 || state == 6 || state == 4;
    }

    /**
     * A null url is loaded as "". When headers are given they go through the two-argument loadUrl;
     * otherwise the one-argument loadUrl is used.
     */
    public static final void loadUrlWithHeaders(WebView webView, String url, Map headers) {
        Completion result;
        Checks.checkNotNullParameter(webView, "<this>");
        if (headers != null) {
            if (url == null) {
                url = "";
            }
            webView.loadUrl(url, headers);
            result = Completion.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            if (url == null) {
                url = "";
            }
            webView.loadUrl(url);
        }
    }

    public static final void addListener(SingleDateAndTimePicker picker, SingleDateAndTimePicker.k_2 listener) {
        Checks.checkNotNullParameter(picker, "<this>");
        Checks.checkNotNullParameter(listener, "listener");
        picker.v.add(listener);
    }

    public static final void setMinDateMillis(SingleDateAndTimePicker picker, long millis) {
        Checks.checkNotNullParameter(picker, "<this>");
        picker.setMinDate(new Date(millis));
    }

    public static final void setDefaultDateMillis(SingleDateAndTimePicker picker, long millis) {
        Checks.checkNotNullParameter(picker, "<this>");
        picker.setDefaultDate(new Date(millis));
    }

    public static int readUnsignedShort(byte[] bytes, int offset) {
        // Reads two bytes little-endian as a value from 0 to 65535: the bytes {0x34, 0x12} give
        // 0x1234.
        return ((bytes[offset + 1] & 255) << 8) | (bytes[offset] & 255);
    }

    public static long readUnsignedInt(byte[] bytes, int offset) {
        int low = readUnsignedShort(bytes, offset);
        // The high half is shifted as an int and can turn negative; masking after the widening to
        // long keeps the result in 0..4294967295, so the bytes FF FF FF FF give 4294967295 rather
        // than -1.
        return (readUnsignedShort(bytes, offset + 2) << 16 | low) & 0xffffffffL;
    }

    public static boolean isActiveState(int state) {
        // True only for 2, 3 and 7, none of which isFinalState accepts.
        return state == 2 || state == 7 || state == 3;
    }

    public static int clamp(int value, int min, int max) {
        // If min exceeds max, values below min return min and all others return max.
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ShapeEdge createEdge() {
        return new ShapeEdge(0);
    }

    public static final double roundTo(double value, int digits) {
        String pattern = "%." + digits + "f";
        // Formatting with Locale.ENGLISH always uses '.' as the decimal separator, which
        // Double.parseDouble requires; (3.14159, 2) formats as "3.14" and returns 3.14.
        String formatted = String.format(Locale.ENGLISH, pattern, Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        Checks.checkNotNullExpression(formatted, "format(locale, this, *args)");
        return Double.parseDouble(formatted);
    }

    public static void setLifecycleOwner(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }
}
