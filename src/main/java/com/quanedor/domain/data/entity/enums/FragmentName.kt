package com.quanedor.domain.data.entity.enums

/**
 * The main screen's sections, each with its page index in the pager.
 */
enum class FragmentName(val position: Int) {
    /**
     * position must match the page order in the pager, counting from 0.
     */
    MAIN(0),
    PEOPLES(1),
    CHATS(2),
    GROUPS(3),
    MENU(4)
}
