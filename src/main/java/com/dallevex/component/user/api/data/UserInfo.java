package com.dallevex.component.user.api.data;

/**
 * User profile data; Gender's order matters, callers hand its ordinal on (0 is female).
 */
public class UserInfo {
    public enum Gender {
        Female,
        Male
    }
}
