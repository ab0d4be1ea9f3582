// Stand-in for the unserved androidx data binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every binding. A binding holds the views of one layout and pushes its variables into
 * them in executeBindings. Setters and observed LiveData mark it dirty and call requestRebind,
 * which runs the pending bindings on the main thread once the lifecycle owner, if any, is started.
 * An included layout's binding is contained in the including one, which rebinds for it.
 */
public abstract class ViewDataBinding {

    private final View mRoot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The observed LiveData of each local field id. */
    private final LiveDataListener[] mLocalFieldObservers;
    private final List<ViewDataBinding> mContainedBindings = new ArrayList<>();
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebindPosted;
    private boolean mExecuting;
    /** True while a LiveData is being registered from executeBindings, which reads it anyway. */
    private boolean mRegistering;

    private final Runnable mRebind = () -> {
        synchronized (this) {
            mRebindPosted = false;
        }
        // Runs whether or not the root is attached to a window; the library's rebind instead waits
        // for attachment before executing.
        if (isStarted()) {
            executePendingBindings();
        }
    };

    /** Runs the bindings held back while the lifecycle owner was not started. */
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Pushes the dirty variables into the views. */
    protected abstract void executeBindings();

    /** Marks every variable dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether this binding or one it contains has variables not yet pushed into the views. */
    public abstract boolean hasPendingBindings();

    /**
     * Called when the LiveData observed under localFieldId changes (fieldId 0: its whole value).
     * Returns true if that makes the binding dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets the variable with that id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        // A contained binding runs only its own bindings here; the library passes the call on to
        // its container, which runs the whole pass.
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    /** Runs the pending bindings of an included layout's binding from its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /**
     * Schedules executePendingBindings on the main thread. A contained binding asks its container,
     * whose pass runs it. While the lifecycle owner is not started nothing is scheduled: the
     * ON_START observer runs what is pending.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (!isStarted()) {
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        // Posted as a plain main-thread message; on current Android versions the library posts a
        // Choreographer frame callback instead.
        mHandler.post(mRebind);
    }

    private boolean isStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Observed LiveData follow this owner from now on, and so do the contained bindings. Without an
     * owner LiveData are not observed; their values are still read on each pass.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        }
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observe(lifecycleOwner);
            }
        }
        for (ViewDataBinding binding : mContainedBindings) {
            binding.setLifecycleOwner(lifecycleOwner);
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStart);
        }
    }

    /**
     * Observes observable under localFieldId in place of what was observed there before; null only
     * stops the old observation. A change calls onFieldChange and, if it returns true,
     * requestRebind.
     */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.mData == observable) {
                return;
            }
            listener.mData.removeObserver(listener);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return;
        }
        listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        mRegistering = true;
        try {
            listener.observe(mLifecycleOwner);
        } finally {
            mRegistering = false;
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        private final int mLocalFieldId;
        private final LiveData<?> mData;

        LiveDataListener(int localFieldId, LiveData<?> data) {
            mLocalFieldId = localFieldId;
            mData = data;
        }

        void observe(LifecycleOwner owner) {
            mData.removeObserver(this);
            if (owner != null) {
                mData.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!mRegistering && onFieldChange(mLocalFieldId, mData, 0)) {
                requestRebind();
            }
        }
    }

    /** Makes binding an included layout's binding of this one. */
    protected void setContainedBinding(ViewDataBinding binding) {
        binding.mContainingBinding = this;
        mContainedBindings.add(binding);
    }

    /**
     * Nothing in the project registers property-change callbacks, and this stand-in offers no way
     * to, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Marks view as the root of this binding; mapBindings then leaves it to this binding. */
    protected void setRootTag(View view) {
        // Overwrites the view's plain tag, including a layout tag string; on current Android
        // versions the library keeps the binding under its own tag key instead.
        view.setTag(this);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * Finds the views of the layout under root. Slot 0 is root (tag "folder/name_0"), slot N a view
     * tagged "binding_N", and an untagged view whose id is a key of viewsWithIds goes to that
     * key's slot. An included layout's root, a direct child of the view whose slot setIncludes
     * named, is bound with its own binding, which goes in the slot given for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof ViewDataBinding) {
            // the views of another binding, such as a fragment's inside a container
            return;
        }
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (tag == null && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = includes != null && index >= 0 && includes.layouts[index] != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = hasIncludes ? includes.find(index, child.getTag(), bindings) : -1;
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included in each binding slot, with the slots their bindings go in. */
    protected static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Layouts (by name and id) included as direct children of the view in slot index. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /**
         * The position, among the includes of slot index, of the first one still unbound whose
         * layout the root tag ("folder/name_0") names; -1 if none.
         */
        private int find(int index, Object tag, Object[] bindings) {
            if (!(tag instanceof String) || !((String) tag).endsWith("_0") || ((String) tag).indexOf('/') < 0) {
                return -1;
            }
            String name = (String) tag;
            name = name.substring(name.indexOf('/') + 1, name.length() - 2);
            for (int k = 0; k < layouts[index].length; k++) {
                if (bindings[indexes[index][k]] == null && layouts[index][k].equals(name)) {
                    return k;
                }
            }
            return -1;
        }
    }
}
