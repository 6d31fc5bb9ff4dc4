/*
 * Singleton broadcaster that tells every registered UnitChangeListener a unit setting changed; the
 * call carries no data.
 */
package com.lanremex.mefit.observerModule;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class UnitChangeHelper {
    private static final UnitChangeHelper INSTANCE = new UnitChangeHelper();
    /**
     * CopyOnWriteArraySet makes notifyUnitChange loop over a snapshot, so a listener may register
     * or unregister inside its callback without affecting the current loop; adding an existing
     * listener leaves one entry.
     */
    private final Set<UnitChangeListener> unitChangeListeners = new CopyOnWriteArraySet<>();

    public static UnitChangeHelper getInstance() {
        return INSTANCE;
    }

    public void registerListener(UnitChangeListener unitChangeListener) {
        if (!this.unitChangeListeners.contains(unitChangeListener)) {
            this.unitChangeListeners.add(unitChangeListener);
        }
    }

    public void unRegisterListener(UnitChangeListener unitChangeListener) {
        if (this.unitChangeListeners.contains(unitChangeListener)) {
            this.unitChangeListeners.remove(unitChangeListener);
        }
    }

    public void notifyUnitChange() {
        for (UnitChangeListener unitChangeListener : this.unitChangeListeners) {
            unitChangeListener.onUnitChange();
        }
    }

    public interface UnitChangeListener {
        void onUnitChange();
    }
}
