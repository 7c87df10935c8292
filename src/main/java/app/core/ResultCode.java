/*
 * Defines ten fixed result codes, each pairing a numeric code with a message name and registered
 * by index into a shared static array during class initialisation.
 */
package app.core;

public final class ResultCode {

	public String message = new String();
	public int code;
	/**
	 * This must come before success and dealOrder, because their initialisers run in textual order
	 * and write into it; it is sized for indices 0 to 9.
	 */
	public static ResultCode[] values = new ResultCode[10]; 
	public static final ResultCode success = new ResultCode(0, 200, "SUCCESS");
	public static final ResultCode dealOrder = new ResultCode(1, 201, "DEAL_ORDER");

	static {
		new ResultCode(2, 401, "PAY_QUERY_ERROR");
		new ResultCode(3, 500, "FAIL");
		new ResultCode(4, 501, "PARAM_ERROR");
		new ResultCode(5, 502, "LOGIN_ERROR");
		new ResultCode(6, 510, "REQ_FAIL");
		new ResultCode(7, 599, "NETWORK_ERROR");
		// Indices follow declaration order, not code order: codes 301 and 302 sit at indices 8 and
		// 9.
		new ResultCode(8, 301, "NOTE_AUTH");
		new ResultCode(9, 302, "AUTH_ERROR");
	}

	public int getCode() {
		return this.code;
	}

	public ResultCode(int index, int codeArg, String messageArg) {
		this.message = messageArg;
		this.code = codeArg;
		values[index] = this;
	}
	
	public String toString() {
		return this.message;
	}

}
