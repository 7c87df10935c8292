package app.core;

/**
 * Holds a single int value.
 *
 */
public class BoxedInt {
	/**
	 * The value is final, so a BoxedInt cannot be changed once it is built.
	 */
	public final int value;

	public BoxedInt(int value) {
		this.value = value;
	}
}
