package app.core;

/**
 * Sets up the Unity process side when the Unity activity is created: the SDK facade is marked
 * active again (the player activity marks it inactive when destroyed).
 */
public class UnityEnvHolder {
    public static final UnityEnvHolder instance = new UnityEnvHolder();

    public void initialize() {
        SdkFacade.instance.setActive(true);
    }
}
