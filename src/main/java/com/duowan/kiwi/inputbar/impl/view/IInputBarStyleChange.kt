/*
 * Declares an empty marker interface with no members.
 */
package com.duowan.kiwi.inputbar.impl.view

interface IInputBarStyleChange
