/*
 * Maps integer indexes to words and back. Words are normalized by caseMode on every put and
 * lookup: 2 means upper case, 3 means lower case, and any other value leaves the word unchanged.
 * An index without a word can still be written and read as its decimal number, optionally behind a
 * prefix. Set maxIndex, numericFallback and the prefix before filling or querying the table,
 * because stored entries are not rechecked later.
 */
package app.core;

import java.util.HashMap;

public class WordTable {
    public String name;
    public int caseMode;
    public HashMap wordToIndex;
    public HashMap indexToWord;
    public int maxIndex;
    public boolean numericFallback;
    public String prefix;

    public static Integer[] integerCache = new Integer[64];

    // integerCache 的内容是从 0 到 63 的整数对象，
    // 这个缓存的初始化逻辑放在静态初始化块中，确保了这个逻辑只在类被加载一次时执行。
    static {
        for (int i = 0; i < integerCache.length; i++)
            integerCache[i] = new Integer(i);
    }

    /**
     * Values 0–63 share cached objects and other values get new ones; HashMap compares Integer
     * keys by value, so both kinds find the same entries.
     */
    public static Integer cachedInteger(int value) {
        if (value >= 0 && value < integerCache.length) {
            return integerCache[value];
        }
        return new Integer(value);
    }


    public WordTable(String name, int caseMode) {
        this.name = name;
        this.caseMode = caseMode;
        this.wordToIndex = new HashMap();
        this.indexToWord = new HashMap();
        this.maxIndex = Integer.MAX_VALUE;
    }

    /**
     * Putting a second word for an index replaces the word that getWord returns, but the earlier
     * word still maps to the index, like an alias.
     */
    public void put(int index, String word) {
        this.checkRange(index);     // 确保index在0-maxIndex之间
        Integer xi = cachedInteger(index);
        String nword = this.normalize(word);

        this.wordToIndex.put(nword, xi);
        this.indexToWord.put(xi, nword);
    }

    /**
     * Only the word-to-index direction is set, so getWord keeps returning the main word.
     */
    public void putAlias(int index, String alias) {
        this.checkRange(index);     // 确保index在0-maxIndex之间
        Integer xi = cachedInteger(index);
        String nalias = this.normalize(alias);
        this.wordToIndex.put(nalias, xi);
    }

    /**
     * Entries from the other table overwrite matching ones here, and its indexes are not checked
     * against this table's maxIndex.
     */
    public void merge(WordTable table) {
        if (this.caseMode != table.caseMode) {
            throw new IllegalArgumentException(table.name + ": wordcases do not match");
        }
        this.wordToIndex.putAll(table.wordToIndex);
        this.indexToWord.putAll(table.indexToWord);
    }

    public void checkRange(int n) {
        if (n < 0 || n > this.maxIndex) {
            throw new IllegalArgumentException(this.name + " " + n + "is out of range");
        }
    }

    /**
     * An index with no word falls back to its decimal text; for example, 7 with prefix "k" gives
     * "k7". An index above maxIndex throws even if a word was stored before the maximum was
     * lowered.
     */
    public String getWord(int index) {
        this.checkRange(index);     // 断言：index 在映射范围内
        String word = (String)this.indexToWord.get(cachedInteger(index));
        if (word != null)
            return word;

        word = Integer.toString(index);
        if (this.prefix != null) {
            word = this.prefix + word;
        }
        return word;
    }

    /**
     * Tries the stored words first, then the prefix followed by a number, then, if numericFallback
     * is on, the whole word as a number; -1 means nothing matched. With caseMode 3 and prefix "k",
     * "K7" normalizes to "k7" and yields 7.
     */
    public int getIndex(String word) {
        word = normalize(word);
        Integer i = (Integer) this.wordToIndex.get(word);
        if (i != null) {
            return i.intValue();
        }
        if (this.prefix != null && word.startsWith(this.prefix)) {
            // 去掉前缀
            int n = this.parseIndex(word.substring(this.prefix.length()));
            if (n >= 0)
                return n;
        }
        if (this.numericFallback) {
            return this.parseIndex(word);
        }

        return -1;
    }

    public final int parseIndex(String numText) {
        int n;
        try {
            n = Integer.parseInt(numText);
            if (n < 0 || n > this.maxIndex) {
                return -1;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return n;
    }

    public final String normalize(String word) {
        if (this.caseMode == 2) {
            return word.toUpperCase();
        } else {
            return this.caseMode == 3 ? word.toLowerCase() : word;
        }
    }

    /**
     * 修改范围
     */
    public void setMaxIndex(int max) {
        this.maxIndex = max;
    }

    /**
     * 启动数字映射模式
     */
    public void setNumericFallback(boolean b) {
        this.numericFallback = b;
    }

    public void setPrefix(String pre) {
        this.prefix = this.normalize(pre);
    }
}
