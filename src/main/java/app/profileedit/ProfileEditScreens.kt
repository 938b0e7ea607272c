package app.profileedit

/**
 * The profile editing screens under the names the shared callbacks (app/chatsync/CallbackHandler.kt)
 * use for them.
 */
typealias EditProfileFragment = app.education.add.EditProfileTabsFragment

/** The education entry form (not the education list, app.education.add.EditEducationFragment). */
typealias EditEducationFragment = app.education.add.EducationAddFragment

/** The profile menu, where the avatar is picked. */
typealias EditPhotoFragment = app.education.add.ProfileMenuFragment

/** Passes a picked avatar path to the menu presenter. */
typealias EditPhotoCallback = app.education.add.MediaResultForwarder
