/*
 * Toast builder that inherits everything from HuyaToastBuilder and adds no members.
 */
package com.dallevex.kiwiui.widget

import com.dallevex.huyaui.helper.HuyaToastBuilder

class KiwiToastBuilder : HuyaToastBuilder() {

}
