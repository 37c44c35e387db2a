package app.dialogs

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of the dialogs that the dialog factory builds, each with its own theme.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId)
