/*
 * A response wrapper holding only the list of available payment channels.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.auk.NoProguard;

import java.util.List;

public class PayTypeRsp implements NoProguard {
    public List<PayChannel> payTypes;
}
