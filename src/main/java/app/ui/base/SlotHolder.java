/*
 * Each instance gets two separate anonymous SlotMarker objects, distinct by identity, one for each
 * slot.
 */
package app.ui.base;

public abstract class SlotHolder {

    public final SlotMarker primarySlot = new SlotMarker() {
    };

    public final SlotMarker secondarySlot = new SlotMarker() {
    };

}
