/*
 * Lazy initializer returning the component's navigation state, read from Holder.instance only when
 * invoked.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.profile.AppComponent;
import app.profile.ProfileView;

public final class ProfileViewGetter extends Lambda implements Function0 {

    public static final ProfileViewGetter INSTANCE = new ProfileViewGetter();

    public ProfileViewGetter() {
        super(0);
    }

    @Override
    public ProfileView invoke() {
        return AppComponent.Holder.instance.getProfileView();
    }
}
