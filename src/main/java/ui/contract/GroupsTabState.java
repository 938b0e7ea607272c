/*
 * Per-tab group list that can be read, emptied, or replaced wholesale.
 */
package ui.contract;

import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.List;

public interface GroupsTabState {
    List<Groups> getGroups();

    void clearGroups();

    void setGroups(List<Groups> groups);
}
