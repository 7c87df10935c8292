package androidx.window;

/**
 * Stand-in for androidx.window:window's alpha DeviceState: the posture of a foldable device.
 */
public final class DeviceState {

    public static final int POSTURE_UNKNOWN = 0;
    public static final int POSTURE_CLOSED = 1;
    public static final int POSTURE_HALF_OPENED = 2;
    public static final int POSTURE_OPENED = 3;
    public static final int POSTURE_FLIPPED = 4;

    private final int mPosture;

    DeviceState(int posture) {
        mPosture = posture;
    }

    public int getPosture() {
        return mPosture;
    }

    public static final class Builder {
        private int mPosture = POSTURE_UNKNOWN;

        public Builder setPosture(int posture) {
            mPosture = posture;
            return this;
        }

        public DeviceState build() {
            return new DeviceState(mPosture);
        }
    }
}
