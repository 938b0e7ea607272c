package usergroups;

import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.List;

import app.mvp.base.BaseView;
import kotlin.Unit;

/**
 * A person's groups list screen: sets up its views (and asks for the list), shows the groups and
 * confirms a sent complaint.
 */
public interface UserGroupsView extends BaseView {
    /**
     * Called from onCreate; the view asks for the groups list from here.
     */
    Unit setupViews();

    void showGroups(List<Groups> groups);

    void showComplaintSent();
}
