/*
 * View contract for group detail, which displays a group and receives the presenter's
 * string-to-boolean flags.
 */
package app.groupdetail;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.Map;

public interface GroupView extends BaseView {
    void showGroup(Groups group);
    void readFlags(Map<String, Boolean> flags);
}
