package app.core;

/**
 * The download manager's "update all" button was tapped: upgrade is true to start the upgrades,
 * false to pause them.
 */
public class UpgradeAllClickEvent {
    public final boolean upgrade;

    public UpgradeAllClickEvent(boolean upgrade) {
        this.upgrade = upgrade;
    }
}
