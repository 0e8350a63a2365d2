// Stand-in for the host app's IntentService base: a plain android.app.IntentService.
package shared;

import android.app.IntentService;
import android.content.Intent;

public abstract class BaseIntentService extends IntentService {
    public BaseIntentService() {
        super("BaseIntentService");
    }

    @Override
    public abstract void onHandleIntent(Intent intent);
}
