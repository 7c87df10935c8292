package app.core;

/**
 * Asks the local music presenter to scan the device for music files.
 */
public class ScanMusicRequest {
}
