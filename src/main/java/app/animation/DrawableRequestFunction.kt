/*
 * Wraps a Glide request as a (width, height) function that returns the request resized to those
 * pixel dimensions.
 */
package app.animation

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder

class DrawableRequestFunction(val request: RequestBuilder<Drawable>) : (Int, Int) -> RequestBuilder<Drawable> {
    override fun invoke(width: Int, height: Int): RequestBuilder<Drawable> {
        return request.override(width, height)
    }
}
