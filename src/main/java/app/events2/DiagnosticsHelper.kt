/*
 * Sends diagnostic data to Firebase Crashlytics and gathers small shared helpers.
 * DiagnosticsHelper fills the MapSink and ResultCallback roles. A map becomes one batch of typed
 * custom keys, a callback result becomes one fixed custom key, and user ids go straight to
 * Crashlytics. The top-level functions convert between Kotlin maps or lists and org.json values,
 * score and scan QR ByteMatrix cells, and style Dialog windows and TextView text. They also check
 * preconditions by throwing standard exceptions and compute float distance and linear
 * interpolation.
 */
package app.events2

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.callbacks.ResultCallback
import app.logging.Logging
import app.reporting.MapSink
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

/** Reports user ids and custom keys to Firebase Crashlytics. */
object DiagnosticsHelper : MapSink, ResultCallback {
    @JvmField
    var thread: Thread? = null

    @JvmField
    val testerUsernames = arrayOf(
        "sample.user01", "sample.user02", "sample.user03", "sample.user04", "sample.user05",
        "sample.user06", "sample.user07", "sample.user08", "sample.user09", "sample.user10",
        "sample.user11", "sample.user12", "sample.user13", "sample.user14", "sample.user15",
        "sample.user16", "sample.user17", "sample.user18", "sample.user19", "sample.user20",
        "sample.user21", "sample.user22", "sample.user23", "sample.user24", "sample.user25"
    )

    /** The user names that count as preview users; the release build names none. */
    @JvmField
    val testUsers = emptyList<String>()

    /**
     * All entries go into one builder and reach Crashlytics in a single setCustomKeys call. Types
     * not listed, such as Short or a List, are stored by their toString.
     */
    override fun setCustomKeys(map: Map<String, Any>) {
        val crashlytics = getCrashlytics()
        val builder = CustomKeysAndValues.Builder()
        for ((key, value) in map) {
            when (value) {
                is Boolean -> builder.putBoolean(key, value)
                is Double -> builder.putDouble(key, value)
                is Float -> builder.putFloat(key, value)
                is Int -> builder.putInt(key, value)
                is Long -> builder.putLong(key, value)
                else -> builder.putString(key, value.toString())
            }
        }
        crashlytics.setCustomKeys(builder.build())
    }

    /**
     * Each result overwrites the same fixed custom key. The value keeps its type where a matching
     * setter exists and falls back to toString otherwise.
     */
    override fun onResult(value: Any) {
        when (value) {
            is Boolean -> getCrashlytics().setCustomKey("storage_permission_granted", value)
            is Double -> getCrashlytics().setCustomKey("storage_permission_granted", value)
            is Float -> getCrashlytics().setCustomKey("storage_permission_granted", value)
            is Int -> getCrashlytics().setCustomKey("storage_permission_granted", value)
            is Long -> getCrashlytics().setCustomKey("storage_permission_granted", value)
            else -> getCrashlytics().setCustomKey("storage_permission_granted", value.toString())
        }
    }

    /**
     * Uses the same default FirebaseCrashlytics instance that getCrashlytics returns.
     */
    override fun setUserId(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }

    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}

/**
 * The getter always returns false.
 */
val isFullAccessMode: Boolean
    get() = false

fun mapToJson(map: Map<*, *>?): JSONObject? {
    // A null map gives null rather than an empty object.
    if (map == null) return null
    return JSONObject().apply {
        for ((k, v) in map) {
            // Entries whose key is not a String are skipped, so mapOf(1 to "x", "y" to 2) yields
            // {"y":2}.
            if (k is String) {
                put(k, wrapForJson(v))
            }
        }
    }
}

/**
 * Recurses through nested maps and lists, so listOf(mapOf("b" to 1)) becomes [{"b":1}]. Other
 * values pass to put unchanged, and a null map value leaves its key out because JSONObject.put
 * with null removes the name.
 */
fun wrapForJson(v: Any?): Any? = when (v) {
    is Map<*, *> -> mapToJson(v)
    is List<*> -> JSONArray().apply { for (i in v) put(wrapForJson(i)) }
    else -> v
}

