/*
 * Callback for treasure events carrying the event code, treasure type, remaining time, an extra
 * int and a reward value of type by.
 */
package app.core;

import pelmelix.dual.by;

public interface OnTreasureEventListener {
    void onTreasureEvent(int event, int treasureCtype, int treasureLeftTime, int param0, by rewardUnion);
}
