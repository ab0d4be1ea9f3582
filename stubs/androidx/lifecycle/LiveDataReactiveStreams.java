package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Stand-in for LiveDataReactiveStreams of androidx.lifecycle:lifecycle-reactivestreams, which no
 * registry here serves. It holds only toPublisher, the one member the app calls
 * (LiveWallpaperService), and is written from that caller.
 */
public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    /**
     * Each subscriber observes liveData with the owner, so values flow while the owner is at
     * least STARTED and stop when it is destroyed or the subscription is cancelled. A value that
     * arrives without demand is held, the latest only, until the next request. Null values are
     * skipped, since onNext may not carry null.
     */
    public static <T> Publisher<T> toPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
        return subscriber -> new LiveDataSubscription<>(subscriber, lifecycle, liveData).start();
    }

    /**
     * All state is touched on the main thread only, where LiveData wants its observers added and
     * removed; request and cancel may come from any thread and are posted there.
     */
    private static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        private final Subscriber<? super T> subscriber;
        private final LifecycleOwner lifecycle;
        private final LiveData<T> liveData;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private long requested;
        private T latest;
        private boolean cancelled;

        LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner lifecycle,
                             LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.lifecycle = lifecycle;
            this.liveData = liveData;
        }

        void start() {
            subscriber.onSubscribe(this);
            // The library starts observing only on the first request. This stub observes right
            // after onSubscribe, so a value can arrive before any demand and wait as latest.
            mainHandler.post(() -> {
                if (!cancelled) {
                    liveData.observe(lifecycle, this);
                }
            });
        }

        @Override
        public void onChanged(T value) {
            if (value != null) {
                latest = value;
                drain();
            }
        }

        @Override
        public void request(long n) {
            mainHandler.post(() -> {
                if (cancelled) {
                    return;
                }
                if (n <= 0) {
                    stop();
                    subscriber.onError(new IllegalArgumentException("request " + n + ", must be > 0"));
                    return;
                }
                // Demand adds up and stays at Long.MAX_VALUE once it gets there.
                requested = requested + n < 0 ? Long.MAX_VALUE : requested + n;
                drain();
            });
        }

        @Override
        public void cancel() {
            mainHandler.post(this::stop);
        }

        private void stop() {
            cancelled = true;
            liveData.removeObserver(this);
            latest = null;
        }

        private void drain() {
            if (!cancelled && latest != null && requested > 0) {
                T value = latest;
                latest = null;
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
                subscriber.onNext(value);
            }
        }
    }
}
