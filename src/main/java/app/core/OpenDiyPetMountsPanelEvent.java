package app.core;

/**
 * Sent through ArkUtils by DIYPetMountsPanelAction (router action "diypetmounts") to open the DIY
 * mounts panel. It carries nothing, and nothing here subscribes to it.
 */
public class OpenDiyPetMountsPanelEvent {

}
