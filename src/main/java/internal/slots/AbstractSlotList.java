/*
 * Holds a size and an array of Slot entries, read through protected getters or through static
 * accessors that take the instance.
 */
package internal.slots;

public abstract class AbstractSlotList {
   private int size;
   private Slot[] slots;

   public static final int sizeOf(AbstractSlotList $this) {
      return $this.size;
   }

   public static final Slot[] slotsOf(AbstractSlotList $this) {
      return $this.slots;
   }

   protected final int getSize() {
      return this.size;
   }

   protected final Slot[] getSlots() {
      return this.slots;
   }
}
