/*
 * Holds one static Integer Property for the skill id, constructed with -1.
 */
package com.dallevex.accompany.data;

import com.duowan.auk.asignal.Property;

public class AccompanyProperties {
    public static final Property<Integer> propertySkillId = new Property<>(-1);
}
