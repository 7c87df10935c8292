package com.dallevex.component.login;

/**
 * A saved login account, as the login service's account lookups pass it around; none of its
 * callers reads a member of it.
 */
public class Account {
}
