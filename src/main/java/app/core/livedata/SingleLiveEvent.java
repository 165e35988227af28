package app.core.livedata;

import android.util.Log;

import b.i.l;
import b.i.r;
import b.i.s;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends r<T> {
    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(l owner, final s<? super T> observer) {
        if (a()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Deliver a value only once after it has been set
        super.a(owner, t -> {
            // compareAndSet lets only the first wrapped observer to run clear the flag, so later
            // observers skip the same value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void b(T t) {
        // The flag is raised before the value is passed on, so the wrapped observer sees it as
        // pending.
        pending.set(true);
        super.b(t);
    }
}
