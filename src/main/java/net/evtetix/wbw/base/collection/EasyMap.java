/*
 * A String-keyed HashMap whose put returns the map itself, so entries can be chained, plus
 * factories that build one from key-value varargs or copy another map.
 */
package net.evtetix.wbw.base.collection;

import java.util.HashMap;
import java.util.Map;

public class EasyMap extends HashMap<String, Object> {

    public EasyMap() {
        super();
    }

    public EasyMap(Map<? extends String, ?> m) {
        super(m);
    }

    /**
     * Callers get the map back instead of the previous value that HashMap.put returns.
     */
    @Override
    public EasyMap put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    /**
     * Reads kv as key, value pairs, using each key's toString. An odd trailing key is dropped:
     * create("a", 1, "b") runs one pass and gives {a=1}. A later duplicate key overwrites the
     * earlier one.
     */
    public static EasyMap create(Object... kv) {
        EasyMap map = new EasyMap();
        for (int i = 0; i < kv.length - 1; i += 2) {
            map.put(kv[i].toString(), kv[i + 1]);
        }
        return map;
    }

    public static EasyMap clone(Map m) {
        return new EasyMap(m);
    }
}
