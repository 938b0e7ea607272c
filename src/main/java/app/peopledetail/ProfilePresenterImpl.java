/*
 * Drives the profile screen for one person: onCreate shows the header and starts loads for
 * education, counters and details, plus a chat-id load when the friend status is APPROVE. Each
 * load reports to its own handler object, which pushes the result into the view or, on failure,
 * calls the shared handleError. addFriend and removeFriend run actions and update the view's
 * friend state on success. The chatId field starts empty and only the chat-id handler fills it.
 */
package app.peopledetail;

import result.ActionResult;
import action.ProfileAction;
import loader.ProfileLoader;
import app.mvp.base.BasePresenter;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfilePresenterImpl extends BasePresenter<ProfileView> implements ProfilePresenter {
    /**
     * Each Lazy is built in the constructor but asks getProfileStore() for its loader or action
     * only on the first getValue() call, so one that is never used, such as chatIdLoader for a
     * non-friend, is never fetched.
     */
    public final Lazy removeFriendAction;
    /**
     * Empty until ChatIdResultHandler sets it; onChatClicked treats empty as not yet known.
     */
    public String chatId;
    public final Lazy chatIdLoader;
    public final Lazy countersLoader;
    public final Lazy detailsLoader;
    public final Lazy educationLoader;
    public final Lazy friendAction;
    public final ProfileData profile;

    /**
     * Show the error of a failed request in the view
     */
    public static final void handleError(ProfilePresenterImpl presenter, Throwable error) {
        // With no view attached the error is dropped without being shown.
        ProfileView view = presenter.getView();
        if (view != null) {
            view.showError(presenter.getErrorMessage(error));
        }
    }

    @Override
    public void removeFriend(final ProfileData profile) {
        // On success the view gets the names, then the removed message, then the friend flag set
        // to false; each step fetches the view anew and skips it if null. It uses the profile
        // passed in, not the profile field.
        Function1<ActionResult, Unit> success = new Function1<ActionResult, Unit>() {
            @Override
            public Unit invoke(ActionResult result) {
                ProfileView view = getView();
                if (view != null) {
                    view.showRemoveFriendNames(profile.getLastName(), profile.getFirstName());
                }
                ProfileView view2 = getView();
                if (view2 != null) {
                    view2.showFriendRemoved();
                }
                ProfileView view3 = getView();
                if (view3 != null) {
                    view3.setFriendStatus(false, profile);
                }
                return Unit.INSTANCE;
            }
        };

        // Runs the remove-friend action for this profile's id. A failure goes to the shared error
        // display.
        subscribeSimple(((ProfileAction) this.removeFriendAction.getValue()).perform(profile.getID()), success, new RemoveFriendErrorHandler(this));
    }

    @Override
    public Unit onCreate() {
        ProfileView view = getView();
        if (view != null) {
            // The header goes up first. The three loads below are independent, and each
            // replaces its own section when it finishes.
            view.showProfileHeader();
        }
        // Each load uses this.profile's id; the handlers hold this presenter as receiver and call
        // back into it.
        subscribeSimple(((ProfileLoader) this.educationLoader.getValue()).load(this.profile.getID()), new EducationResultHandler(this), new EducationErrorHandler(this));
        subscribeSimple(((ProfileLoader) this.countersLoader.getValue()).load(this.profile.getID()), new CountersResultHandler(this), new CountersErrorHandler(this));
        subscribeSimple(((ProfileLoader) this.detailsLoader.getValue()).load(this.profile.getID()), new DetailsResultHandler(this), new DetailsErrorHandler(this));
        // Only approved friends get a chat-id load; for any other status chatId stays empty, so
        // onChatClicked never navigates.
        if (this.profile.getFriendStatus() == FriendStatus.APPROVE) {
            subscribeSimple(((ProfileLoader) this.chatIdLoader.getValue()).load(this.profile.getID()), new ChatIdResultHandler(this), new ChatIdErrorHandler(this));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void addFriend(final ProfileData profile) {
        // Same order as removeFriend: names, added message, then the friend flag set to true.
        Function1<ActionResult, Unit> success = new Function1<ActionResult, Unit>() {
            @Override
            public Unit invoke(ActionResult result) {
                ProfileView view = getView();
                if (view != null) {
                    view.showAddFriendNames(profile.getLastName(), profile.getFirstName());
                }
                ProfileView view2 = getView();
                if (view2 != null) {
                    view2.showFriendAdded();
                }
                ProfileView view3 = getView();
                if (view3 != null) {
                    view3.setFriendStatus(true, profile);
                }
                return Unit.INSTANCE;
            }
        };

        // Failure goes to FriendErrorHandler, which ends in handleError like every other failure
        // handler here.
        subscribeSimple(((ProfileAction) this.friendAction.getValue()).perform(profile.getID()), success, new FriendErrorHandler(this));
    }

    public ProfilePresenterImpl(ProfileData profile) {
        this.profile = profile;
        this.chatId = "";
        this.educationLoader = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return getProfileStore().getEducationLoader();
            }
        });
        this.removeFriendAction = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return getProfileStore().getRemoveFriendAction();
            }
        });
        this.friendAction = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return getProfileStore().getFriendAction();
            }
        });
        this.countersLoader = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return getProfileStore().getCountersLoader();
            }
        });
        this.detailsLoader = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return getProfileStore().getDetailsLoader();
            }
        });
        this.chatIdLoader = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return getProfileStore().getChatIdLoader();
            }
        });
    }

    @Override
    public void onChatClicked() {
        // With an empty id the click is ignored; this lasts until ChatIdResultHandler stores a
        // non-empty one.
        if (this.chatId.length() == 0) {
        } else {
            ProfileView view = getView();
            if (view != null) {
                // The chat is built from the stored id plus this.profile's names and photo.
                view.navigateToChat(new ChatWith(this.chatId, this.profile.getFirstName(), this.profile.getLastName(), this.profile.getPhotoUrl()));
            }
        }
    }
}
