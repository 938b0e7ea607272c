package app.friends.update

import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.main.profile.ProfileData

/**
 * Sets the status to REJECT; used by rejectBid on success and error alike.
 */
object RejectStatusMapper: (ProfileData) -> ProfileData {
    override fun invoke(profile: ProfileData): ProfileData {
        return profile.copy(friendStatus = FriendStatus.REJECT)
    }

}
