package usergroups;

import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.List;

import app.mvp.base.BasePresenter;
import app.network.RequestBodiesKt;
import kotlin.Unit;

/**
 * Presenter of a person's groups list: the list comes from the store's groups-by-user request
 * (first page, no search, no city) and a complaint goes through the store's complaint request,
 * as on the Groups tab.
 */
public final class UserGroupsPresenterImpl extends BasePresenter<UserGroupsView> implements UserGroupsPresenter {

    @Override
    public Unit onCreate() {
        UserGroupsView view = getView();
        if (view != null) view.setupViews();
        return Unit.INSTANCE;
    }

    @Override
    public void loadGroups(String userId) {
        // Only the first page is requested (offset 0), with no search and no city, so groups
        // beyond that page never load here.
        subscribeSimple(getProfileStore().fetchUserGroups().execute(new RequestBody(userId, 0, "", "", false)),
                (List<Groups> groups) -> {
                    UserGroupsView view = getView();
                    if (view != null) view.showGroups(groups);
                    return Unit.INSTANCE;
                },
                this::showError);
    }

    @Override
    public void submitComplaint(String reason, String entityId) {
        subscribeSimple(getProfileStore().getComplaintApi().send(
                        RequestBodiesKt.buildComplaintBody("src\\records\\Group", entityId, reason)),
                sent -> {
                    UserGroupsView view = getView();
                    if (view != null) view.showComplaintSent();
                    return Unit.INSTANCE;
                },
                this::showError);
    }

    /**
     * Shared by both requests: shows the error's message only if a view is still attached.
     */
    private Unit showError(Throwable error) {
        UserGroupsView view = getView();
        if (view != null) view.showMessage(extractErrorMessage(error));
        return Unit.INSTANCE;
    }
}
