/*
 * Empty marker interface: implementations carry no methods or state from it.
 */
package app.ui.base;

public interface SlotMarker {
}
