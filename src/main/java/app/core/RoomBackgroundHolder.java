/*
 * Holds one RoomBackgroundDetail in a public, reassignable field set by the constructor.
 */
package app.core;

import com.duowan.HUYA.RoomBackgroundDetail;

public class RoomBackgroundHolder {
    public RoomBackgroundDetail detail;

    public RoomBackgroundHolder(RoomBackgroundDetail roomBackgroundDetail) {
        this.detail = roomBackgroundDetail;
    }
}
