package com.quanedor.domain.data.entity.enums

/**
 * Which title the toolbar shows.
 */
enum class Title {
    /**
     * The first five share their names with FragmentName's sections. No entry carries a value.
     */
    MAIN,
    PEOPLES,
    CHATS,
    GROUPS,
    MENU,
    REGISTRATION,
    EVENTS,
    NEWS,
    EDIT_PROFILE,
    EDIT_EDUCATION,
    CHANGE_PASS
}
