/*
 * Plain data holder for player times, buffered time, an error code, a player mode, and width and
 * height.
 */
package app.core;

public class PlayerSnapshot {

    public long startTime;
    public long endTime;
    public long duration;
    public long bufferedTime;
    public int errorCode;
    public MosaicInfo.PlayerMode state;

    public int width;
    public int height;
}
