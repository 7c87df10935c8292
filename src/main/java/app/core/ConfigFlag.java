package app.core;

import com.duowan.auk.asignal.Property;

/**
 * The anchor's real-name verification state: VerifyService sets it from the presenter
 * verification answer and resets it on logout; the cover and hyext pages read it.
 */
public class ConfigFlag {

    public static final Property<Boolean> verifyState = new Property<>(false);
}