/** Converts nested objects to maps; every other value becomes an empty map. */
fun jsonToMap(obj: JSONObject): Map<String, Any?> =
    buildMap {
        // Only nested objects keep their content, converted deeply by jsonObjectToMap. For
        // {"a":{"b":[1]},"c":2} the result is a mapped to {b to [1]} and c mapped to an empty map.
        for (key in obj.keys()) {
            put(
                key,
                when (val v = obj.get(key)) {
                    is JSONObject -> jsonObjectToMap(v)
                    is JSONArray -> emptyMap<String, Any?>()
                    JSONObject.NULL -> emptyMap<String, Any?>()
                    else -> emptyMap<String, Any?>()
                }
            )
        }
    }

/**
 * Works together with jsonObjectToMap, each calling the other. Objects become maps, arrays become
 * lists element by element, BigDecimal becomes Double, JSONObject.NULL becomes null, and other
 * values pass unchanged.
 */
fun unwrapJson(v: Any?): Any? = when (v) {
    is JSONObject -> jsonObjectToMap(v)
    is JSONArray -> buildList { for (i in 0 until v.length()) add(unwrapJson(v.get(i))) }
    is BigDecimal -> v.toDouble()
    JSONObject.NULL -> null
    else -> v
}

fun jsonObjectToMap(obj: JSONObject): Map<String, Any?> =
    buildMap {
        // buildMap keeps insertion order, so keys appear in the order the JSON iterator returns
        // them.
        for (key in obj.keys()) put(key, unwrapJson(obj.get(key)))
    }

/** Penalty for every run of five or more equal cells in the rows (or columns) of the matrix. */
fun sameCellRunPenalty(matrix: com.google.zxing.qrcode.encoder.ByteMatrix, isHorizontal: Boolean): Int {
    // Rows are scanned when isHorizontal is true and columns otherwise. outerSize and innerSize
    // swap to match, while cells stays indexed row first.
    val outerSize = if (isHorizontal) matrix.height else matrix.width
    val innerSize = if (isHorizontal) matrix.width else matrix.height
    val cells = matrix.array
    var penalty = 0
    for (i in 0 until outerSize) {
        // Each row or column starts fresh, so a run never continues from one line into the next.
        var previous: Byte = -1
        var runLength = 0
        for (j in 0 until innerSize) {
            val cell = if (isHorizontal) cells[i][j] else cells[j][i]
            if (cell == previous) {
                runLength++
            } else {
                // A run is scored only when it ends. Six equal cells followed by a different one
                // are scored once, with runLength 6, when the seventh cell is read.
                if (runLength >= 5) {
                    penalty = android.support.v4.media.c_2.b(runLength, -5, 3, penalty)
                }
                previous = cell
                runLength = 1
            }
        }
        // Scores a run that lasts to the end of the line, which the change branch above never
        // reaches.
        if (runLength >= 5) {
            penalty = android.support.v4.media.c_2.b(runLength, -5, 3, penalty)
        }
    }
    return penalty
}

/** Whether no cell of the row in [from, to) equals 1. */
fun isRangeClear(row: ByteArray, from: Int, to: Int): Boolean {
    // Clamps from to 0 and to to the row length. from=-2, to=3 checks indices 0 to 2, and an empty
    // or reversed range returns true.
    var index = Math.max(from, 0)
    val end = Math.min(to, row.size)
    while (index < end) {
        if (row[index].toInt() == 1) {
            return false
        }
        index++
    }
    return true
}

/** Whether no cell of the column in rows [from, to) equals 1. */
fun isColumnRangeClear(matrix: Array<ByteArray>, column: Int, from: Int, to: Int): Boolean {
    var index = Math.max(from, 0)
    // Rows are clamped as in isRangeClear, but column is not checked, so it must be a valid index
    // in every scanned row.
    val end = Math.min(to, matrix.size)
    while (index < end) {
        if (matrix[index][column].toInt() == 1) {
            return false
        }
        index++
    }
    return true
}

/**
 * Returns null and does nothing when the dialog has no window. Otherwise it sets a transparent
 * background taken from the window's context.
 */
fun Dialog.setTransparentBackground(): Unit? =
    window?.let {
        it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(it.context, android.R.color.transparent)))
    }

/**
 * Also returns null when there is no window. Otherwise it fills the window in both directions and
 * stops dimming behind it.
 */
