/*
 * Event holding a gift id, for opening the image panel.
 */
package com.duowan.kiwi.props.impl.imagepanel

class ImagePanelOpenEvent(val giftId: Int)
