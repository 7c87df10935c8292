package com.duowan.kiwi.status.impl;

/**
 * A circular doubly linked list: the head's prev is the tail, so every node has both neighbours
 * once the list holds an element.
 */
public class DoubleLinkedList<T> {

    public static class Node<T> {
        public T data;
        public Node<T> prev;
        public Node<T> next;

        public Node(T data) {
            this.data = data;
        }
    }

    private Node<T> head;
    private int size;

    /**
     * Appends at the tail and returns the new node.
     */
    public Node<T> add(T data) {
        return add(size, data);
    }

    /**
     * Inserts so that the new node stands at index (0 makes it the head) and returns it.
     */
    public Node<T> add(int index, T data) {
        Node<T> node = new Node<>(data);
        if (head == null) {
            node.prev = node;
            node.next = node;
            head = node;
        } else {
            Node<T> at = head;
            for (int i = 0; i < index && i < size; i++) {
                at = at.next;
            }
            // the new node goes in front of "at"
            node.next = at;
            node.prev = at.prev;
            at.prev.next = node;
            at.prev = node;
            if (index == 0) {
                head = node;
            }
        }
        size++;
        return node;
    }

    public int size() {
        return size;
    }

    public void clear() {
        Node<T> node = head;
        for (int i = 0; i < size && node != null; i++) {
            Node<T> next = node.next;
            node.prev = null;
            node.next = null;
            node = next;
        }
        head = null;
        size = 0;
    }
}
