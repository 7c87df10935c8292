/*
 * Orders video barrage messages: nulls first, then by messageTime, then absTime, then content text
 * with null content first, then font colour, and finally by hashCode. Every step returns -1, 0 or
 * 1, except the content step, which passes compareTo's value through unchanged.
 */
package app.core;

import com.duowan.kiwi.videoview.barrage.IVideoBarrageModel;

public class BarrageComparator {

    /**
     * 比较弹幕消息
     */
    public static final int compareBarrage(IVideoBarrageModel.VideoBarrageMessage lhs, IVideoBarrageModel.VideoBarrageMessage rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs == null) {
            return -1;
        }
        if (rhs == null) {
            return 1;
        }
        // The long differences are only tested for sign, so the int result never carries them; for
        // example, messageTime 5000 against 3000 gives 1.
        long compare = lhs.messageTime - rhs.messageTime;
        if (compare > 0) {
            return 1;
        }
        if (compare < 0) {
            return -1;
        }
        compare = lhs.absTime - rhs.absTime;
        if (compare > 0) {
            return 1;
        }
        if (compare < 0) {
            return -1;
        }
        if (lhs.content == null) {
            if (rhs.content != null) {
                return -1;
            }
        } else if (rhs.content == null) {
            return 1;
        }

        // At this point the contents are either both null or both non-null. When both are null,
        // dir is 0 and the comparison moves on to colour.
        int dir = lhs.content == null ? 0 : lhs.content.compareTo(rhs.content);
        if (dir != 0) {
            return dir;
        }
        // The colour comparison is reduced to its sign.
        dir = Integer.compare(lhs.fontColor, rhs.fontColor);
        if (dir != 0) {
            return dir >= 0 ? 1 : -1;
        }
        // Separates distinct messages that are equal on every field, but this is not guaranteed:
        // hash codes can collide.
        return Integer.compare(lhs.hashCode(), rhs.hashCode());
    }

}
