/*
 * Empty marker interface for the VIP bar module; it declares no members.
 */
package com.duowan.kiwi.viplist.api.module

interface ISVipBarModule
