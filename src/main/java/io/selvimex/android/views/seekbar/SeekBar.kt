/*
 * Draws a horizontal slider whose filled part runs from the left end of the track to the thumb. It
 * turns touches into a value rounded to decimalPlaces and passes that value to a ValueCallback
 * through onValue. The constructor reads styled attributes by index and sizes the thumb and track
 * inset from the thumb bitmap. Touch handling moves normalizedValue (0..1), which onDraw renders,
 * and commitValue then converts it into value and notifies the callback. The cached width and
 * height, and so every coordinate mapping and the gradient, depend on onSizeChanged having run.
 */
package io.selvimex.android.views.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.res.ResourcesCompat
import bitmap.drawableToBitmap
import callback.ValueCallback
import io.selvimex.inpreview.R
import app.assetpack.MiscUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SeekBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, android.R.attr.seekBarStyle) {

    private var width = 0
    private var height = 0

    /**
     * Last stored value in range units, already rounded. commitValue only notifies when a new
     * rounded value differs from it.
     */
    private var value = 0.0

    private var thumbTouched = false
    /**
     * Fraction of the track where the thumb sits, from 0.0 at the left inset to 1.0 at the right.
     */
    private var normalizedValue = 0.0

    private var minValue = -100.0
    private var maxValue = 100.0

    private var thumbBitmap = ResourcesCompat.getDrawable(resources, R.drawable.ic_thumb, null)?.drawableToBitmap()
    private var disabledThumbBitmap = ResourcesCompat.getDrawable(resources, R.drawable.ic_thumb, null)?.drawableToBitmap()

    private var trackColor =
        ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
    private var disabledTrackColor =
        ResourcesCompat.getColor(resources, android.R.color.darker_gray, null)
    private var gradientColors: IntArray = intArrayOf()
    private var gradientStops: FloatArray = floatArrayOf()
    private var trackGradient: LinearGradient? = null

    private var progressColor =
        ResourcesCompat.getColor(resources, android.R.color.white, null)
    private var disabledProgressColor =
        ResourcesCompat.getColor(resources, android.R.color.white, null)


    private val trackRect = RectF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Distance in pixels a finger must travel before a press that is not yet dragging becomes a
     * drag. It is read from ViewConfiguration at the end of init.
     */
    private var touchSlop = 0
    private var downX = 0f
    /**
     * Id of the followed pointer. Its index is looked up on each event, because indices can shift
     * as fingers are added or lifted.
     */
    private var pointerId = 255
    private var dragging = false
    private var thumbHitPadding = 0f
    /**
     * Set when a press starts away from the thumb; on release, such a press steps the value by
     * step.
     */
    private var dragPending = false

    private var step = 0.0
    private var cornerRadius = 0f
    private var trackHeight = 0f


    private var decimalPlaces = 0

    private var disabled = false

    private var thumbHalfWidth = 0f
    private var thumbHalfHeight = 0f
    /**
     * Equal to half the thumb width, so the thumb's centre never gets closer than this to either
     * view edge.
     */
    private var trackInset = 0f

    init {


        attrs?.let {


            // Attribute indices refer to positions in the SeekBar styleable; missing attributes
            // keep the current field values or the given literals.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBar)

            typedArray.getDrawable(7)?.let {
                thumbBitmap = it.drawableToBitmap()
            }
            typedArray.getDrawable(8)?.let {
                disabledThumbBitmap = it.drawableToBitmap()
            }

            thumbHitPadding = typedArray.getDimension(9, 0f)
            minValue = typedArray.getFloat(6, -100f).toDouble()
            maxValue = typedArray.getFloat(5, 100f).toDouble()

            trackColor = typedArray.getColor(
                10, trackColor
            )
            disabledTrackColor = typedArray.getColor(
                11, disabledTrackColor
            )

            // The preview tooling parses the colour array as strings. On a device it is read as
            // colours, and unresolvable entries become black.
            typedArray.getResourceId(12, 0).takeIf { it != 0 }?.let { resId ->
                gradientColors = if (isInEditMode) {
                    resources.getStringArray(resId).map(Color::parseColor).toIntArray()
                } else {
                    resources.obtainTypedArray(resId).let { ta ->
                        (0 until ta.length()).map { idx -> ta.getColor(idx, Color.BLACK) }.toIntArray().also { ta.recycle() }
                    }
                }
            }
            typedArray.getResourceId(13, 0).takeIf { it != 0 }?.let {
                // Stop values are whole percentages: 25 becomes 0.25.
                gradientStops = typedArray.resources.getIntArray(it).map { s -> s / 100f }.toFloatArray()
            }

            step = typedArray.getFloat(14, 0f).toDouble()

            progressColor = typedArray.getColor(
                0, progressColor
            )
            disabledProgressColor = typedArray.getColor(
                1, disabledProgressColor
            )

            cornerRadius = typedArray.getDimension(15, 0f)
            trackHeight = typedArray.getDimension(4, 0f)

            decimalPlaces = typedArray.getInteger(2,0)
            // Index 3 holds an enabled flag that defaults to true, so disabled is its negation.
            disabled = !typedArray.getBoolean(3, true)
            // Placed after the range and decimalPlaces are read, since setValue uses them. An
            // initial value outside min..max throws from the constructor.
            setValue(typedArray.getFloat(16, 0f).toDouble())
            typedArray.recycle()
        }

        // Uses the custom thumb when one was given, which is why this follows the attribute block.
        // No thumb gives 0 for both halves and for the inset.
        thumbHalfWidth = 0.5f * (thumbBitmap?.width?.toFloat() ?: 0f)
        thumbHalfHeight= 0.5f * (thumbBitmap?.height?.toFloat() ?: 0f)
        trackInset = thumbHalfWidth

        isFocusable = true
        isFocusableInTouchMode = true

        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
    }

    fun normalizedToX(normalized: Double): Float {
        // With width 300 and inset 20, the fraction 0.5 lands at 20 + 0.5 * 260 = 150.
        return (trackInset + normalized * (width - 2 * trackInset)).toFloat()
    }


    /**
     * The percent value for such actual value.
     * In range MIN..MAX to the range 0.0..1.0
     */
    fun valueToNormalized(value: Double): Double {
        // With the range 0..200, a value of 50 gives 50 / 200 = 0.25. A zero-width range returns
        // 0.0.
        return if (0.0 != maxValue - minValue) (value - minValue) / (maxValue - minValue) else 0.0
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background track covers the inset width, centred vertically, trackHeight tall.
        trackRect.set(trackInset, 0.5f * (height - trackHeight), width - trackInset, 0.5f * (height + trackHeight))
        val rx = cornerRadius
        val ry = cornerRadius

        // When a gradient exists it replaces both the normal and the disabled track colour.
        trackGradient?.let { gradient ->
            paint.shader = gradient
        } ?: run {
            paint.color = if (disabled) disabledTrackColor else trackColor
        }

        canvas.drawRoundRect(trackRect, rx, ry, paint)

        // valueToNormalized(minValue) is 0 for a non-empty range, so the fill starts at the left
        // inset and ends at the thumb; at the minimum it has zero width.
        trackRect.left = normalizedToX(valueToNormalized(minValue))
        trackRect.right = normalizedToX(normalizedValue)

        // The shader left from the track would override the progress colour on the shared paint.
        paint.shader = null
        paint.color = if (disabled) disabledProgressColor else progressColor
        canvas.drawRoundRect(trackRect, rx, ry, paint)
        // We draw thumb
        val cx = normalizedToX(normalizedValue)

        // Draws the thumb centred on the position; when the chosen bitmap is null, no thumb is
        // drawn.
        val bitmap = if (disabled) disabledThumbBitmap else thumbBitmap
        if (bitmap != null) {
            val left = cx - thumbHalfWidth
            val top = 0.5f * height - thumbHalfHeight
            canvas.drawBitmap(bitmap, left, top, paint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = 200
        val thumbHeight = thumbBitmap?.height ?: 0
        val desiredHeight = thumbHeight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An unconstrained width becomes 200 pixels; otherwise the offered width is taken as is.
        val width: Int = if (widthMode == MeasureSpec.UNSPECIFIED) {
            desiredWidth
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Height is the thumb's height, capped by any offered size. A taller exact size is still
        // cut to the thumb height.
        val height: Int = if (heightMode == MeasureSpec.UNSPECIFIED) {
            desiredHeight
        } else {
            min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec))
        }
        setMeasuredDimension(width, height)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only here are the width and height fields updated, so mapping before the first layout
        // works with 0.
        if (w != width || h != height) {
            width = w
            height = h
            // Fewer than two colours builds no gradient. Stops are used only when their count
            // equals the colour count; otherwise the colours are spread evenly across the full
            // view width.
            if (gradientColors.size >= 2) {
                val stops = if (gradientStops.size == gradientColors.size) gradientStops else null
                trackGradient = LinearGradient(
                    0f, 0f, w.toFloat(), 0f,
                    gradientColors, stops,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so it does not claim the gesture.
        if (!isEnabled || disabled) return false

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(event.pointerCount - 1)
                downX = event.getX(event.findPointerIndex(pointerId))

                // Distance from the touch to the thumb centre. With the centre at 150, half width
                // 20 and padding 0, touches from 130 to 170 hit the thumb.
                val left = downX - normalizedToX(normalizedValue)
                val press = kotlin.math.abs(
                    (left)
                ) <= thumbHalfWidth + thumbHitPadding

                thumbTouched = press

                // Hitting the thumb begins a drag immediately and blocks parent interception; a
                // miss waits for release to act as a step tap.
                if (press) {
                    isPressed = true
                    invalidate()
                    dragging = true
                    updateFromEvent(event)
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    dragPending = true
                }

            }

            MotionEvent.ACTION_UP -> {
                // Both branches leave the thumb at the release position, then clear the press
                // state.
                if (thumbTouched) {
                    if (dragging) {
                        updateFromEvent(event)
                        dragging = false
                        isPressed = false
                    } else {
                        dragging = true
                        updateFromEvent(event)
                        dragging = false
                    }

                    thumbTouched = false
                } else if (dragPending) {

                    // Moves at most one step toward the tap side, clamped to the range. With value
                    // 40, step 10 and range 0..200, a tap left of the thumb gives 30. With step 0,
                    // a tap only commits the current position.
                    if (step != 0.0) {
                        val to = xToNormalized(event.getX(event.findPointerIndex(pointerId)))
                        val from = valueToNormalized(value)

                        var newValue = value

                        if (to > from) {
                            newValue += step
                            if (newValue > maxValue) newValue = maxValue
                        } else if (to < from) {
                            newValue -= step
                            if (newValue < minValue) newValue = minValue
                        }
                        setNormalizedValue(valueToNormalized(newValue))
                    }

                }
                // Each release ends in a commit, so the final position is rounded and reported if
                // it changed.
                commitValue()

            }

            MotionEvent.ACTION_MOVE -> {

                // Only gestures that began on the thumb move it; each move commits, which reports
                // the value while dragging.
                if (thumbTouched) {
                    if (dragging) {
                        updateFromEvent(event)
                    } else {
                        // Until dragging starts, the finger must move beyond touchSlop from downX.
                        val dx = event.getX(event.findPointerIndex(pointerId)) - downX
                        if (abs(dx) > touchSlop) {
                            isPressed = true
                            invalidate()
                            dragging = true
                            updateFromEvent(event)
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    commitValue()
                }

            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When the followed finger lifts, follow one that is still down.
                val upIndex = event.actionIndex
                if (event.getPointerId(upIndex) == pointerId) {
                    // Index 0 is taken unless index 0 is the pointer lifting, in which case index
                    // 1 is taken. downX is reset so the slop check uses the new finger.
                    val newIndex = if (upIndex == 0) 1 else 0
                    pointerId = event.getPointerId(newIndex)
                    downX = event.getX(newIndex)
                }
            }

            // Cancellation resets the press flags and redraws; no commit happens here.
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    isPressed = false
                }
                thumbTouched = false
                dragPending = false
                invalidate()
            }
        }

        return true
    }

    fun commitValue() {
        // Maps the fraction back into the range and rounds. With 0..200 and 0.25, this gives 50.
        val candidate = MiscUtils.roundTo(
            normalizedValue * (maxValue - minValue) + minValue,
            decimalPlaces
        )

        if (candidate != value) {
            // Zero of either sign triggers a haptic tick and is stored as plain 0.0.
            val finalValue = if (0.0 == candidate || -0.0 == candidate) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                0.0
            } else candidate
            value = finalValue
            // Fires only when the rounded value changed, so movement within one rounding unit is
            // not reported.
            listener?.onValue(finalValue)
        }
    }

    fun updateFromEvent(event: MotionEvent) {
        // Uses the tracked pointer's x rather than a fixed index.
        setNormalizedValue(xToNormalized(event.getX(event.findPointerIndex(pointerId))))
    }

    private fun setNormalizedValue(value: Double) {
        // Negative fractions are raised to 0. No upper clamp is applied here, because the callers
        // pass at most 1.
        this.normalizedValue = max(0.0, value)
        invalidate()
    }

    /**
     * Due to the thumb, we need to apply a correction of padding. Now it is from the left
     * side
     */
    fun xToNormalized(x: Float): Double {
        // When the view is no wider than the thumb, there is no track, so every position maps to
        // 0.
        if (width <= 2 * trackInset) return 0.0

        // With width 300 and inset 20, x 150 gives 130 / 260 = 0.5. The result is clamped to 0..1
        // below.
        val normalized = (x - trackInset) / (width - 2 * trackInset)

        return min(1.0, max(0.0, normalized.toDouble()))
    }

    fun setValue(v: Double) {
        // The stored value is rounded, but the range check tests the original argument.
        value = MiscUtils.roundTo(v, decimalPlaces)
        if (v > maxValue || v < minValue) {
            throw IllegalArgumentException("Value should be in the middle of max and min value")
        }
        normalizedValue = valueToNormalized(value)
        invalidate()
    }


    /**
     * Callback for committed values; while it is null, changes are not reported.
     */
    private var listener: ValueCallback? = null
    fun setListener(listener: ValueCallback?) {
        this.listener = listener
    }

}
