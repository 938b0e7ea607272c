package com.quanedor.ui.pickers;

import android.view.View;

import com.quanedor.domain.data.entity.main.events.Type;

/**
 * Click handler for one type option. It records the clicked type on the activity.
 */
public final class TypeOptionClickListener implements View.OnClickListener {
    public final boolean selectAll;
    public final TypeEventActivity activity;
    public final Type type;

    public TypeOptionClickListener(boolean selectAll, TypeEventActivity typeEventActivity, Type type) {
        this.selectAll = selectAll;
        this.activity = typeEventActivity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectedType = this.type;
        if (this.selectAll) {
            // The select-all option also applies right away, and the presenter is called after
            // selectedType is updated.
            TypeEventActivity.presenterOf(this.activity).apply();
        }
    }
}
