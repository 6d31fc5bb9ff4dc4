/*
 * Fills ModeRecordActivity's title bar and ListView fields from a root view, by default the
 * window's decor view, and sets them back to null on unbind. No listeners are attached.
 */
package com.lanremex.mefit.function.sport;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class ModeRecordActivity_ViewBinding implements Unbinder {
    private ModeRecordActivity target;

    public ModeRecordActivity_ViewBinding(ModeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModeRecordActivity_ViewBinding(ModeRecordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.mode_record_list_view, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        ModeRecordActivity target = this.target;
        // unbind is one-shot: after the first call target is null, and a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.listView = null;
    }
}
