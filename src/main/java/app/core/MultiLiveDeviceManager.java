package app.core;

import com.dallevex.live.multilive.data.MultiLiveItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the devices linked for multi-device live and the selector position; position 0 is the
 * main device's slot.
 */
public class MultiLiveDeviceManager {

    private static final MultiLiveDeviceManager sInstance = new MultiLiveDeviceManager();

    private final List<MultiLiveItem> mItems = new CopyOnWriteArrayList<>();

    private volatile int mSelectedPosition = 0;

    public static MultiLiveDeviceManager getInstance() {
        return sInstance;
    }

    public boolean isDeviceEmpty() {
        return mItems.isEmpty();
    }

    public boolean isMainDevice() {
        return mSelectedPosition == 0;
    }
}
