// Stand-in for com.weigan:loopview (com.weigan.loopview.OnItemSelectedListener), not served by any registry.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
