// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

import java.io.Serializable;

/**
 * Base of every generated JCE struct. A struct writes its fields with {@link #writeTo} as tagged,
 * typed values and reads them back with {@link #readFrom}; {@link #display} renders them through
 * {@link JceDisplayer}.
 */
public abstract class JceStruct implements Serializable {
    private static final long serialVersionUID = 1L;

    // Wire type codes, the low four bits of every field header (see JceOutputStream).
    static final int ZERO = 12;          // a numeric 0, no payload
    static final int INT1 = 0;           // 1 byte
    static final int INT2 = 1;           // 2 bytes, big-endian
    static final int INT4 = 2;           // 4 bytes
    static final int INT8 = 3;           // 8 bytes
    static final int FLOAT = 4;          // IEEE 754, 4 bytes
    static final int DOUBLE = 5;         // IEEE 754, 8 bytes
    static final int STRING1 = 6;        // 1-byte unsigned length, then the bytes
    static final int STRING4 = 7;        // 4-byte length, then the bytes
    static final int MAP = 8;            // size (int field, tag 0), then key (tag 0) / value (tag 1) pairs
    static final int LIST = 9;           // size (int field, tag 0), then elements (tag 0)
    static final int STRUCT_BEGIN = 10;  // the struct's own fields follow, closed by STRUCT_END
    static final int STRUCT_END = 11;
    static final int SIMPLE_LIST = 13;   // byte array: an INT1 header, size (int field, tag 0), raw bytes

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /** Appends the fields, one per line, indented by level; structs override it. */
    public void display(StringBuilder sb, int level) {
    }

    /** The struct's name as the generated code reports it; structs override it. */
    public String className() {
        return getClass().getName();
    }

    public String fullClassName() {
        return getClass().getName();
    }

    /** The struct's encoding: the same bytes {@link #writeTo} writes at top level. */
    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
