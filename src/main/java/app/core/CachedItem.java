package app.core;

/**
 * A list video's play record kept in RecordCache: the player's ts info and the buffered position.
 */
public class CachedItem {
    public PlayerTsInfo fetchInfo;
    public long cacheTime;

    public CachedItem(PlayerTsInfo fetchInfo, long cacheTime) {
        this.fetchInfo = fetchInfo;
        this.cacheTime = cacheTime;
    }
}
