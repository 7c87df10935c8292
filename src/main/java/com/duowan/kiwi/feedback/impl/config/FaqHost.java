/*
 * Pairs each FAQ entry with its robot host and customer-service host; New is the only constant.
 */
package com.duowan.kiwi.feedback.impl.config;

public enum FaqHost {
    New("https://faq-robot.example", "https://faq-customer.example");
    ;

    public final String robotHost;
    public final String customerHost;

    FaqHost(String robotHost, String customerHost) {
        this.robotHost = robotHost;
        this.customerHost = customerHost;
    }
}
