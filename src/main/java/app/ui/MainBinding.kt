package app.ui

import androidx.databinding.a_2

/**
 * Adds no members; all behaviour comes from the a_2 base class.
 */
class MainBinding : a_2()
