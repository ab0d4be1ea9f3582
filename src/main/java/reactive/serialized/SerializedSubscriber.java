package reactive.serialized;

import j6.b_2;

import l8.c_2;

import x6.a_2;
import x6.f_2;
import x6.h_2;

/**
 * Serializes signals from several threads onto one downstream. The thread that sets emitting
 * delivers, and the others queue their signal for it.
 */
public final class SerializedSubscriber implements b_2, c_2 {
   final l8.b_2 downstream;
   final boolean delayError;
   c_2 upstream;
   boolean emitting;
   a_2 queue;
   /**
    * This field is volatile so the unlocked early checks see termination. Every path rechecks it
    * under the lock before acting.
    */
   volatile boolean terminated;

   public SerializedSubscriber(l8.b_2 downstream) {
      this(downstream, false);
   }

   public SerializedSubscriber(l8.b_2 downstream, boolean delayError) {
      this.downstream = downstream;
      this.delayError = delayError;
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   @Override
   public void e(long n) {
      this.upstream.e(n);
   }

   @Override
   public void b() {
      if (!this.terminated) {
         synchronized (this) {
            if (this.terminated) {
               return;
            }

            // Another thread is delivering, so completion is queued for it and terminated stays
            // unset here.
            if (this.emitting) {
               a_2 q = this.queue;
               if (q == null) {
                  q = new a_2(4);
                  this.queue = q;
               }

               q.c(h_2.c());
               return;
            }

            // Emitting is never cleared after a terminal signal, so later calls see terminated and
            // stop.
            this.terminated = true;
            this.emitting = true;
         }

         // Completion is delivered outside the lock
         this.downstream.b();
      }
   }

   @Override
   public void c(Throwable t) {
      // An error arriving after termination never reaches downstream; it goes to z6.a_2.m instead.
      if (this.terminated) {
         z6.a_2.m(t);
      } else {
         boolean reportError = false;
         synchronized (this) {
            if (this.terminated) {
               reportError = true;
            } else if (this.emitting) {
               this.terminated = true;
               a_2 q = this.queue;
               if (q == null) {
                  q = new a_2(4);
                  this.queue = q;
               }

               Object error = h_2.e(t);
               if (this.delayError) {
                  q.c(error);
               } else {
                  q.d(error);
               }

               return;
            } else {
               this.terminated = true;
               this.emitting = true;
               reportError = false;
            }
         }

         if (reportError) {
            z6.a_2.m(t);
         } else {
            this.downstream.c(t);
         }
      }
   }

   @Override
   public void d(Object t) {
      if (!this.terminated) {
         if (t == null) {
            // Upstream is cancelled first so no further values arrive while the error is reported.
            this.upstream.cancel();
            this.c(f_2.b("onNext called with a null value."));
         } else {
            synchronized (this) {
               if (this.terminated) {
                  return;
               }

               if (this.emitting) {
                  a_2 q = this.queue;
                  if (q == null) {
                     q = new a_2(4);
                     this.queue = q;
                  }

                  q.c(h_2.f(t));
                  return;
               }

               this.emitting = true;
            }

            this.downstream.d(t);
            // Replays any signals that other threads queued during the delivery above.
            this.drainQueue();
         }
      }
   }

   // Replays queued signals until the queue is empty or a terminal signal was delivered
   void drainQueue() {
      while (true) {
         a_2 q;
         synchronized (this) {
            q = this.queue;
            if (q == null) {
               // Cleared under the lock that producers take. A signal is therefore either queued
               // before this point, or its producer sees emitting false and delivers it itself.
               this.emitting = false;
               return;
            }

            this.queue = null;
         }

         if (q.b(this.downstream)) {
            return;
         }
      }
   }

   @Override
   public void h(c_2 s) {
      if (w6.a_2.j(this.upstream, s)) {
         // Upstream is stored before downstream receives this wrapper, so downstream's e and
         // cancel calls reach it.
         this.upstream = s;
         this.downstream.h(this);
      }
   }
}
