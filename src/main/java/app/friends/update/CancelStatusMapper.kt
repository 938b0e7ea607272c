package app.friends.update

import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.main.profile.ProfileData

/**
 * Sets the status to REJECT; used when a bid is cancelled from cancelBid.
 */
object CancelStatusMapper: (ProfileData) -> ProfileData {
    override fun invoke(profile: ProfileData): ProfileData {
        return profile.copy(friendStatus = FriendStatus.REJECT)
    }
}
