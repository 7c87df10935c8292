package app.core;

/**
 * Sent once the begin-live notice entry has been opened, so views showing its "new" badge refresh.
 */
public class RefreshBeginLiveNoticeEvent {
}
