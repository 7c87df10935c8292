package app.core;

/**
 * Both hooks are no-ops, so subclasses override only what they need.
 */
public abstract class VisibilityHandler {

    public void onShow() { }

    public void onHide() { }

}