fun Dialog.setFullSizeWithoutDim(): Unit? =
    window?.let {
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

fun TextView.setStyledText(
    fullText: String?,
    subStrBold: String?,
    boldLast: Boolean? = false,
    subStrStrikeThrough: String?,
    subStrColor: String?,
    colorLast: Boolean? = false,
    @ColorRes colorResId: Int? = null
) {
    val context = this.context
    // A null fullText clears the view and returns before any span is built.
    val displayText = fullText ?: run {
        setText("")
        return
    }
    // Empty text is set as it is, since no substring can be found in it.
    if (displayText.isEmpty()) {
        setText(fullText)
        return
    }
    val spannable = SpannableString(displayText)
    if (!subStrBold.isNullOrEmpty()) {
        // Matching ignores case, and boldLast picks the last occurrence instead of the first. For
        // "Save 20% now" with "20%", index is 5 and subStrEnd is 8.
        val index = if (boldLast == true) {
            displayText.lastIndexOf(subStrBold, ignoreCase = true)
        } else {
            displayText.indexOf(subStrBold, ignoreCase = true)
        }
        // A missing substring gives index -1, so setSpan throws IndexOutOfBoundsException. The
        // catch logs it, leaves this style off and lets later spans still apply.
        val subStrEnd = index + subStrBold.length
        try {
            spannable.setSpan(StyleSpan(Typeface.BOLD), index, subStrEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            Logging.error(e)
        }
    }
    if (!subStrStrikeThrough.isNullOrEmpty()) {
        val index = displayText.indexOf(subStrStrikeThrough, ignoreCase = true)
        val subStrEnd = index + subStrStrikeThrough.length
        try {
            spannable.setSpan(StrikethroughSpan(), index, subStrEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            Logging.error(e)
        }
    }
    // Colour is applied only when both a substring and a colour resource are given. colorLast
    // picks the occurrence the same way boldLast does.
    if (!subStrColor.isNullOrEmpty() && colorResId != null) {
        val index = if (colorLast == true) {
            displayText.lastIndexOf(subStrColor, ignoreCase = true)
        } else {
            displayText.indexOf(subStrColor, ignoreCase = true)
        }
        val subStrEnd = index + subStrColor.length
        try {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
                index,
                subStrEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            Logging.error(e)
        }
    }
    // The bold, strike-through and colour spans are independent and may overlap on the same
    // characters.
    setText(spannable)
}

fun TextView.setTextResource(resId: Int) {
    setText(resId)
}

/**
 * Throws ClassCastException unless the dialog's context is a ContextThemeWrapper.
 */
fun unwrapBaseContext(dialog: Dialog): Context =
    (dialog.context as ContextThemeWrapper).baseContext

/**
 * Throws ClassCastException when the base context is not an AppCompatActivity.
 */
val Dialog.appCompatActivity: AppCompatActivity
    get() = unwrapBaseContext(this) as AppCompatActivity

/**
 * Zero passes, and negative values throw with no message.
 */
fun checkNonNegative(value: Int): Int {
    if (value < 0) {
        throw IllegalArgumentException()
    }
    return value
}

fun checkNonNegative(value: Int, errorMessage: String?): Int {
    if (value < 0) {
        throw IllegalArgumentException(errorMessage)
    }
    return value
}

fun checkState(expression: Boolean, errorMessage: String?) {
    if (!expression) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * Identical references, including two nulls, are equal. A null a with a non-null b is not equal,
 * and otherwise a's equals decides.
 */
fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    return if (a === b) {
        true
    } else if (a == null) {
        false
    } else a == b
}

/**
 * Throws IllegalStateException whose message is the class's canonical name followed by " must be
 * set".
 */
fun requireSet(property: Any?, clazz: Class<*>) {
    checkNotNull(property) { "${clazz.canonicalName} must be set" }
}

/**
 * require throws IllegalArgumentException, and a null errorMessage becomes the text "null".
 */
fun checkArgument(expression: Boolean, errorMessage: Any?) {
    require(expression) { errorMessage.toString() }
}

/**
 * Returns the value itself when it is present, so the call can be used inline.
 */
fun <T> requireNonNull(noe: T?, errorMessage: Any?): T {
    if (noe == null) throw NullPointerException(errorMessage.toString())
    else return noe
}

/** Distance between the points (x1, y1) and (x2, y2). */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
    Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()

/** Linear interpolation from start to end by fraction. */
fun lerp(start: Float, end: Float, fraction: Float): Float =
    fraction * end + (1.0f - fraction) * start
