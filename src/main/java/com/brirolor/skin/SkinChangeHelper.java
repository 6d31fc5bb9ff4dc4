/*
 * Process-wide registry of skin-change listeners. registerListener adds a listener,
 * unRegisterListener removes one, and notifySkinChange calls each listener's onSkinChange
 * synchronously on the calling thread.
 */
package com.brirolor.skin;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 换肤通知：界面 registerListener 后，换肤时 notifySkinChange 逐个回调 onSkinChange。
 */
public class SkinChangeHelper {

    private static final SkinChangeHelper INSTANCE = new SkinChangeHelper();
    /**
     * The copy-on-write set ignores duplicates, and notify iterates a snapshot in registration
     * order, so a listener can unregister itself during its callback.
     */
    private final Set<SkinChangeListener> skinChangeListeners = new CopyOnWriteArraySet<>();

    private SkinChangeHelper() {
    }

    public static SkinChangeHelper getInstance() {
        return INSTANCE;
    }

    public void registerListener(SkinChangeListener skinChangeListener) {
        skinChangeListeners.add(skinChangeListener);
    }

    public void unRegisterListener(SkinChangeListener skinChangeListener) {
        skinChangeListeners.remove(skinChangeListener);
    }

    public void notifySkinChange() {
        for (SkinChangeListener skinChangeListener : skinChangeListeners) {
            skinChangeListener.onSkinChange();
        }
    }

    public interface SkinChangeListener {
        void onSkinChange();
    }
}
