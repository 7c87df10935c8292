package app.core;

/**
 * Sent when teenager mode was opened from the edit-data page, so that page can skip editing the
 * user info.
 */
public class SkipEditUserInfoEvent {
}
