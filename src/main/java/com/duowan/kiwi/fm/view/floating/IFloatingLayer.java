/*
 * Marks the floating layer as an IFMRoomView, adding no members.
 */
package com.duowan.kiwi.fm.view.floating;

import com.duowan.kiwi.fm.view.IFMRoomView;

public interface IFloatingLayer extends IFMRoomView {

}
