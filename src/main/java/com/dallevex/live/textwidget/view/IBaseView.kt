/*
 * Empty marker interface that IStickerTabView extends as its base view contract.
 */
package com.dallevex.live.textwidget.view

interface IBaseView {
}
