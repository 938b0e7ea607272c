/*
 * View contract for the group-proposal screen, which shows members by group id and opens the
 * group.
 */
package app.groupdetail;

import app.mvp.base.BaseView;
import kotlin.Unit;

public interface GroupProposalView extends BaseView {
    void showMembers(String groupId);
    Unit openGroup();
}
