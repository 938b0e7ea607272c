/*
 * Models a zero-thickness guide line for the constraint solver. It can be placed at a fixed
 * offset, at a distance from the parent's near or far edge, or at a fraction of the far edge.
 * addToSolver turns whichever placement is set into equations on the guide's single anchor, and
 * resolveGuideline later copies the solved position into the widget's bounds. orientation picks
 * that anchor, and setGuidelineOffset marks the guide dirty so the next solve pins it to the
 * offset.
 */
package layout;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public class Guideline2 extends ConstraintWidget {

    // 0 = horizontal, 1 = vertical
    public int orientation = 0;
    /**
     * Set by setGuidelineOffset and cleared by addToSolver once the offset is applied; both needs
     * methods report it.
     */
    public boolean dirty;
    /**
     * Fraction of the parent's far edge; -1 means no percent placement, just as -1 does in begin
     * and end.
     */
    public float percent = -1;


    /**
     * Copies the solved anchor value into the bounds. A vertical guide gets x at that position,
     * the parent's full height and zero width; a horizontal one gets the reverse. Nothing happens
     * without a parent.
     */
    public void resolveGuideline(LinearSystem system, boolean myVertical) {
        if (mParent == null)
            return;
        int position = system.getObjectVariableValue(anchor);
        if (orientation == 1) {
            mX = position;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
        } else {
            mX = 0;
            mY = position;
            setWidth(mParent.getWidth());
            setHeight(0);
        }
    }

    /**
     * Distances from the parent's near and far edge; -1 means unset, and begin takes priority over
     * end when both are set.
     */
    public int begin = -1, end = -1;

    /**
     * Fixes the anchor at offset and sets dirty, so the next addToSolver takes the offset branch
     * ahead of begin, end and percent.
     */
    public void setGuidelineOffset(int offset) {
        anchor.setFinalValue(offset);
        // setFinalValue also raises the anchor's final-value flag (hasFinalValue()).
        dirty = true;
    }

    public boolean needsSolverUpdate() {
        return dirty;
    }

    public boolean needsRecalculation() {
        return dirty;
    }

    public boolean isGuideline() {
        return true;
    }

    /**
     * Setting the same orientation does nothing. Otherwise the single anchor switches to left
     * (vertical) or top and fills every anchor slot, so all list lookups land on it.
     */
    public void setOrientation(int orientation) {
        if ( this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        anchor = (this.orientation == 1) ? mLeft : mTop;
        mAnchors.add(anchor);
        int size = mListAnchors.length;
        for (int i = 0; i < size; i++) {
            mListAnchors[i] = anchor;
        }
    }

    public ConstraintAnchor anchor = mTop;

    /**
     * anchor already holds mTop here, since field initializers run before this body; every list
     * slot is pointed at it.
     */
    public Guideline2() {
        mAnchors.clear();
        mAnchors.add(anchor);
        int size = mListAnchors.length;
        for (int i = 0; i < size; i++) {
            mListAnchors[i] = anchor;
        }
    }

    /**
     * Exposes the anchor only on its own axis; asking a vertical guide for TOP, or any guide for
     * other types, yields null.
     */
    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }

    }

    /**
     * Branches are tried in order: dirty with a final value, then begin, end and percent. When
     * none is set, no equation is added.
     */
    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidget parent = (ConstraintWidgetContainer) mParent;
        if (parent == null) {
            return;
        }
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);

        // wrapContent is true when the parent dimension behavior on this axis equals 2; only then are the
        // extra inequalities kept.
        boolean wrapContent = mParent != null ? mParent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT : false;

        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            wrapContent = mParent != null ? mParent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT : false;
        }

        // Pins the guide to the offset. When wrapContent holds, extra inequalities keep it inside
        // the parent's edges, chosen by whether begin or end is set.
        if (dirty && anchor.hasFinalValue()) {

            SolverVariable percentV = system.createObjectVariable(anchor);
            system.addEquality(percentV, anchor.getFinalValue());

            SolverVariable end;
            if (begin != -1) {
                if (wrapContent) {
                    end = system.createObjectVariable(right);
                    system.addGreaterThan(end, percentV, 0, 5);
                }
            } else if (this.end !=-1) {
                if (wrapContent) {
                    end = system.createObjectVariable(right);
                    system.addGreaterThan(percentV, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(end, percentV, 0, 5);
                }
            }

            // Clearing it makes later passes fall back to begin, end or percent.
            dirty = false;

        } else if (begin != -1) {
            SolverVariable beginV = system.createObjectVariable(anchor);
            // Guide equals the near edge plus begin: near edge 0 and begin 20 give 20.
            system.addEquality(beginV, system.createObjectVariable(left), begin, 8);

            if (wrapContent) {

                SolverVariable end;
                end = system.createObjectVariable(right);
                system.addGreaterThan(end, beginV, 0, 5);
            }
        } else if (end != -1) {
            SolverVariable end;
            SolverVariable endV = system.createObjectVariable(anchor);
            end = system.createObjectVariable(right);
            // Guide equals the far edge minus end: far edge 400 and end 50 give 350.
            system.addEquality(endV, end, -this.end, 8);

            if (wrapContent) {
                system.addGreaterThan(endV, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(end, endV, 0, 5);
            }
        } else if (percent != -1) {
            SolverVariable percentV = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);

            float percent = this.percent;

            ArrayRow r = system.createRow();
            // The row weights the guide by -1 and the far edge by percent, tying the guide to that
            // fraction of the edge: 0.25 with the edge at 400 gives 100.
            r.variables.put(percentV, -1);
            r.variables.put(end, percent);
            system.addConstraint(r);
        }
    }

}
