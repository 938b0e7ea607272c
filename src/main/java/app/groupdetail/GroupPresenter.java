/*
 * Declares the group-detail presenter contract, which merges string-keyed boolean flags and
 * confirms with a close callback.
 */
package app.groupdetail;

import kotlin.jvm.functions.Function0;
import app.mvp.base.Presenter;
import kotlin.Unit;

import java.util.Map;

public interface GroupPresenter extends Presenter<GroupView> {
    void mergeFlags(Map<String, Boolean> flags);
    void confirm(Function0<Unit> close);
}
