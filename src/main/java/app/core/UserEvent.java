/*
 * Defines three user events, each with a code and a name, and each constructor registers its event
 * in VALUES by id. VALUES must be declared before IN and OUT, or their constructors would write
 * into a null array.
 */
package app.core;

public final class UserEvent {
	public static UserEvent VALUES[] = new UserEvent[3];

	public static final UserEvent IN = new UserEvent(0, 1, "USER_IN");
	public static final UserEvent OUT = new UserEvent(1, 2, "USER_OUT");
	public int code = 0;
	public String name = new String();

	static {
		// only registered in VALUES
		new UserEvent(2, 3, "USER_MOVE");
	}

	public UserEvent(int id, int code, String name) {
		this.name = name;
		this.code = code;
		VALUES[id] = this;
	}

	public int getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
