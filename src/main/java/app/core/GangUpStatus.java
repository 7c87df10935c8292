package app.core;

/**
 * The current user's gang-up state; the module holds null while the user is not in.
 */
public class GangUpStatus {
}
