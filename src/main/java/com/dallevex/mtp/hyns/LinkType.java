/*
 * Maps each long-link kind between a string name, an integer type id and an enum constant. The two
 * getType lookups turn a name or an id back into a constant, and anything they do not match falls
 * back to UNKNOWN_LINK.
 */
package com.dallevex.mtp.hyns;

public enum LinkType {
    DEF_REQUEST_LONG_LINK("websocket", 2),
    DEF_QUIC_LINK("quic", 4),
    DEF_PUSH_LONG_LINK("push", 5),
    IA_GAME_LONG_LINK("iagame",6),
    CLOUD_GAME_LONG_LINK("cloudgame",7),
    UNKNOWN_LINK("unknown", -1);
    public final String name;
    public final int typeId;

    LinkType(String name, int typeId) {
        this.name = name;
        this.typeId = typeId;
    }


    public static LinkType getType(String name) {
        // Null has to be caught here because a switch on a null String throws
        // NullPointerException; an empty name goes the same way.
        if (name == null || name.isEmpty()) {
            return UNKNOWN_LINK;
        }
        switch (name) {
            case "websocket":
                return DEF_REQUEST_LONG_LINK;
            case "quic":
                return DEF_QUIC_LINK;
            case "push":
                return DEF_PUSH_LONG_LINK;
            case "iagame":
                return IA_GAME_LONG_LINK;
            case "cloudgame":
                return CLOUD_GAME_LONG_LINK;
        }
        return UNKNOWN_LINK;
    }

    public String getName() {
        return name;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Ids outside 2 and 4 to 7, such as 3 or -1, reach the fallback and give UNKNOWN_LINK, so -1
     * round-trips only by default.
     */
    public static LinkType getType(int id) {
        switch (id) {
            case 2:
                return DEF_REQUEST_LONG_LINK;
            case 4:
                return DEF_QUIC_LINK;
            case 5:
                return DEF_PUSH_LONG_LINK;
            case 6:
                return IA_GAME_LONG_LINK;
            case 7:
                return CLOUD_GAME_LONG_LINK;
        }
        return UNKNOWN_LINK;
    }
}
