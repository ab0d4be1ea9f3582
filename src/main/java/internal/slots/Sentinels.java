/*
 * Defines three named kotlinx coroutines Symbol constants, each a single object usable as a marker
 * value.
 */
package internal.slots;

import kotlinx.coroutines.internal.Symbol;

public abstract class Sentinels {
   public static final Symbol NULL = new Symbol("NULL");
   public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
   public static final Symbol DONE = new Symbol("DONE");
}
