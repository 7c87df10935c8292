/*
 * Wraps a list of ConsumerInfo entries in one public field; the constructor keeps the given list
 * reference without copying it.
 */
package app.core;

import com.duowan.ActLoveLantern.ConsumerInfo;

import java.util.ArrayList;

public class ConsumerList {

    public ArrayList<ConsumerInfo> consumers;

    public ConsumerList(ArrayList<ConsumerInfo> consumerInfos) {
        this.consumers = consumerInfos;
    }
}
