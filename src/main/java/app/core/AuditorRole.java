/*
 * Defines six fixed role constants, each pairing a name with a numeric value from 1 to 6, and
 * registers every instance by index into a shared static array as it is constructed.
 */
package app.core;

public final class AuditorRole {

	public String name = new String();
	public int value;
	/**
	 * This must be initialised before the static block below, because each constructor call writes
	 * into it; its length matches the indices 0 to 5 used there.
	 */
	public static AuditorRole[] values = new AuditorRole[6]; 
	public static final AuditorRole E_AUDITOR_ROLE_NORMAL_MANAGER;

	static {
		new AuditorRole(0, 1, "E_AUDITOR_ROLE_SUPER_MANAGER");
		E_AUDITOR_ROLE_NORMAL_MANAGER = new AuditorRole(1, 2, "E_AUDITOR_ROLE_NORMAL_MANAGER");
		new AuditorRole(2, 3, "E_AUDITOR_ROLE_NET_POLICE");
		new AuditorRole(3, 4, "E_AUDITOR_ROLE_ZHIXU");
		new AuditorRole(4, 5, "E_AUDITOR_ROLE_GUILD_MANAGER");
		new AuditorRole(5, 6, "E_AUDITOR_ROLE_NORMAL_USER");
	}

	public int getValue() {
		return this.value;
	}

	public AuditorRole(int index, int valueArg, String nameArg) {
		this.name = nameArg;
		this.value = valueArg;
		values[index] = this;
	}
	
	public String toString() {
		return this.name;
	}

}
