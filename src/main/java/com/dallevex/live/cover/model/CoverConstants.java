/*
 * Empty interface; it declares no constants or methods.
 */
package com.dallevex.live.cover.model;

public interface CoverConstants {

}
