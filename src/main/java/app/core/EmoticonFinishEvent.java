package app.core;

/**
 * Sent when the emoticon packages have been loaded or downloaded, so input bars refresh their
 * emoticon panels.
 */
public class EmoticonFinishEvent {
}
