package com.duowan.live.common.service;

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface GamePacket$AnimType {
}
