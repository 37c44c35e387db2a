package io.selvimex.inpreview.root

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import org.robolectric.Robolectric

/** RootActivity as the launcher starts it: its launcher intent, created, started and resumed. */
fun launchRootActivity(): RootActivity {
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("io.selvimex.inpreview", RootActivity::class.java.name)
    return Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
}

/** The first text view under this view that shows the given text. */
fun View.findText(text: String): View? = when {
    this is TextView && this.text == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}
