/*
 * Holds Start, a nested static class with no fields or methods.
 */
package com.dallevex.live.link.api;

public interface IMultiVideo {
    public static class Start {
    }
}
