/*
 * Immutable two-value holder whose equality and hash use both components, so it can serve as a map
 * key when the components can.
 */
package com.duowan.live.common.packer.walle;

public final class Pair<A, B> {
	public final A f;
	public final B s;

	public Pair(A f, B s) {
		this.f = f;
		this.s = s;
	}

	public static <A, B> Pair<A, B> of(A a, B b) {
		return new Pair<>(a, b);
	}

	@Override public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || obj.getClass() != Pair.class) {
			return false;
		}

		@SuppressWarnings("unchecked") final Pair<A, B> pair = (Pair<A, B>) obj;

		// A null component matches only null.
		return (f != null ? f.equals(pair.f) : pair.f == null)
				&& (s != null ? s.equals(pair.s) : pair.s == null);
	}

	public A getFirst() {
		return f;
	}

	public B getSecond() {
		return s;
	}

	@Override public int hashCode() {
		int result = (f != null ? f.hashCode() : 0);
		// Example: a first hash of 1 and a second hash of 2 give 31*1+2 = 33, and two null
		// components give 0.
		result = 31 * result + (s != null ? s.hashCode() : 0);
		return result;
	}
}
