package feed

import android.Manifest
import android.app.Application
import android.preference.PreferenceManager
import app.login.LoginShownFlagImpl
import app.prefs.SharedPrefsStore
import org.robolectric.Shadows.shadowOf

/** The state in which the launcher opens the feed: the services' replacements running, the login choice already shown, storage granted. */
fun returningUserWithStorage(app: Application) {
    stubs.services.Replacements.start()
    LoginShownFlagImpl(SharedPrefsStore(app, PreferenceManager.getDefaultSharedPreferences(app))).markLoginShown()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
