/*
 * Decodes touch points from a byte packet: a 4-byte header is skipped, then each 11-byte record
 * holds two floats read by ByteUtils.readFloat and three signed bytes for action type, active
 * pointer id and pointer id. parseAll works out how many whole records fit, and parse decodes one
 * record at a given offset.
 */
package app.core;

/**
 * 触摸点信息，每个点 11 字节：两个 float 比例坐标和三个单字节字段
 * */
public class SinkTouchPointerInfo {
    public final float ratioX;

    public final float ratioY;

    public final int actionType;        //TouchEvent.ACTION_XXX/1字节
    public final int activePointerId;   //主id/1字节

    public final int pointerId;         //实际id /1字节

    public SinkTouchPointerInfo(float x, float y, int actionType,
                                int activePointerId, int pointerId) {
        this.ratioX = x;
        this.ratioY = y;
        this.actionType = actionType;
        this.activePointerId = activePointerId;
        this.pointerId = pointerId;
    }

    public static SinkTouchPointerInfo parse(byte[] data, int offsetStart) {
        float x = ByteUtils.readFloat(data, offsetStart);
        float y = ByteUtils.readFloat(data, offsetStart + 4);

        // Java bytes are signed, so a stored value above 127 reaches the int fields as a negative
        // number, for example 200 becomes -56.
        byte actionType = data[offsetStart + 8];    //TouchEvent.ACTION_XXX
        byte activePointerId = data[offsetStart + 9];
        byte pointerId = data[offsetStart + 10];

        return new SinkTouchPointerInfo(x, y, actionType, activePointerId, pointerId);
    }

    /**
     * 解析全部点，一次可能不只一个。长度是（数据长度-4）/11
     */
    public static SinkTouchPointerInfo[] parseAll(byte[] data) {
        int touchInfoLen = 11;
        int touchBytesLen = data.length - 4;
        // Integer division drops a trailing partial record and truncates toward zero: 26 bytes
        // give (26-4)/11 = 2 points at offsets 4 and 15, and any packet shorter than 15 bytes
        // gives an empty array.
        int len = touchBytesLen / touchInfoLen;
        SinkTouchPointerInfo[] result = new SinkTouchPointerInfo[len];

        for (int i = 0; i < len; i++) {
            result[i] = parse(data, i * touchInfoLen + 4);
        }
        return result;
    }

    @Override
    public String toString() {
        return "SinkTouchPointerInfo{" +
                "ratioX=" + ratioX +
                ", ratioY=" + ratioY +
                ", actionType=" + actionType +
                ", activePointerId=" + activePointerId +
                ", pointerId=" + pointerId +
                '}';
    }
}
