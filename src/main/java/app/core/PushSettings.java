package app.core;

import com.duowan.auk.asignal.BooleanProperty;

/**
 * The message board's push switches, read on every message: freePush, userPush and enterPush
 * hide free gifts, user messages and enter messages when set; gamePush shows game messages.
 * All are off until set.
 */
public class PushSettings {

    public static final BooleanProperty freePush = new BooleanProperty(false, "freePush");

    public static final BooleanProperty userPush = new BooleanProperty(false, "userPush");

    public static final BooleanProperty enterPush = new BooleanProperty(false, "enterPush");

    public static final BooleanProperty gamePush = new BooleanProperty(false, "gamePush");
}
