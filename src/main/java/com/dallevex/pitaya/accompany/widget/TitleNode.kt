/*
 * Wraps header text as a Node with id -1, unselected and childless.
 */
package com.dallevex.pitaya.accompany.widget

import com.dallevex.pitaya.accompany.widget.group.Node

class TitleNode(text: String) : Node(-1, text)
