// Stand-in for the support-requests SDK's help centre screen (Zendesk Guide, not served here): it
// opens this plain activity with nothing on it.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import zendesk.configurations.Configuration;

public class HelpCenterActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
