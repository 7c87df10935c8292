/*
 * Gives access to the noble pet animation UI object, typed as INoblePetAnimation.
 */
package com.duowan.kiwi.noble.api;

public interface INoblePetComponent {

    INoblePetAnimation getNoblePetAnimationUI();

}
