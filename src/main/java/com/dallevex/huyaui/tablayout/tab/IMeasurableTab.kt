/*
 * Gives a tab the four edges of its content area, so a caller can measure against the content
 * rather than the whole tab.
 */
package com.dallevex.huyaui.tablayout.tab

interface IMeasurableTab : ITab {

    val contentLeft: Int

    val contentTop: Int

    val contentRight: Int

    val contentBottom: Int

}
