/*
 * Holds payment combination templates and per-tier page settings, and looks up either kind by id.
 * Each lookup scans its list in order and returns the first entry whose id matches. When
 * ListUtils.empty reports the list empty, or no entry matches, it returns a newly built default,
 * so callers get an object rather than null.
 */
package com.duowan.kiwi.pay.config;

import com.duowan.auk.NoProguard;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.ListUtils;

public class ExchangeAsset implements NoProguard {

    // 支付组合模板
    public List<ExchangeTemplate> templates;

    // 以下为不同梯度的页面配置
    public List<ExchangeProduct> products;

    @NotNull
    public ExchangeProduct findProduct(int id) {
        if (!ListUtils.empty(products)) {
            for (ExchangeProduct product: products) {
                // If two entries share an id, the earlier one in the list wins.
                if (id == product.id) {
                    return product;
                }
            }
        }

        // Each miss builds a new default, so changes to one returned default do not carry over to
        // later calls.
        return ExchangeProduct.getDefault();
    }

    @NotNull
    public ExchangeTemplate findTemplate(int id) {
        if (!ListUtils.empty(templates)) {
            for (ExchangeTemplate template: templates) {
                if (id == template.id) {
                    return template;
                }
            }
        }

        return ExchangeTemplate.getDefault();
    }

    @Override
    public String toString() {
        return "ExchangeAsset{" +
                "templates=" + templates +
                ", products=" + products +
                '}';
    }
}
