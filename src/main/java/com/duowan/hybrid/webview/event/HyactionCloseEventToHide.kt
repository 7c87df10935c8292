/*
 * Event that asks a web dialog to close; -1 targets any dialog.
 */
package com.duowan.hybrid.webview.event

class HyactionCloseEventToHide(val identifier:Int = -1)
