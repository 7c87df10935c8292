/*
 * View hook stored in ReactViewController, asked to report FCP.
 */
package com.dallevex.hybrid.react.controller;

public interface ViewController {

    void reportFCP();

}
