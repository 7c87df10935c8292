package app.core;

/**
 * Carries no fields; posting an instance of this type is the whole message.
 */
public class PersonalizeChangedEvent {
}
