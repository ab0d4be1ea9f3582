package com.zenvonix.lwp.diffuse.viewModel;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Drives a LifecycleRegistry through paired events posted to the front of the handler's queue.
 */
public class LifecycleDispatcher {
    private final LifecycleRegistry lifecycleRegistry;
    private final Handler handler;

    // Track the currently pending runnable task
    private DispatchTask pendingDispatch;

    public LifecycleDispatcher(LifecycleOwner owner) {
        this.lifecycleRegistry = new LifecycleRegistry(owner);
        // Bound to the looper of the constructing thread, which must have one.
        this.handler = new Handler();
    }

    /**
     * Dispatches a lifecycle event with "at-front" priority,
     * after running any previous pending task
     * @param event The lifecycle event to dispatch.
     */
    private void dispatch(Lifecycle.Event event) {
        // Run the previous pending task now if it exists
        if (pendingDispatch != null) {
            pendingDispatch.run();
        }
        // Create and post new task
        pendingDispatch = new DispatchTask(lifecycleRegistry, event);
        handler.postAtFrontOfQueue(pendingDispatch);
    }

    public void start() {
        dispatch(Lifecycle.Event.ON_CREATE);
        dispatch(Lifecycle.Event.ON_START);
    }

    public void stop() {
        dispatch(Lifecycle.Event.ON_STOP);
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    static class DispatchTask implements Runnable {
        private final LifecycleRegistry registry;
        final Lifecycle.Event event;
        private boolean dispatched = false;

        DispatchTask(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            // Each task fires at most once, so the posted copy of a task already run synchronously
            // does nothing.
            if (!dispatched) {
                registry.handleLifecycleEvent(event);
                dispatched = true;
            }
        }
    }
}
