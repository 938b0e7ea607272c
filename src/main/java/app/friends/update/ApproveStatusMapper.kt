package app.friends.update

import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.main.profile.ProfileData

/**
 * Sets the status to APPROVE; used after approving a bid in approveBid.
 */
object ApproveStatusMapper: (ProfileData) -> ProfileData {
    override fun invoke(profile: ProfileData): ProfileData {
        return profile.copy(friendStatus = FriendStatus.APPROVE)
    }
}
