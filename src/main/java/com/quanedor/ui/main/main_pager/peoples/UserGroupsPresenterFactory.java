/*
 * Kotlin zero-argument function used as the lazy initializer for the groups list presenter; each
 * invoke builds a new UserGroupsPresenterImpl, and one shared instance serves every activity.
 */
package com.quanedor.ui.main.main_pager.peoples;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import usergroups.UserGroupsPresenterImpl;

public final class UserGroupsPresenterFactory extends Lambda implements Function0 {

    public static final UserGroupsPresenterFactory instance = new UserGroupsPresenterFactory();

    public UserGroupsPresenterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new UserGroupsPresenterImpl();
    }
}
