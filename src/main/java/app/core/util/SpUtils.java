/*
 * Caches one wrapper around a private SharedPreferences file per file name. getInstance turns the
 * name it is given into a file name and reuses or creates the wrapper; the public constructor
 * opens the file without going through the cache.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import b.b.k.s;

import java.util.HashMap;
import java.util.Map;

public final class SpUtils {

    public static Map<String, SpUtils> instances = new HashMap<>();

    public SharedPreferences preferences;

    /**
     * For null, "" or " \t", the loop finds no non-whitespace character and the name becomes
     * spUtils; for " a" it stops at 'a'. Names are compared exactly, so "a" and " a" give two
     * separate wrappers and files.
     */
    public static SpUtils getInstance(String spName) {
        // A null or whitespace-only name falls back to the default file
        boolean isBlank = true;
        if (spName != null) {
            int length = spName.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(spName.charAt(i))) {
                    isBlank = false;
                    break;
                }
            }
        }
        if (isBlank) {
            spName = "spUtils";
        }
        SpUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new SpUtils(spName);
            instances.put(spName, spUtils);
        }
        return spUtils;
    }

    public SpUtils(String spName) {
        preferences = s.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

}
