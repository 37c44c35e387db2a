package app.di.module;

import android.content.Context;

/**
 * The application context that the component's modules hand out (PostModule.provideContext).
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
