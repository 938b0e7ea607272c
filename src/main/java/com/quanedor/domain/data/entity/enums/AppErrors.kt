package com.quanedor.domain.data.entity.enums

/**
 * Errors that a screen shows as a message; each has its own text resource.
 */
enum class AppErrors {
    /**
     * A new entry needs its own text resource wherever these errors are turned into messages.
     */
    FIRST_NAME,
    LAST_NAME,
    PHOTO,
    BIRTHDAY,
    COUNTRY,
    BIRTH_COUNTRY,
    BIRTH_CITY,
    LIVE_COUNTRY,
    LIVE_CITY,
    EMAIL,
    INCORRECT_EMAIL,
    PHONE,
    PASSWORD,
    INCORRECT_PASSWORD,
    GENDER,
    OLD_PASSWORD,
    NEW_PASSWORD,
    OLD_INCORRECT_PASSWORD,
    INTERNET_PROBLEMS,
    INSTITUTION,
    FACULTY,
    SPECIALITY,
    YEAR,
    LEVEL,
    CLOSED_GROUP
}
