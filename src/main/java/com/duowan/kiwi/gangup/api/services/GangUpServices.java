/*
 * Holds the gang-up component looked up from ServiceCenter2.
 */
package com.duowan.kiwi.gangup.api.services;

import com.duowan.kiwi.gangup.api.IGangUpComponent;

import app.core.ServiceCenter2;

public class  GangUpServices {

    /**
     * Looked up once when the class is initialized, and every later read reuses this reference.
     */
    public static final IGangUpComponent sGangUpComponent = ServiceCenter2.getService(IGangUpComponent.class);
}
