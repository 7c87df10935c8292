/*
 * Fixed set of four player states, each pairing an int value with a name that toString() returns.
 * The static block creates all four, and each constructor call stores the new object into
 * instances at its index. The other two states can only be reached through that array.
 */
package app.core;

public final class EgamePlayerState {
   public static EgamePlayerState[] instances = new EgamePlayerState[4];

   public static final EgamePlayerState LOCKED;
   public static final EgamePlayerState UNLOCKED;

   // 每个实例在构造时登记到 instances 中
   static {
      new EgamePlayerState(0, 0, "EGAME_PLAYER_UNQUALIFIED");
      LOCKED = new EgamePlayerState(1, 1, "EGAME_PLAYER_LOCKED");
      UNLOCKED = new EgamePlayerState(2, 2, "EGAME_PLAYER_UNLOCKED");
      new EgamePlayerState(3, 3, "EGAME_PLAYER_INITUNLOCK");
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return this.name;
   }

   /**
    * The index selects the slot in the four-element instances array, so any value outside 0 to 3
    * throws ArrayIndexOutOfBoundsException.
    */
   public EgamePlayerState(int index, int value, String name) {
      this.name = new String();

      this.name = name;
      this.value = value;
      instances[index] = this;
   }

   public String name;
   public int value;
}
