package core;

/**
 * The volume panel was closed: whoever shows the audio state (the music tool button) reads it again.
 */
public class RefreshRequestEvent {
}
