/*
 * Wraps class lookup, method lookup and method invocation. Each helper first checks p4.a_2.b and
 * returns null at once when it is true; a missing class or method gives null unreported, while
 * other throwables go to p4.a_2.a. The object also implements several interfaces with fixed
 * answers.
 */
package app.reflect

import com.google.gson.internal.ObjectConstructor
import d6.k9
import i6.i2_2
import i6.k2_2
import io.selvimex.inpreview.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import z1.f

/**
 * Reflection helpers that return null instead of throwing; unexpected errors are handed to p4.a_2.
 */
object ReflectionHelper : ObjectConstructor<Any>, i2_2, f {

    /**
     * Shared zero-length array handed out by e(), so no new array is made per call.
     */
    @JvmField
    val EMPTY_STRINGS = arrayOf<String>()

    @JvmField
    val RECYCLER_VIEW_ATTRS = intArrayOf(
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd
    )

    @JvmStatic
    fun loadClass(name: String): Class<*>? {
        if (p4.a_2.b(ReflectionHelper::class.java)) return null
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            // A missing class returns null without being passed to p4.a_2.a.
            null
        } catch (ex: Throwable) {
            p4.a_2.a(ex, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (p4.a_2.b(ReflectionHelper::class.java)) return null
        return try {
            // The inner catch lets an absent method return null unreported; any other error, such
            // as a SecurityException, reaches the outer catch and is reported.
            try {
                // Finds methods declared on this class itself at any visibility, but not inherited
                // ones.
                clazz.getDeclaredMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (ex: Throwable) {
            p4.a_2.a(ex, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        if (p4.a_2.b(ReflectionHelper::class.java)) return null
        return try {
            try {
                // Unlike findDeclaredMethod, this finds public methods only, including inherited
                // ones.
                clazz.getMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (ex: Throwable) {
            p4.a_2.a(ex, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        receiver: Any?,
        vararg args: Any?
    ): Any? {
        if (p4.a_2.b(ReflectionHelper::class.java)) return null
        return try {
            // A receiver of the wrong type makes cast throw ClassCastException, which the outer
            // catch reports; a null receiver stays null, as a static call needs.
            val instance = receiver?.let { clazz.cast(it) }
            try {
                // An exception thrown by the invoked method arrives wrapped in
                // InvocationTargetException and becomes null without being reported.
                method.invoke(instance, *args)
            } catch (exc: IllegalAccessException) {
                null
            } catch (exc: InvocationTargetException) {
                null
            }
        } catch (ex: Throwable) {
            p4.a_2.a(ex, ReflectionHelper::class.java)
            null
        }
    }

    override fun zza(): Any? {
        k2_2.b
        return k9.n.zza().g()
    }

    /**
     * Each call returns a new empty concurrent map, so constructed instances share no state.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()

    override fun e(): Array<String> = EMPTY_STRINGS

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach " +
                    "into WebView APK code on an incompatible device. This most likely means " +
                    "the current method is being called too early, or is being called on start-up " +
                    "rather than lazily"
        )
    }

}
