/*
 * Single callback that receives a zoom value as a Double.
 */
package app.slider

interface SliderListener {

    fun setZoom(zoom: Double)

}
