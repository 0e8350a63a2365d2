// Stand-in for the host app's doodle (drawing, text and stickers over a media item): it keeps the state read from its JSON.
package common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Doodle {
    public JSONObject state;

    public void loadFromJson(String json, Context context, AssetManager assets, MediaConfig config, AppLocale locale, File store)
            throws JSONException {
        state = new JSONObject(json);
    }
}
