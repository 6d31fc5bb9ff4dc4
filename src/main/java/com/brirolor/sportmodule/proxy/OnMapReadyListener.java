/*
 * Callback that a map wrapper fires when its map can be drawn on.
 */
package com.brirolor.sportmodule.proxy;

public interface OnMapReadyListener {
    void onMapReady();
}
