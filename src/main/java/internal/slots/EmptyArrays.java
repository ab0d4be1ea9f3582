package internal.slots;

public abstract class EmptyArrays {
   /**
    * A zero-length array has no elements to change, so one instance can be shared.
    */
   public static final h7.d_2[] EMPTY = new h7.d_2[0];
}
