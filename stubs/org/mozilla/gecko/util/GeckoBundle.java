// Stand-in for GeckoView's GeckoBundle (GeckoView is not served here): a plain string-keyed map of values.
package org.mozilla.gecko.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike GeckoView's GeckoResult, this has no methods.
 */
public final class GeckoBundle {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public String[] getStringArray(String key) {
        return (String[]) values.get(key);
    }

    /**
     * A missing key throws here; GeckoView's getLong gives 0 instead.
     */
    public long getLong(String key) {
        return ((Number) values.get(key)).longValue();
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(values);
    }
}
