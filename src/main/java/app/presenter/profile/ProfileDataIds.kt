package app.presenter.profile

import com.quanedor.domain.data.entity.main.profile.ProfileData

/** The profile's id under the lower-case name the members presenter reads it by. */
internal val ProfileData.id: String
    get() = ID
