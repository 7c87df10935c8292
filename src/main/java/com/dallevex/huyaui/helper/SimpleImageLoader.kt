/*
 * Holds the ISimpleImageLoader set for the app; it stays null until one is assigned.
 */
package com.dallevex.huyaui.helper

object SimpleImageLoader {
    var simpleImageLoader: ISimpleImageLoader? = null
}
