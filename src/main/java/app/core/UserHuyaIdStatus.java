/*
 * Enum-like set of three account statuses, each with an int value and a display name returned by
 * toString. The constructor stores each constant in VALUES at its index.
 */
package app.core;

/** 账号状态 */
public final class UserHuyaIdStatus {
	/**
	 * VALUES is declared before the constants because static fields initialize in text order and
	 * the constructor writes into this array.
	 */
	public static UserHuyaIdStatus VALUES[] = new UserHuyaIdStatus[3];

	public static final UserHuyaIdStatus EFFECT = new UserHuyaIdStatus(0, 0, "EUserHuyaIdStatus_Effect");
	public static final UserHuyaIdStatus USING = new UserHuyaIdStatus(1, 1, "EUserHuyaIdStatus_Using");
	public static final UserHuyaIdStatus FROZEN = new UserHuyaIdStatus(2, 2, "EUserHuyaIdStatus_Frozen");

	public int value() {
		return value;
	}

	@Override
	public String toString() {
		return name;
	}

	public UserHuyaIdStatus(int index, int value, String name) {
		this.name = name;
		this.value = value;
		VALUES[index] = this;
	}

	public String name = new String();
	public int value;

}
