package app.core;

import com.duowan.HUYA.UserRidePetInfo;

/**
 * What the noble notices of a live room (promotion, guard, vip enter) say about the user they are
 * about.
 */
public class BaseNobleInfo {

    /**
     * A level or rank that was not given.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * The lowest noble level.
     */
    public static int minNobleLevel = 1;

    public long uid;
    public String nickName;
    public String headUrl;
    public int nobleLevel;
    public int nobleAttrType;
    public UserRidePetInfo userRidePetInfo;
    public int gameId;

    public boolean isNoble() {
        return nobleLevel >= minNobleLevel;
    }
}
