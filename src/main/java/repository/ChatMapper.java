/*
 * Provides one RxJava Function whose behaviour depends on mode. Mode 0 turns a list of ChatId into
 * a list of ChatWith entries, naming each chat after the first member who is not the current user.
 * Every other mode passes the list to owner.firebase.observeChats. ChatListLoader uses mode 0 in
 * map and mode 1 in flatMap, so the mode 1 result is what flatMap subscribes to.
 */
package repository;

import com.quanedor.domain.data.entity.chats.ChatId;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMapper implements Function {

    /**
     * 0 selects the conversion. Every other value falls to the default branch.
     */
    public final int mode;
    public final ChatListLoader owner;

    public ChatMapper(ChatListLoader owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply( Object o) {
        switch (mode) {
            case 0: {
                List<ChatId> it = (List<ChatId>) o;

                // owner is only checked here, when apply runs, not in the constructor.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");

                // The capacity is the input's size when it is a Collection, otherwise 10.
                List<ChatWith> resultList = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(it, 10)
                );

                for (ChatId chat : it) {
                    String chatId = chat.getID();

                    // собеседник — первый участник, чей ID не совпадает с ID текущего пользователя
                    ProfileData companion = null;
                    // For example, members [user id "u1", "u2"] with current user "u1" pick "u2".
                    // With no members, or only the current user, companion stays null.
                    for (ProfileData member : chat.getMembers()) {
                        if (!Intrinsics.areEqual(
                                member.getID(), owner.preferences.getUserId())) {
                            companion = member;
                            break;
                        }
                    }

                    String firstName = companion != null
                            ? companion.getFirstName()
                            : null;

                    // Each missing value becomes "", so ChatWith never receives a null name or
                    // photo URL, even when there is no companion.
                    if (firstName == null) {
                        firstName = "";
                    }

                    String lastName = companion != null
                            ? companion.getLastName()
                            : null;

                    if (lastName == null) {
                        lastName = "";
                    }

                    String photoUrl = companion != null
                            ? companion.getPhotoUrl()
                            : null;

                    if (photoUrl == null) {
                        photoUrl = "";
                    }

                    // One entry is added per ChatId, in input order. The last message is whatever
                    // a default-constructed ChatWith holds.
                    resultList.add(
                            new ChatWith(
                                    chatId,
                                    firstName,
                                    lastName,
                                    photoUrl,
                                    new ChatWith().getLastMessage()

                            )
                    );        }

                return resultList;
            }
            default: {
                List list = (List) o;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");

                // The list is passed on as a raw List. Its element type is what mode 0 produced
                // upstream.
                return owner.firebase.observeChats(list);
            }
        }
    }

}
