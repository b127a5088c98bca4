/*
 * Loads classes by fully qualified name with Class.forName and caches each one it finds in a
 * shared map, so later lookups skip reflection. A name that fails to load is not cached, so every
 * later call tries again and returns null again.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PluginCallManager {

    public static Map<String, Class<?>> m_class_map = new HashMap<String, Class<?>>();

    public static Activity m_activity = null;

    public static void init(Activity activity) {
        m_activity = activity;
    }

    public static Class<?> getPlugin(String className) {
        Class<?> cls = m_class_map.get(className);
        if (cls != null) {
            return cls;
        }

        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (cls != null) {
            m_class_map.put(className, cls);
        }

        return cls;
    }
}
