package app.core;

import com.duowan.auk.asignal.Property;

/**
 * State of the voice chat room transfer: whether one is running and the uid it goes to (0 when
 * none).
 */
public class RoomTransferStatus {

    public static final RoomTransferStatus instance = new RoomTransferStatus();

    public static RoomTransferStatus getInstance() {
        return instance;
    }

    public final Property<Boolean> transferring = new Property<Boolean>(Boolean.FALSE);
    public final Property<Long> targetUid = new Property<Long>(0L);
}
