/*
 * Abstract base for models whose subclasses decide, through valid(), whether an instance is
 * acceptable.
 */
package com.duowan.auk.http;

public abstract class JsonModel {
    public abstract boolean valid();
}
