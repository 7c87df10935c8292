/*
 * Parses a packet that, after the base class header, holds an int index, a name string, a count,
 * and that many strings. The strings are appended to config.items, so parsing twice accumulates
 * entries.
 */
package app.core;

public class ConfigPacket extends CountedPacket {
    public NamedItemList config = new NamedItemList();

    @Override
    public void parsePacket(byte[] bytes) {
        super.parsePacket(bytes);
        int i = readInt();
        this.config.index = i;
        this.config.name = readString();
        i = readInt();
        for (int j = 0; ; ++j) {
            // A count of zero or less adds no items.
            if (j >= i) {
                return;
            }
            String s = readString();
            this.config.items.add(s);
        }
    }

    public ConfigPacket() {
        this.valueCount = 10003;
    }
}
