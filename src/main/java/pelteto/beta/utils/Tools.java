/*
 * Thin static wrappers over yo: the context, a resource id looked up by name and type, and a
 * string looked up by name.
 */
package pelteto.beta.utils;

import android.content.Context;

import com.minerix.yo.yo;

public class Tools {
    public static Context getContext() {
        return yo.getCtx();
    }

    public static int getResource(String name, String type) {
        return yo.getID(name, type);
    }

    public static String getString(String name) {
        return yo.getString(name);
    }
}
