/*
 * Bundles a test list, a default color and a speed mode. The raw ArrayList is stored as given,
 * without copying, so later changes the caller makes show through mTestList.
 */
package app.core;

import java.util.ArrayList;

public class TestConfig {
    public ArrayList<String> mTestList;
    public int mDefColor;
    public int mSpeedMode;

    public TestConfig(ArrayList testList, int defColor, int speedMode) {
        this.mTestList = testList;
        this.mDefColor = defColor;
        this.mSpeedMode = speedMode;
    }
}
