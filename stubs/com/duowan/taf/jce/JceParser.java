// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

/** Decodes a payload of bytes into a struct, giving null instead of throwing. */
public final class JceParser {
    private JceParser() {
    }

    /**
     * Reads data into the given struct (its fields are replaced in place) and returns it; returns
     * null when data or the struct is null or the bytes don't decode into it.
     */
    public static <T extends JceStruct> T parseJce(byte[] data, T struct) {
        if (data == null || struct == null) {
            return null;
        }
        try {
            struct.readFrom(new JceInputStream(data));
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
