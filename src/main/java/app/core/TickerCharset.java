/*
 * Character set for a scrolling ticker. It records each allowed character's position and builds a
 * padded array: the blank '\0' at index 0, then the character list twice, so a scroll can run past
 * the end without wrap arithmetic. computeScrollRange turns two characters into start and end
 * indexes in that array, choosing whether to wrap by direction. indexOf supplies the index
 * convention that both rely on.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.treasurebox.impl.view.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TickerCharset {
  public final Map<Character, Integer> indexMap;
  public final char[] paddedChars;
  public final int symbolCount;


  public TickerCharset(String chars) {
    // '\0' is reserved as the blank at index 0, so its presence is reported through
    // ArkUtils.crashIfDebug.
    if (chars.contains(Character.toString('\0'))) {
      ArkUtils.crashIfDebug("You cannot include TickerUtils.EMPTY_CHAR in the character list.");
    }

    char[] charArray = chars.toCharArray();
    symbolCount = charArray.length;
    indexMap = new HashMap<>(symbolCount);
    for (int i = 0; i < symbolCount; i++) {
      MapUtils.put(indexMap, ArrayUtils2.getChar(charArray, i, '0'), i);
    }

    // For "0123456789" the length is 21: index 0 is '\0', and indexes 1 to 10 and 11 to 20 each
    // hold '0' to '9'.
    paddedChars = new char[2 * symbolCount + 1];
    ArrayUtils2.setChar(paddedChars, 0, '\0');
    for (int i = 0; i < symbolCount; i++) {
      ArrayUtils2.setChar(paddedChars, i + 1, ArrayUtils2.getChar(charArray, i, '0'));
      ArrayUtils2.setChar(paddedChars, i + 1 + symbolCount, ArrayUtils2.getChar(charArray, i, '0'));
    }
  }


  /**
   * Returns null if either char is unsupported; with "0123456789", UP from '2' to '7' gives 13 to
   * 8, DOWN from '7' to '2' gives 8 to 13, and ANY from '9' to '1' gives 10 to 12, since wrapping
   * takes 2 steps against 8.
   */
  public ScrollRange computeScrollRange(char from, char to, TickerView.ScrollingDirection scrollingDirection) {
    int fromIndex = indexOf(from);
    int toIndex = indexOf(to);

    if (fromIndex < 0 || toIndex < 0) {
      return null;
    }

    switch (scrollingDirection) {
      case UP:
        if (fromIndex < toIndex) {
          fromIndex += symbolCount;
        }
        break;

      case DOWN:
        // Scrolling down to the blank targets one past the last index, 21 in the example.
        if (to == '\0') {
          toIndex = paddedChars.length;
        } else if (toIndex < fromIndex) {
          toIndex += symbolCount;
        }
        break;

      case ANY:
        if (from != '\0' && to != '\0') {
          if (toIndex < fromIndex) {
            int pathA = fromIndex - toIndex;
            int pathB = symbolCount - fromIndex + toIndex;
            if (pathB < pathA) {
              toIndex += symbolCount;
            }
          } else if (fromIndex < toIndex) {
            int pathA = toIndex - fromIndex;
            int pathB = symbolCount - toIndex + fromIndex;
            if (pathB < pathA) {
              fromIndex += symbolCount;
            }
          }
        }
        break;
    }

    return new ScrollRange(fromIndex, toIndex);
  }


  public char[] getPaddedChars() {
    return paddedChars;
  }

  /**
   * Returns 0 for the blank, a supported char's list position plus one (its first copy in
   * paddedChars), and -1 otherwise.
   */
  public final int indexOf(char c) {
    if (c == '\0') {
      return 0;
    } else if (MapUtils.containsKey(indexMap, c, false)) {
      return MapUtils.get(indexMap, c, 0) + 1;
    }
    return -1;
  }


  public Set<Character> getSupportedCharacters() {
    return MapUtils.keySet(indexMap);
  }


  public class ScrollRange {
    public final int from;
    public final int to;

    public ScrollRange(int from, int to) {
      this.from = from;
      this.to = to;
    }
  }
}
