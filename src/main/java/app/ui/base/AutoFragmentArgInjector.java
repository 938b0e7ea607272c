/*
 * Fills a fragment's fields from its arguments Bundle, choosing the keys and fields by the runtime
 * class of the object passed in. inject compares that class's name against each known fragment
 * class in turn. On the first match it reads the Bundle, checks that each required key is present,
 * casts each value, assigns it to the fragment's field and returns. An object whose class matches
 * none of them is left untouched, and that includes a subclass of a listed fragment. A null Bundle
 * or a missing key throws IllegalStateException, so the call must come after the fragment's
 * arguments are set.
 */
package app.ui.base;

import android.os.Bundle;

import app.common.NamedFragment;
import app.education.add.EditEducationFragment;
import app.education.add.EditProfileTabsFragment;
import profile.info.EditInfoFragment;
import app.groupdetail.GroupDetailFragment;
import app.peopledetail.GroupMembersFragment;
import app.peopledetail.PeopleDetailFragment;
import app.peopledetail.UserFriendsFragment;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.main.groups.Groups;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import screens.RegistrationFragment;

// Copies a fragment's argument bundle into its fields, chosen by the fragment's class.
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    @Override
    public void inject(Object target) {
        final Bundle args;
        // Only the exact runtime class counts, because getClass() on a subclass yields the
        // subclass's own name. getCanonicalName returns null for anonymous and local classes, so
        // equals is false in every branch and such a target falls through with no effect.
        final String targetClassName = target.getClass().getCanonicalName();

        // Keys are checked and written one at a time in order. If userId is missing, the exception
        // is thrown after requestKey has already been written into the fragment.
        if (UserFriendsFragment.class.getName().equals(targetClassName)) {
            UserFriendsFragment fragment = (UserFriendsFragment) target;
            args = fragment.getArguments();
            // A fragment created without setArguments has a null Bundle. Failing here gives a
            // clear message instead of a NullPointerException on the key lookups below.
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            // containsKey is true even when the key was stored with a null value, so a present but
            // null requestKey passes this check and sets the field to null.
            if (!args.containsKey("requestKey")) {
                throw new IllegalStateException("required argument requestKey is not set");
            }
            fragment.requestKey = args.getString("requestKey");
            if (!args.containsKey("userId")) {
                throw new IllegalStateException("required argument userId is not set");
            }
            fragment.userId = args.getString("userId");
            return;
        }

        // EditProfileTabsFragment, EditInfoFragment and EditEducationFragment each read one
        // ProfileModel from the same "profile" key, so a Bundle built for one of them fits the
        // others.
        if (EditProfileTabsFragment.class.getName().equals(targetClassName)) {
            EditProfileTabsFragment fragment = (EditProfileTabsFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("profile")) {
                throw new IllegalStateException("required argument profile is not set");
            }
            // The cast is not checked against the key. A value of another Serializable type stored
            // under "profile" throws ClassCastException here, not IllegalStateException.
            fragment.profile = (ProfileModel) args.getSerializable("profile");
            return;
        }

        if (EditInfoFragment.class.getName().equals(targetClassName)) {
            EditInfoFragment fragment = (EditInfoFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("profile")) {
                throw new IllegalStateException("required argument profile is not set");
            }
            fragment.profile = (ProfileModel) args.getSerializable("profile");
            return;
        }

        if (GroupMembersFragment.class.getName().equals(targetClassName)) {
            GroupMembersFragment fragment = (GroupMembersFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("requestKey")) {
                throw new IllegalStateException("required argument requestKey is not set");
            }
            fragment.requestKey = args.getString("requestKey");
            if (!args.containsKey("groupId")) {
                throw new IllegalStateException("required argument groupId is not set");
            }
            fragment.groupId = args.getString("groupId");
            return;
        }

        if (EditEducationFragment.class.getName().equals(targetClassName)) {
            EditEducationFragment fragment = (EditEducationFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("profile")) {
                throw new IllegalStateException("required argument profile is not set");
            }
            fragment.profile = (ProfileModel) args.getSerializable("profile");
            return;
        }

        if (PeopleDetailFragment.class.getName().equals(targetClassName)) {
            PeopleDetailFragment fragment = (PeopleDetailFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("requestKey")) {
                throw new IllegalStateException("required argument requestKey is not set");
            }
            fragment.requestKey = args.getString("requestKey");
            if (!args.containsKey("profile")) {
                throw new IllegalStateException("required argument profile is not set");
            }
            // The edit screens take a ProfileModel, but this fragment's "profile" key carries a
            // ProfileData, so the same key name holds a different type depending on the fragment.
            fragment.profile = (ProfileData) args.getSerializable("profile");
            return;
        }

        if (NamedFragment.class.getName().equals(targetClassName)) {
            NamedFragment fragment = (NamedFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("fragmentName")) {
                throw new IllegalStateException("required argument fragmentName is not set");
            }
            // The enum travels as a Serializable, so fragmentName becomes whichever FragmentName
            // constant was put in the Bundle.
            fragment.fragmentName = (FragmentName) args.getSerializable("fragmentName");
            return;
        }

        if (RegistrationFragment.class.getName().equals(targetClassName)) {
            RegistrationFragment fragment = (RegistrationFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("model")) {
                throw new IllegalStateException("required argument model is not set");
            }
            // This fragment uses the key "model" rather than "profile" for its ProfileModel.
            fragment.model = (ProfileModel) args.getSerializable("model");
            return;
        }

        if (EditInfoFragment.class.getName().equals(targetClassName)) {
            EditInfoFragment fragment = (EditInfoFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("profile")) {
                throw new IllegalStateException("required argument profile is not set");
            }
            fragment.profile = (ProfileModel) args.getSerializable("profile");
            return;
        }

        if (GroupDetailFragment.class.getName().equals(targetClassName)) {
            GroupDetailFragment fragment = (GroupDetailFragment) target;
            args = fragment.getArguments();
            if (args == null) {
                throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
            }
            if (!args.containsKey("requestKey")) {
                throw new IllegalStateException("required argument requestKey is not set");
            }
            // Here too requestKey is stored before group is checked, so a Bundle without group
            // still leaves requestKey set when the exception is thrown.
            fragment.requestKey = args.getString("requestKey");
            if (!args.containsKey("group")) {
                throw new IllegalStateException("required argument group is not set");
            }
            // This last branch has no return, and control simply leaves the method, the same as
            // for a target that matches no class.
            fragment.group = (Groups) args.getSerializable("group");
        }
    }
}
