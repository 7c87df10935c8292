/*
 * Holds a titled, timestamped list of AnimatedNode items. The list reference is final, but its
 * contents can change.
 */
package app.core;

import java.util.ArrayList;

public class ListData {
    public long timestamp= 0;
    public String title = "";
    public final ArrayList<AnimatedNode> items = new ArrayList<>();
}
