/*
 * Turns a flat PublicTab list into a two-level tree, where each entry with no positive parent id
 * becomes a group holding the entries that name it as parent.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.official.model

import com.duowan.HUYA.PublicTab

class IMPublicTabGroup(
    jce: PublicTab,
    val parent: IMPublicTab?,
    val children: List<IMPublicTab>
) : IMPublicTab(jce) {

    companion object {

        // Root tabs (no parent id) become groups holding their direct child tabs
        fun fromJce(jce: List<PublicTab>): List<IMPublicTabGroup> = jce.filter { it.lParentTabId <= 0 }.map { rootTab ->
            val children = ArrayList<IMPublicTab>()
            // The root is built around the still-empty children list, so each child can point back
            // to it, and the root sees every later addition.
            val root = IMPublicTabGroup(rootTab, null, children)
            // The whole list is scanned once per root, so two roots among ten entries cost twenty
            // checks, and a tab whose parent matches no root is dropped.
            jce.filter { it.lParentTabId == rootTab.lTabId }.forEach {
                children.add(IMPublicTabGroup(it, root, emptyList()))
            }
            root
        }
    }

    override fun toString(): String = "IMPublicTabGroup(self=${super.toString()}, children=$children)"
}
