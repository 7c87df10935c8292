package app.core;

/**
 * Base of the noble account rows (NobleViewHolder); the rows build and bind their views themselves.
 */
public class BaseNobleViewHolder {
}
