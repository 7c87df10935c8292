package app.core;

/**
 * 强制静音直播间: asks a joined live room to mute its sound.
 */
public class ForceMuteLivingEvent {
}
