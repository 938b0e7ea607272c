/*
 * Common shape of a place: a serializable object with an ID and a name.
 */
package com.quanedor.domain.data.entity.main.events

import java.io.Serializable

abstract class BasePlaces : Serializable {
    abstract val ID: String

    abstract val name: String
}
