/*
 * Callback that reports an item's new status id and flag.
 */
package app.core;

// 状态改变回调
public interface StatusCallback {

    void onStatusChanged(ItemData itemData, int statusId, int newFlag);
}
