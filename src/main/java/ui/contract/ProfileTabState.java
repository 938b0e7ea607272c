/*
 * Per-tab profile list plus its paging values: count, offset and limit, each set separately from
 * the list itself.
 */
package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.List;

public interface ProfileTabState {
    List<ProfileData> getProfileItems();

    void clearProfiles();

    void setProfileItems(List<ProfileData> profiles);

    void setCount(int count);

    void setOffset(int offset);

    void setLimit(int limit);
}
