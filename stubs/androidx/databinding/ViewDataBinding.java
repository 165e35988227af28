/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime, which no registry
 * serves. It holds only what this app's bindings, MvvmActivity/MvvmFragment and the served
 * bindingcollectionadapter library call: finding the bound views by their tags and ids, listening
 * to the registered observables, and running executeBindings on the main looper.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object[] mObserved;
    private final Object[] mListeners;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    /** Layouts that a layout includes; none of this app's layouts has one. */
    protected static class IncludedLayouts {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Only stores the owner; the library also holds rebinds back while the owner is not started
     * and runs them once it starts.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Schedules one executePendingBindings on the main looper. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * The binding goes in the view's plain tag, replacing any tag there, and getBinding reads it
     * back from that tag; the library keeps it under its own tag key, leaving getTag to the app.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        return view != null && view.getTag() instanceof ViewDataBinding ? (ViewDataBinding) view.getTag() : null;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mObserved[localFieldId] == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            // The callback holds this binding strongly, so the observable keeps it alive until
            // unregistered; the library's listeners hold the binding only weakly.
            Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(localFieldId, sender, propertyId);
                }
            };
            observable.addOnPropertyChangedCallback(listener);
            mObserved[localFieldId] = observable;
            mListeners[localFieldId] = listener;
        }
        return true;
    }

    protected boolean updateRegistration(int localFieldId, ObservableList list) {
        if (mObserved[localFieldId] == list) {
            return false;
        }
        unregister(localFieldId);
        if (list != null) {
            ObservableList.OnListChangedCallback<ObservableList> listener = new ObservableList.OnListChangedCallback<ObservableList>() {
                @Override
                public void onChanged(ObservableList sender) {
                    handleFieldChange(localFieldId, sender, 0);
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    onChanged(sender);
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    onChanged(sender);
                }
            };
            list.addOnListChangedCallback(listener);
            mObserved[localFieldId] = list;
            mListeners[localFieldId] = listener;
        }
        return true;
    }

    private void unregister(int localFieldId) {
        Object old = mObserved[localFieldId];
        if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[localFieldId]);
        } else if (old instanceof ObservableList) {
            ((ObservableList<?>) old).removeOnListChangedCallback((ObservableList.OnListChangedCallback) mListeners[localFieldId]);
        }
        mObserved[localFieldId] = null;
        mListeners[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Fills slot 0 from the root's "layout/<name>_0" tag, slot N from a "binding_N" tag, and the
     * others from the ids in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (isRoot && tag.startsWith("layout")) {
                // The includes argument is ignored, and a root tag whose text after the last
                // underscore is not a number throws here; the library checks for digits and skips
                // such a tag.
                index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
            } else if (tag.startsWith("binding_")) {
                index = Integer.parseInt(tag.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
