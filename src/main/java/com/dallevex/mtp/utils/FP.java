package com.dallevex.mtp.utils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 判空、查找、过滤等集合小工具，null 一律按空处理
 */
public class FP {

    public interface Pred<T> {
        boolean pred(T t);
    }

    public interface Fn<A, B> {
        B apply(A a);
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(SparseArray<?> a) {
        return a == null || a.size() == 0;
    }

    public static <T> boolean empty(T[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(byte[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(int[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(long[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(float[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(double[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(char[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(short[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(boolean[] a) {
        return a == null || a.length == 0;
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    public static int size(SparseArray<?> a) {
        return a == null ? 0 : a.size();
    }

    public static <T> int size(T[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(byte[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(int[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(long[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static boolean eq(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static <T> T find(Pred<T> pred, Collection<T> c) {
        if (c != null) {
            for (T t : c) {
                if (pred.pred(t)) {
                    return t;
                }
            }
        }
        return null;
    }

    public static <T> int findIndex(Pred<T> pred, List<T> l) {
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                if (pred.pred(l.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <T> List<T> filter(Pred<T> pred, Collection<T> c) {
        List<T> out = new ArrayList<>();
        if (c != null) {
            for (T t : c) {
                if (pred.pred(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    public static <A, B> List<B> map(Fn<A, B> fn, Collection<A> c) {
        List<B> out = new ArrayList<>();
        if (c != null) {
            for (A a : c) {
                out.add(fn.apply(a));
            }
        }
        return out;
    }

    public static <T> T last(List<T> l) {
        return empty(l) ? null : l.get(l.size() - 1);
    }

    public static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> out = new ArrayList<>();
        if (a != null) {
            out.addAll(a);
        }
        if (b != null) {
            out.addAll(b);
        }
        return out;
    }

    public static <T> List<T> toList(T[] a) {
        return a == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(a));
    }

    public static List<Integer> toList(int[] a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) {
            for (int i : a) {
                out.add(i);
            }
        }
        return out;
    }
}
