package app.core;

/**
 * Sent through ArkUtils with the room introduction text RoomIntroductionPresenterImpl wants saved;
 * VoiceChatModule answers with MakeFriendsAnnouncementHolder2 or SetRoomIntroductionError.
 */
public class SetRoomIntroductionRequest {
    public final String value;

    public SetRoomIntroductionRequest(String value) {
        this.value = value;
    }
}
