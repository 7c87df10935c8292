package core;

/**
 * Argument of AccompanyModule.onCheckPrivilege: the request is stamped from the login state, so
 * the check carries nothing of its own.
 */
public class CheckPrivilegeParam {
}
