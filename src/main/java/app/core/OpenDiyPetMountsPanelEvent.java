package app.core;

/**
 * Has no members and is never instantiated or read here.
 */
public class OpenDiyPetMountsPanelEvent {

}
