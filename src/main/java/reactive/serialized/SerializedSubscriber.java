/*
 * Wraps a Subscriber so that onNext, onError and onComplete may be called from several threads
 * while downstream receives them one at a time. A caller that finds another thread emitting stores
 * its signal as a NotificationLite entry in a queue. The emitting thread replays that queue in
 * drainQueue after its own item. The emitting flag, the queue and the terminated flag are changed
 * only inside synchronized(this). request and cancel go straight to the upstream that onSubscribe
 * stores, so onSubscribe must come first.
 */
package reactive.serialized;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedSubscriber implements FlowableSubscriber, Subscription {
   final Subscriber downstream;
   /**
    * When an error arrives while another thread is emitting, true appends it after the waiting
    * signals, and false puts it first so it is delivered ahead of them.
    */
   final boolean delayError;
   Subscription upstream;
   /**
    * True while one thread is delivering to downstream; other callers then only queue.
    */
   boolean emitting;
   /**
    * Created lazily with capacity 4 and taken out whole by drainQueue.
    */
   AppendOnlyLinkedArrayList queue;
   /**
    * Volatile, so the unlocked first check in each signal method sees a termination set under the
    * lock.
    */
   volatile boolean terminated;

   public SerializedSubscriber(Subscriber downstream) {
      this(downstream, false);
   }

   public SerializedSubscriber(Subscriber downstream, boolean delayError) {
      this.downstream = downstream;
      this.delayError = delayError;
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   @Override
   public void request(long n) {
      this.upstream.request(n);
   }

   @Override
   public void onComplete() {
      if (!this.terminated) {
         synchronized (this) {
            if (this.terminated) {
               return;
            }

            // Queued for the emitting thread, which delivers it on its next drain.
            if (this.emitting) {
               AppendOnlyLinkedArrayList q = this.queue;
               if (q == null) {
                  q = new AppendOnlyLinkedArrayList(4);
                  this.queue = q;
               }

               q.add(NotificationLite.complete());
               return;
            }

            this.terminated = true;
            this.emitting = true;
         }

         // Completion is delivered outside the lock
         this.downstream.onComplete();
      }
   }

   @Override
   public void onError(Throwable t) {
      // An error arriving after termination never reaches downstream; it goes to RxJavaPlugins.onError instead.
      if (this.terminated) {
         RxJavaPlugins.onError(t);
      } else {
         boolean reportError = false;
         synchronized (this) {
            // Another thread terminated between the unlocked check and taking the lock, so this
            // error goes to the plugin handler.
            if (this.terminated) {
               reportError = true;
            } else if (this.emitting) {
               // Set now, although the error still waits in the queue, so signals that arrive
               // later are dropped.
               this.terminated = true;
               AppendOnlyLinkedArrayList q = this.queue;
               if (q == null) {
                  q = new AppendOnlyLinkedArrayList(4);
                  this.queue = q;
               }

               Object error = NotificationLite.error(t);
               if (this.delayError) {
                  q.add(error);
               } else {
                  q.setFirst(error);
               }

               return;
            } else {
               this.terminated = true;
               this.emitting = true;
               reportError = false;
            }
         }

         if (reportError) {
            RxJavaPlugins.onError(t);
         } else {
            this.downstream.onError(t);
         }
      }
   }

   @Override
   public void onNext(Object t) {
      if (!this.terminated) {
         // A null item cancels upstream and is turned into a NullPointerException passed to
         // onError.
         if (t == null) {
            this.upstream.cancel();
            this.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
         } else {
            synchronized (this) {
               if (this.terminated) {
                  return;
               }

               if (this.emitting) {
                  AppendOnlyLinkedArrayList q = this.queue;
                  if (q == null) {
                     q = new AppendOnlyLinkedArrayList(4);
                     this.queue = q;
                  }

                  q.add(NotificationLite.next(t));
                  return;
               }

               this.emitting = true;
            }

            this.downstream.onNext(t);
            // After its own item, the emitting thread delivers whatever other threads queued
            // meanwhile.
            this.drainQueue();
         }
      }
   }

   // Replays queued signals until the queue is empty or a terminal signal was delivered
   void drainQueue() {
      while (true) {
         AppendOnlyLinkedArrayList q;
         synchronized (this) {
            q = this.queue;
            if (q == null) {
               this.emitting = false;
               return;
            }

            this.queue = null;
         }

         // accept returns true once it hands downstream a terminal signal; the loop then stops
         // without clearing emitting.
         if (q.accept(this.downstream)) {
            return;
         }
      }
   }

   @Override
   public void onSubscribe(Subscription s) {
      // validate refuses a second subscription and cancels it, so upstream is set only once.
      if (SubscriptionHelper.validate(this.upstream, s)) {
         // Upstream is stored before downstream receives this wrapper, so downstream's request and
         // cancel calls reach it.
         this.upstream = s;
         this.downstream.onSubscribe(this);
      }
   }
}
