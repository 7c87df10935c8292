/*
 * Describes one tier page: an id, its list of amount steps, and whether the user may type a custom
 * amount. The default serves when no configured product matches.
 */
package com.duowan.kiwi.pay.config;

import com.duowan.auk.NoProguard;

import java.util.Arrays;
import java.util.List;

public class ExchangeProduct implements NoProguard {

    public int id;

    public List<Integer> amount;        // 金额档位列表

    public boolean custom;              // 是否支持用户自定义输入

    public static ExchangeProduct getDefault() {
        ExchangeProduct product = new ExchangeProduct();
        // The default has id 0, steps 1, 50, 300 and 1000, and custom input on; Arrays.asList
        // gives a fixed-size list, so add or remove on it throws.
        product.amount = Arrays.asList(1, 50, 300, 1000);
        product.custom = true;
        return product;
    }

    @Override
    public String toString() {
        return "ExchangeProduct{" +
                "id=" + id +
                ", amount=" + amount +
                ", custom=" + custom +
                '}';
    }
}
