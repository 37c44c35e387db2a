/*
 * Draws a horizontal slider whose filled part grows outward from the midpoint of the min..max
 * range to the thumb. It turns touches into a rounded value and passes it to a SliderListener
 * through setZoom. The init block reads styled attributes by index, then takes the thumb half
 * sizes and the track inset from the thumb bitmap. The position is held twice: normalizedValue
 * (0..1) drives onDraw and is moved by touch through xToNormalized and setNormalizedValue, while
 * value holds the rounded number last stored by setValue or commitValue. The width and height
 * fields and the gradient are only set in onSizeChanged, so drawing and hit testing need it to
 * have run.
 */
package io.selvimex.android.views.centerseekbar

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
import errors.Preconditions
import io.selvimex.inpreview.R
import app.slider.SliderListener
import app.assetpack.MiscUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CentreSeekBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, android.R.attr.seekBarStyle) {

    private var width = 0
    private var height = 0

    /**
     * Value in min..max units, rounded to decimalPlaces. commitValue compares against it, so the
     * listener only hears real changes.
     */
    private var value = 0.0

    private var thumbTouched = false
    /**
     * Thumb position as a fraction of the track: 0.0 at the left inset and 1.0 at the right.
     * onDraw and the hit test read it.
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

    private var downX = 0f
    /**
     * Id of the pointer being followed. Each getX in onTouchEvent looks up the pointer's index
     * from this id rather than using a fixed index.
     */
    private var pointerId = 255
    /**
     * dragging is true while the thumb follows the finger. dragPending marks a press that began
     * away from the thumb, which ACTION_UP handles as a step tap.
     */
    private var dragging = false
    /**
     * Extra distance in pixels beyond the thumb's half width that still counts as touching the
     * thumb.
     */
    private var thumbHitPadding = 0f
    private var dragPending = false

    private var step = 0.0
    private var cornerRadius = 0f
    private var trackHeight = 0f


    private var decimalPlaces = 0

    private var disabled = false

    private var thumbHalfWidth = 0f
    private var thumbHalfHeight = 0f
    /**
     * Margin at both track ends, equal to half the thumb width, so a thumb centred at either
     * extreme stays inside the view.
     */
    private var trackInset = 0f

    private var touchSlop = 0

    init {


        attrs?.let {


            // Attributes are read by position in the CentreSeekBar styleable. Each getter falls
            // back to the field's current value or the given literal.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CentreSeekBar)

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

            // In the layout preview the colour array is read as strings and parsed. At run time it
            // is read as a typed array, and entries that give no colour become black.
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
                // Stops are stored as whole percentages, so an entry of 50 becomes 0.5 along the
                // gradient.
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
            // The attribute at index 3 means enabled and defaults to true, so it is inverted into
            // disabled.
            disabled = !typedArray.getBoolean(3, true)
            // Runs after the range and decimalPlaces are read, because setValue rounds with
            // decimalPlaces and normalizes against minValue and maxValue. A start value outside
            // the range makes the constructor throw.
            setValue(typedArray.getFloat(16, 0f).toDouble())
            typedArray.recycle()
        }

        // Computed after the attributes so that a custom thumb sets the size. Without a thumb
        // bitmap, both halves and the inset are 0.
        thumbHalfWidth = 0.5f * (thumbBitmap?.width?.toFloat() ?: 0f)
        thumbHalfHeight= 0.5f * (thumbBitmap?.height?.toFloat() ?: 0f)
        trackInset = thumbHalfWidth

        isFocusable = true
        isFocusableInTouchMode = true

        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
    }

    fun normalizedToX(normalized: Double): Float {
        // Maps a 0..1 fraction onto the inset track. With width 300 and inset 20, 0.75 gives 20 +
        // 0.75 * 260 = 215.
        return (trackInset + normalized * (width - 2 * trackInset)).toFloat()
    }


    /**
     * The percent value for such actual value.
     * In range MIN..MAX to the range 0.0..1.0
     */
    fun valueToNormalized(value: Double): Double {
        // With the range -100..100, a value of 50 gives 150 / 200 = 0.75. An empty range yields
        // 0.0 rather than dividing by zero.
        return if (0.0 != maxValue - minValue) (value - minValue) / (maxValue - minValue) else 0.0
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The full track spans the inset width and is centred vertically with height trackHeight.
        // The same rect is then reused for the filled part.
        trackRect.set(trackInset, 0.5f * (height - trackHeight), width - trackInset, 0.5f * (height + trackHeight))
        val rx = cornerRadius
        val ry = cornerRadius

        // A built gradient takes precedence over the track colours, even while disabled.
        trackGradient?.let { gradient ->
            paint.shader = gradient
        } ?: run {
            paint.color = if (disabled) disabledTrackColor else trackColor
        }

        canvas.drawRoundRect(trackRect, rx, ry, paint)

        // The fill runs between the range midpoint and the thumb, with the ends swapped as needed
        // so that left stays below right. With -100..100 the midpoint 0 maps to 0.5, so a thumb at
        // 0.75 fills rightward from the centre and a thumb at 0.25 fills leftward.
        if (normalizedToX(valueToNormalized((maxValue + minValue) / 2)) < normalizedToX(normalizedValue)){
            trackRect.left = normalizedToX(valueToNormalized((maxValue + minValue) / 2))
            trackRect.right = normalizedToX(normalizedValue)
        }else{
            trackRect.right = normalizedToX(valueToNormalized((maxValue + minValue) / 2))
            trackRect.left = normalizedToX(normalizedValue)
        }

        // The shared paint may still hold the gradient shader, which would override the progress
        // colour, so the shader is cleared first.
        paint.shader = null
        paint.color = if (disabled) disabledProgressColor else progressColor
        canvas.drawRoundRect(trackRect, rx, ry, paint)
        // We draw thumb
        val cx = normalizedToX(normalizedValue)

        // The thumb is centred on the current position both horizontally and vertically. With no
        // bitmap, nothing is drawn.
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
        // Without a width constraint the view asks for 200 pixels. Under EXACTLY or AT_MOST it
        // takes the offered size.
        val width: Int = if (widthMode == MeasureSpec.UNSPECIFIED) {
            desiredWidth
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Height follows the thumb bitmap, and an offered height is used only when it is smaller.
        // So even a larger exact height is cut to the thumb's height, and no thumb gives 0.
        val height: Int = if (heightMode == MeasureSpec.UNSPECIFIED) {
            desiredHeight
        } else {
            min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec))
        }
        setMeasuredDimension(width, height)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These private width and height fields are only set here, so any coordinate computed
        // before the first size change uses 0.
        if (w != width || h != height) {
            width = w
            height = h
            // A gradient needs at least two colours. Stops are passed only when their count
            // matches the colours; otherwise null spaces the colours evenly. The gradient spans
            // the whole view width, not just the inset track.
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
        // Returning false while disabled lets the event go to other views.
        if (disabled || !isEnabled) return false

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(event.pointerCount - 1)
                downX = event.getX(event.findPointerIndex(pointerId))

                val left = downX - normalizedToX(normalizedValue)
                // Hit test against the thumb centre. With the thumb at x 215, half width 20 and
                // padding 10, touches from x 185 to 245 grab the thumb.
                val press = kotlin.math.abs(
                    (left)
                ) <= thumbHalfWidth + thumbHitPadding

                thumbTouched = press

                // A press on the thumb starts dragging at once and stops the parent from
                // intercepting the gesture. A press elsewhere is only noted, for the step tap on
                // release.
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
                // In both branches, releasing a thumb press moves the thumb to the release point.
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

                    // A tap away from the thumb moves the value one step toward the tap, clamped
                    // to the range. With value 10 and step 5, a tap to the right gives 15; from 98
                    // it gives 100. With step 0, a tap changes nothing.
                    if (step != 0.0) {
                        try {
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
                        } catch (e: Exception) {
                            Preconditions.handleError(e, false)
                        }
                    }

                }
                commitValue()

            }

            MotionEvent.ACTION_MOVE -> {

                // Move events count only after a press on the thumb. Each one commits, so the
                // listener follows the drag.
                if (thumbTouched) {
                    if (dragging) {
                        updateFromEvent(event)
                    } else {
                        // Without an active drag, the finger must move more than the system touch
                        // slop away from downX before dragging starts.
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
                val upIndex = event.actionIndex
                if (event.getPointerId(upIndex) == pointerId) {
                    // If the tracked pointer lifts, the other of the first two pointers is
                    // followed, and downX restarts from its position so the slop is measured
                    // afresh.
                    val newIndex = if (upIndex == 0) 1 else 0
                    pointerId = event.getPointerId(newIndex)
                    downX = event.getX(newIndex)
                }
            }

            // A cancelled gesture clears the touch state and redraws without calling commitValue.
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
        // Converts the fraction back to range units and rounds it. With -100..100, 0.75 gives 0.75
        // * 200 - 100 = 50.
        val candidate = MiscUtils.roundTo(
            normalizedValue * (maxValue - minValue) + minValue,
            decimalPlaces
        )

        if (candidate != value) {
            // Landing on zero, of either sign, gives a haptic tick and is stored as positive 0.0.
            val finalValue = if (0.0 == candidate || -0.0 == candidate) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                0.0
            } else candidate
            value = finalValue
            // The listener is called only when the rounded value differs from the stored one, so
            // moves that round to the same value stay silent.
            listener?.setZoom(finalValue)
        }
    }

    fun updateFromEvent(event: MotionEvent) {
        setNormalizedValue(xToNormalized(event.getX(event.findPointerIndex(pointerId))))
    }

    private fun setNormalizedValue(value: Double) {
        // Only the lower bound is enforced here. xToNormalized already returns at most 1, and the
        // step path clamps to maxValue.
        this.normalizedValue = max(0.0, value)
        invalidate()
    }

    /**
     * Due to the thumb, we need to apply a correction of padding. Now it is from the left
     * side
     */
    fun xToNormalized(x: Float): Double {
        // A view no wider than the thumb leaves no track to map onto, so every x maps to 0.
        if (width <= 2 * trackInset) return 0.0

        // With width 300 and inset 20, x 215 gives 195 / 260 = 0.75. Positions beyond the track
        // ends clamp to 0 or 1.
        val normalized = (x - trackInset) / (width - 2 * trackInset)

        return min(1.0, max(0.0, normalized.toDouble()))
    }

    fun setValue(v: Double) {
        // The stored value is rounded to decimalPlaces, while the range check uses the input as
        // given.
        value = MiscUtils.roundTo(v, decimalPlaces)
        if (v > maxValue || v < minValue) {
            throw IllegalArgumentException("Value should be in the middle of max and min value")
        }
        normalizedValue = valueToNormalized(value)
        invalidate()
    }


    /**
     * Gets committed values through setZoom. When it is null, changes are not reported.
     */
    private var listener: SliderListener? = null

    fun setListener(listener: SliderListener?) {
        this.listener = listener
    }

}
