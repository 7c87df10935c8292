package app.core;

/**
 * Request with no data, sent by RoomIntroductionPresenterImpl; VoiceChatModule handles it by
 * fetching the room introduction.
 */
public class GetRoomIntroductionRequest {
}
