/*
 * Stand-in for androidx.databinding.ObservableArrayList of the data-binding runtime, which no
 * registry serves: an ArrayList whose add, addAll and clear tell the list callbacks.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Only add, addAll and clear notify here; remove, set and the indexed add and addAll change the
 * list silently, though the library reports them.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient ListChangeRegistry mListeners = new ListChangeRegistry();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        mListeners.notifyInserted(this, size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            mListeners.notifyInserted(this, oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            mListeners.notifyRemoved(this, 0, oldSize);
        }
    }
}
