package app.constraint;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Both flags start false. They become true only when the matching attribute appears in the
 * inflating AttributeSet, and nothing here resets them.
 */
public abstract class GroupHelper extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    @Override
    public void setElevation(float elevation) {
        // The base class change is applied first, so applyLayoutFeatures runs against the new value.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // applyLayoutFeatures is called only when the parent is a ConstraintLayout. For a detached helper or any
        // other parent, only the base-class change happens.
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        applyLayoutFeatures((ConstraintLayout) parent);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        applyLayoutFeatures((ConstraintLayout) parent);
    }

    public void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // When the AttributeSet is null, only super.init runs and both flags keep their current
        // values.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.helperAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int position = 0; position < indexCount; position++) {
                int index = obtainStyledAttributes.getIndex(position);
                // 6 is android:visibility, 22 is android:elevation in helperAttrs
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray must not be read after this call.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Views that getViewById returns as null are skipped.
                for (int position = 0; position < mCount; position++) {
                    View view = constraintLayout.getViewById(mIds[position]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // The elevation is added on top of each view's current translationZ rather
                        // than replacing it. An elevation of zero or less leaves translationZ
                        // untouched.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    protected GroupHelper() {
        super(null);
    }
}
