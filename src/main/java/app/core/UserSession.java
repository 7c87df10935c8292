/*
 * Holds the current user's uid and nickname in a shared instance; clear resets both to null.
 */
package app.core;

public class UserSession {

    public static UserSession INSTANCE = new UserSession();

    public String uid;
    public String nick;

    public static UserSession getInstance() {
        // INSTANCE is created eagerly, so this branch runs only if something sets the public field
        // to null.
        if (INSTANCE == null) {
            INSTANCE = new UserSession();
        }
        return INSTANCE;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }

    public void clear() {
        uid = null;
        nick = null;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
