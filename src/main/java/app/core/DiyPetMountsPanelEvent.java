package app.core;

/**
 * Diy玩法点击: asks the room to open the DIY pet mounts panel.
 */
public class DiyPetMountsPanelEvent {
}
