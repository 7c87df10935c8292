// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Renders struct fields as readable text, one "name: value" line per field, indented by one tab
 * per level. Nested structs, lists and maps open a bracket on the field's line, list their
 * contents one level deeper and close the bracket on a line of their own:
 *
 * <pre>
 * iType: 1
 * tInfo: {
 * 	sName: abc
 * }
 * vList: 2, [
 * 	7
 * 	8
 * ]
 * </pre>
 */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void line(String name) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (name != null) {
            sb.append(name).append(": ");
        }
    }

    private JceDisplayer simple(Object v, String name) {
        line(name);
        sb.append(v).append('\n');
        return this;
    }

    public JceDisplayer display(boolean v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(byte v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(short v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(int v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(long v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(float v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(double v, String name) {
        return simple(v, name);
    }

    public JceDisplayer display(String v, String name) {
        return simple(v, name);
    }

    /** A byte array shows as its length and its bytes in hex. */
    public JceDisplayer display(byte[] v, String name) {
        if (v == null) {
            return simple(null, name);
        }
        line(name);
        sb.append(v.length).append(", ");
        for (byte b : v) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        sb.append('\n');
        return this;
    }

    public <T> JceDisplayer display(Collection<T> v, String name) {
        if (v == null) {
            return simple(null, name);
        }
        line(name);
        sb.append(v.size()).append(", [\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (T e : v) {
            inner.displayAny(e, null);
        }
        return close(']');
    }

    public <K, V> JceDisplayer display(Map<K, V> v, String name) {
        if (v == null) {
            return simple(null, name);
        }
        line(name);
        sb.append(v.size()).append(", {\n");
        JceDisplayer entry = new JceDisplayer(sb, level + 1);
        JceDisplayer inner = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> e : v.entrySet()) {
            entry.line(null);
            sb.append("(\n");
            inner.displayAny(e.getKey(), null);
            inner.displayAny(e.getValue(), null);
            entry.close(')');
        }
        return close('}');
    }

    public JceDisplayer display(JceStruct v, String name) {
        if (v == null) {
            return simple(null, name);
        }
        line(name);
        sb.append("{\n");
        v.display(sb, level + 1);
        return close('}');
    }

    /** Displays an element of a list, map or array, whatever its type. */
    private JceDisplayer displayAny(Object v, String name) {
        if (v instanceof JceStruct) {
            return display((JceStruct) v, name);
        } else if (v instanceof Collection) {
            return display((Collection<?>) v, name);
        } else if (v instanceof Map) {
            return display((Map<?, ?>) v, name);
        } else if (v instanceof byte[]) {
            return display((byte[]) v, name);
        } else if (v instanceof Boolean) {
            return display(((Boolean) v).booleanValue(), name);
        } else if (v != null && v.getClass().isArray()) {
            return displayArray(v, name);
        }
        return simple(v, name);
    }

    private JceDisplayer displayArray(Object array, String name) {
        if (array == null) {
            return simple(null, name);
        }
        int n = java.lang.reflect.Array.getLength(array);
        line(name);
        sb.append(n).append(", [\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (int i = 0; i < n; i++) {
            inner.displayAny(java.lang.reflect.Array.get(array, i), null);
        }
        return close(']');
    }

    private JceDisplayer close(char bracket) {
        line(null);
        sb.append(bracket).append('\n');
        return this;
    }
}
