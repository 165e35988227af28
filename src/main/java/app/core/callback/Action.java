/*
 * A callback that takes no arguments and returns nothing, run through call.
 */
package app.core.callback;

public interface Action {

    void call();
}
