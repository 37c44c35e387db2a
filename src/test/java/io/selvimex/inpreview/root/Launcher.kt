package io.selvimex.inpreview.root

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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

/** The feed menu's row that shows [text]: the child of the menu list that holds it. */
fun RootActivity.menuRow(text: String): View {
    val list = findViewById<View>(R.id.navigation_list)
    var row = list.findText(text)!!
    while (row.parent !== list) row = row.parent as View
    return row
}

/** From the feed: the header's menu, then its Go premium row; the paywall once its three plans are listed. */
fun RootActivity.openPaywallFromMenu(): SubscriptionsMainFragment {
    findViewById<View>(R.id.navigation_button).performClick()
    waitFor { true }
    menuRow(getString(R.string.go_premium)).performClick()
    val host = supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
    waitFor { (host.childFragmentManager.primaryNavigationFragment as? SubscriptionsMainFragment)?.subscriptionsMainAdapter?.getItems()?.size == 3 }
    return host.childFragmentManager.primaryNavigationFragment as SubscriptionsMainFragment
}

/**
 * Runs the main looper on in small steps of time until the condition holds, for at most ten
 * seconds (a screen's repeating animation never lets the looper idle).
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
        check(System.currentTimeMillis() < end) { "timed out" }
    } while (!condition())
}
