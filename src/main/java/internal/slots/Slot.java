package internal.slots;

/**
 * One entry of an {@link AbstractSlotList}.
 */
public abstract class Slot {
}
