/*
 * A linear layout manager whose two overridden checks pass the superclass result through while
 * scrollEnabled is true and return false once it is set to false.
 */
package io.selvimex.core.layoutmanagers

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager : LinearLayoutManager {

  var scrollEnabled = true

  constructor(
      context: Context,
      attrs: AttributeSet,
      defStyleAttr: Int,
      defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  /**
   * Fixes vertical orientation without reversed layout.
   */
  constructor(context: Context) : super(
      context,
      LinearLayoutManager.VERTICAL,
      false
  )

  override fun f(): Boolean {
    return super.f() && scrollEnabled
  }

  override fun g(): Boolean {
    return super.g() && scrollEnabled
  }
}
