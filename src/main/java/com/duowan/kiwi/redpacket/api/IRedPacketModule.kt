/*
 * Red packet module contract, declared with no members.
 */
package com.duowan.kiwi.redpacket.api

interface IRedPacketModule
