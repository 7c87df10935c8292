/*
 * Empty marker interface that IMediaNode implements for every media node.
 */
package com.duowan.kiwi.node;

public interface INode {

}
