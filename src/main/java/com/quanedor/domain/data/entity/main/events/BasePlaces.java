package com.quanedor.domain.data.entity.main.events;

import java.io.Serializable;

/**
 * Common shape for place entities that expose an ID and a display name.
 */
public abstract class BasePlaces implements Serializable {
    public abstract String getID();

    public abstract String getName();
}
