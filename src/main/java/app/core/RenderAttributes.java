package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Untyped key-value options handed to a renderer through IRender.setOpt; the key name tells the
 * value's type (attr_uint32_, attr_float_, attr_obj_).
 */
public class RenderAttributes {
    public final Map<String, Object> mAttrMap = new HashMap<>();

    /**
     * Returns 0 when the key is absent.
     */
    public int getInt(String key) {
        Integer i = (Integer) mAttrMap.get(key);
        return i != null ? i : 0;
    }

    /**
     * Returns 0 when the key is absent.
     */
    public float getFloat(String key) {
        Float f = (Float) mAttrMap.get(key);
        return f != null ? f : 0f;
    }

    public String getString(String key) {
        return (String) mAttrMap.get(key);
    }

    public Object getObject(String key) {
        return mAttrMap.get(key);
    }

    public Set<String> keys() {
        return mAttrMap.keySet();
    }

    public RenderAttributes setInt(String key, int value) {
        mAttrMap.put(key, value);
        return this;
    }

    public RenderAttributes setFloat(String key, float value) {
        mAttrMap.put(key, value);
        return this;
    }

    public RenderAttributes setString(String key, String value) {
        mAttrMap.put(key, value);
        return this;
    }

    public RenderAttributes setObject(String key, Object value) {
        mAttrMap.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "RenderAttributes{" + mAttrMap + '}';
    }
}
