// Stand-in for the adorsys secure-storage library (SecurePreferences), which is not served here.
// It keeps the values in the same private "SecurePreferences" preferences file that the app also
// edits directly, without the library's key-store encryption.
package de.adorsys.android.securestoragelibrary;

import android.content.Context;

public final class SecurePreferences {
    private static final String FILE = "SecurePreferences";

    private SecurePreferences() {
    }

    public static void setValue(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }
}
