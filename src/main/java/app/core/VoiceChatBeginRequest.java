package app.core;

/**
 * Asks the voice chat module to begin a meeting for the logged-in presenter.
 */
public class VoiceChatBeginRequest {
}
