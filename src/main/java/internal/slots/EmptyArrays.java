/*
 * Shares one zero-length Continuation array with callers that need an empty one.
 */
package internal.slots;

import kotlin.coroutines.Continuation;

public abstract class EmptyArrays {
   public static final Continuation[] EMPTY = new Continuation[0];
}
