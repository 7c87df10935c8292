package app.core;

/**
 * Sent through ArkUtils by UploadCoverUtils after a personal cover upload succeeds, with the new
 * cover URL; UserInfoActivity reads it and refreshes the cover.
 */
public class PersonalCoverChangeEvent {
    public String value;

    public PersonalCoverChangeEvent(String value) {
        this.value = value;
    }
}
