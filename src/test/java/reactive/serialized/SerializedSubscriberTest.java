/*
 * Checks that SerializedSubscriber lets only one thread into the downstream subscriber at a time.
 * Thread "first" enters onNext(1) and is held there by a latch while the test thread sends
 * onNext(2) and onComplete. Those two signals must not enter downstream on the test thread; the
 * thread already delivering must pass them on afterwards, in order.
 */
package reactive.serialized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SerializedSubscriberTest {

   @Test
   public void signalsFromAnotherThreadWaitForTheDeliveringOne() throws Exception {
      CountDownLatch firstEntered = new CountDownLatch(1);
      CountDownLatch othersSent = new CountDownLatch(1);
      AtomicInteger inside = new AtomicInteger();
      AtomicInteger mostInside = new AtomicInteger();
      List<String> received = new CopyOnWriteArrayList<>();
      Subscriber downstream = new Subscriber() {
         public void onSubscribe(Subscription s) {
         }

         public void onNext(Object t) {
            // inside counts the threads currently in a downstream method and mostInside keeps its
            // peak, which must stay 1 for the signals never to overlap.
            mostInside.accumulateAndGet(inside.incrementAndGet(), Math::max);
            received.add(t + "@" + Thread.currentThread().getName());
            if (t.equals(1)) {
               // Holds the first delivery open while the other thread signals.
               firstEntered.countDown();
               await(othersSent);
            }
            inside.decrementAndGet();
         }

         public void onError(Throwable t) {
            received.add("error " + t);
         }

         public void onComplete() {
            mostInside.accumulateAndGet(inside.incrementAndGet(), Math::max);
            received.add("complete@" + Thread.currentThread().getName());
            inside.decrementAndGet();
         }
      };
      SerializedSubscriber subscriber = new SerializedSubscriber(downstream);
      subscriber.onSubscribe(new Subscription() {
         public void request(long n) {
         }

         public void cancel() {
         }
      });

      // Only after firstEntered opens is "first" known to be inside downstream.onNext, so the
      // signals that follow find a delivery in progress.
      Thread first = new Thread(() -> subscriber.onNext(1), "first");
      first.start();
      await(firstEntered);
      // These calls must return without entering downstream. The first thread waits for
      // othersSent, which is only opened after them, so blocking here would stall until the
      // five-second wait inside onNext fails.
      subscriber.onNext(2);
      subscriber.onComplete();
      othersSent.countDown();
      first.join(5000);

      assertEquals(1, mostInside.get());
      // Each entry carries its thread's name: all three on "first" shows that the test thread's
      // signals were handed to the thread already delivering.
      assertEquals(List.of("1@first", "2@first", "complete@first"), received);
   }

   /**
    * Waits at most five seconds, so a latch that never opens fails the test instead of hanging it;
    * an interruption fails it too.
    */
   private static void await(CountDownLatch latch) {
      try {
         assertTrue(latch.await(5, TimeUnit.SECONDS));
      } catch (InterruptedException e) {
         throw new AssertionError(e);
      }
   }
}
