/*
 * getString reads through shp.prefs(), while the boolean and int reads go through shp's own
 * helpers. setBooleanPriv writes a flag through shp.
 */
package pelteto.beta.utils;

import com.minerix.yo.shp;

/** The app's default preferences, and the add-ons' private flags. */
public class Prefs {
    public static String getString(String key, String def) {
        return shp.prefs().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return shp.getBoolean(key, def);
    }

    /**
     * This is a plain int read; PeltetoPrefs also uses it for a gradient's orientation index.
     */
    public static int getColor(String key, int def) {
        return shp.getInt(key, def);
    }

    public static void setBooleanPriv(String key, boolean value) {
        shp.setBooleanPriv(key, value);
    }
}
