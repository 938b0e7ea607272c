package com.quanedor.domain.data.entity

/**
 * Common supertype of the server's reply wrappers; it carries no fields of its own.
 */
open class BaseServerData
