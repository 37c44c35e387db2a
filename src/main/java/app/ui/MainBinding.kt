/*
 * Declares an empty observable binding class with no fields of its own.
 */
package app.ui

import androidx.databinding.BaseObservable

class MainBinding : BaseObservable()
