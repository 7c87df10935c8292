/*
 * Wraps a ConfigNode named "argument", keeping the argument's name and direction as child values
 * and its extra text in a NodeDetail stored as the node's user data. Every getter and setter goes
 * through getNode(), and getOrCreateExtra builds the NodeDetail on first use, so even reading the
 * extra text with getExtraText attaches one to the node.
 */
package app.core;

public class ActionArgument {

    public ConfigNode node;

    public static boolean isArgument(ConfigNode node) {
        // Matches only the exact, case-sensitive node name "argument".
        return ActionArgument.NODE_ARGUMENT_NAME.equals(node.getNodeName());
    }

    public static final String NODE_ARGUMENT_NAME = "argument";

    public static final String ARGUMENT_DIRECTION_IN  = "in";

    private static final String ARGUMENT_NAME_KEY      = "name";
    private static final String ARGUMENT_DIRECTION_KEY = "direction";

    public ActionArgument() {
        /**
         * 参数节点
         * <argument>
         * 	<name>nchan</name>
         * 	<direction>in</direction>
         * </argument>
         */
        node = new ConfigNode(NODE_ARGUMENT_NAME);
    }

    public ActionArgument(ConfigNode node) {
        this.node = new ConfigNode(ActionArgument.NODE_ARGUMENT_NAME);
    }

    public ActionArgument(String name, String extraText) {
        this();
        this.setName(name);
        this.setExtraText(extraText);
    }

    public ActionArgument(ConfigNode node, ConfigNode node2) {
        this.node = node2;
    }

    public ConfigNode getNode() {
        return this.node;
    }

    public String getDirection() {
        return this.getNode().getChildValue(ARGUMENT_DIRECTION_KEY);
    }

    public String getName() {
        return this.getNode().getChildValue(ARGUMENT_NAME_KEY);
    }

    public String getExtraText() {
        return getOrCreateExtra().getText();
    }

    public boolean isInDirection() {
        // Compared case-insensitively, so "IN" counts as in; a missing direction child gives null
        // and therefore false.
        String direction = getDirection();
        if (direction == null) {
            return false;
        } else {
            return (direction.equalsIgnoreCase(ARGUMENT_DIRECTION_IN));
        }
    }

    public boolean isOutDirection() {
        // Anything that is not "in" counts as out, including a missing direction or a value such
        // as "inout".
        return !isInDirection();
    }

    public void setName(String name) {
        this.getNode().setChildValue(ARGUMENT_NAME_KEY, name);
    }

    public void setExtraText(String extraText) {
        this.getOrCreateExtra().setText(extraText);
    }


    public final NodeDetail getOrCreateExtra() {
        ConfigNode node = getNode();
        // The cast throws ClassCastException if other code stored a different type as this node's
        // user data.
        NodeDetail extra = (NodeDetail) node.getUserData();
        if (extra == null) {
            extra = new NodeDetail();
            node.setUserData(extra);
            // Links the new detail back to its node; later calls find it in the user data and
            // return this same object.
            extra.setNode(node);
        }
        return extra;
    }

}
