/*
 * Launches RootActivity with the launcher's intent, lets the main looper run its queued work, and
 * then writes two outputs to target/start: a text dump of the visible view tree and a PNG drawing
 * of the window. Replacements.start() runs before the activity is built, so the screen's first
 * requests reach the replacement servers. Native graphics mode makes draw produce real pixels for
 * the screenshot.
 */
package io.selvimex.inpreview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.services.Replacements

/**
 * The start command (README): the manifest's application, the replacements of the outside
 * servers, RootActivity through the launcher intent; what the screen shows goes to
 * target/start/view-tree.txt and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        Replacements.start()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(BuildConfig.APPLICATION_ID, RootActivity::class.java.name)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().visible().get()
        // Idling runs posted layout and loading work, so the dump and the screenshot show the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        File(out, "view-tree.txt").writeText(buildString { dump(root, 0) })
        // coerceAtLeast(1) keeps createBitmap from being given a zero width or height, which it
        // rejects, when the decor view has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start: view tree and screenshot in ${out.absolutePath}")
    }

    /**
     * Writes one line per visible view, indented two spaces per depth level, and then recurses
     * into the children. An invisible or gone view is skipped together with its whole subtree. An
     * example line is: TextView #title "Hi" [0,48 1080x120].
     */
    private fun StringBuilder.dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        // getResourceEntryName throws for an id that is not in the resources, and in that case the
        // numeric id is written instead.
        if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        append(" [").append(view.left).append(',').append(view.top).append(' ').append(view.width).append('x').append(view.height).append("]\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
