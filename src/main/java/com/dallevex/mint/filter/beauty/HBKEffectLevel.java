/*
 * Ranks beauty effect kinds with a name and a level that rises in declaration order, from 30 for
 * SkinGrind up to 700 for MiniGame.
 */
package com.dallevex.mint.filter.beauty;

public enum HBKEffectLevel {
    SkinGrind("SkinGrind",30),
    FaceBeautify ("FaceBeautify",60),
    SkinWhite ("SkinWhite",100),
    Makeup ("Makeup",150),
    FacialWarp ("FacialWarp",200),
    BodyWarp ("BodyWarp",220),
    CommonFilter ("CommonFilter",250),
    Sticker ("Sticker",300),
    AtmosphereSound ("AtmosphereSound",400),
    FACEU ("FACEU",500),
    GestureCustom ("GestureCustom",600),
    MiniGame("MiniGame", 700);

    public String name;
    public int level;

    HBKEffectLevel(String _name, int _level) {
        name = _name;
        level = _level;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so a new level is seen by every user of that
     * constant.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
