/*
 * Codes that tell DIY pets (2) from normal pets (1); any other value matches neither.
 */
package com.duowan.kiwi.userpet.api;

public class UserPetType
{

	public static final int PET_TYPE_DIY = 2;
	public static final int PET_TYPE_NORMAL = 1;
}
