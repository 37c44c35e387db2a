/*
 * Navigation target whose value is always the fixed string "back".
 */
package io.selvimex.android.moreapps.presentation.viewmodel

import feed.navigation.NavigationTarget

class BackTarget : NavigationTarget {
    override val value: String
        get() = "back"
}
