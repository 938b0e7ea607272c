/*
 * Shows a profile card (avatar, name, age and city) and a menu whose buttons forward every tap to
 * the presenter; the open methods start other activities when called through the view interface.
 * createBinding must succeed first, because showProfile, bindMenuActions and setLoading do nothing
 * while the binding is null. Click handlers fetch the presenter at click time through
 * menuPresenter. The photo picker launcher is registered in onCreate, so avatar taps rely on
 * onCreate having run. Account deletion first asks for confirmation in a dialog and runs
 * DeleteAccountAction only on OK.
 */
package app.education.add;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMvpFragment;
import app.binding.ProfileMenuBinding;
import app.chatsync.CallbackHandler;
import app.mvp.base.Presenter;
import app.profile.menu.ProfileMenuActions;
import app.profile.menu.ProfileMenuPresenter;
import app.profile.menu.ProfileMenuView;
import app.util.AppUtils;
import app.util.FragmentUtils;
import app.util.ViewUtils;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.main_pager.main.events.EventsActivity;
import com.quanedor.ui.main.main_pager.main.news.NewsActivity;
import com.quanedor.ui.main.main_pager.menu.AboutActivity;
import com.quanedor.ui.main.main_pager.menu.ContactsActivity;
import com.quanedor.ui.main.main_pager.menu.EditProfileActivity;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Фрагмент, отображающий меню профиля пользователя.
 *
 * <p>Отображает информацию о профиле (ФИО, страна, возраст), а также меню с различными действиями:
 * новости, события, редактирование профиля, управление аватаром и так далее.
 *
 * <p>Использует ViewBinding для привязки к разметке и Presenter для управления данными.
 */
public final class ProfileMenuFragment extends BaseMvpFragment implements ProfileMenuView {

    /**
     * Лаунчер для выбора изображения (аватара) через системную галерею.
     */
    public androidx.activity.result.ActivityResultLauncher<String> photoLauncher;

    /**
     * Returns Unit when the views were filled and null when the binding is absent.
     */
    @Override
    public Unit showProfile(ProfileModel profile) {
        Unit result = null;
        ProfileMenuBinding profileMenuBinding = (ProfileMenuBinding) this.binding;
        if (profileMenuBinding != null) {
            String photo = profile.getPhoto();
            // The binding is read again for the avatar, which loads from the photo value with
            // ic_avatar_default passed as the default drawable.
            ProfileMenuBinding avatarBinding = (ProfileMenuBinding) this.binding;
            if (avatarBinding != null) {
                ImageView titleIv = avatarBinding.titleIv;
                if (titleIv != null) {
                    ViewUtils.applyCardStyle(ViewUtils.load(titleIv, photo, com.quanedor.R.drawable.ic_avatar_default));
                }
            }
            // R.string.concat receives the last name first, then the first name.
            profileMenuBinding.nameTv.setText(FragmentUtils.getFormattedString(this, com.quanedor.R.string.concat, profile.getLastName(), profile.getFirstName()));
            TextView textView = profileMenuBinding.countryTv;
            Calendar birthday = profile.getBirthday();
            Object[] formatArgs = new Object[2];
            // With no birthday the age argument is null rather than dropped, so the format still
            // gets two arguments, with the city name second.
            formatArgs[0] = birthday != null ? AppUtils.formatYearsAgo(birthday) : null;
            formatArgs[1] = profile.getCity().getName();
            ViewUtils.setFormattedText(textView, com.quanedor.R.string.years, formatArgs);
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Each listener captures this fragment and calls menuPresenter on every click, so it reaches
     * the presenter current at click time, not one fixed at bind time.
     */
    @Override
    public Unit bindMenuActions(ProfileModel profile) {
        Unit result = null;
        ProfileMenuBinding profileMenuBinding = (ProfileMenuBinding) this.binding;
        if (profileMenuBinding != null) {
            Button newsButton = profileMenuBinding.newsBtn;
            newsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMenuFragment.menuPresenter(ProfileMenuFragment.this).onNewsClick();
                }
            });
            Button eventsButton = profileMenuBinding.eventsBtn;
            eventsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMenuFragment.menuPresenter(ProfileMenuFragment.this).onEventsClick();
                }
            });
            Button aboutButton = profileMenuBinding.aboutBtn;
            aboutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMenuFragment.menuPresenter(ProfileMenuFragment.this).onAboutClick();
                }
            });
            Button contactsButton = profileMenuBinding.contactsBtn;
            contactsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMenuFragment.menuPresenter(ProfileMenuFragment.this).onContactsClick();
                }
            });
            Button editButton = profileMenuBinding.editBtn;
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Passes the profile given to this bind call; a later profile reaches the
                    // editor only if bindMenuActions runs again.
                    ProfileMenuFragment.menuPresenter(ProfileMenuFragment.this).onEditClick(profile);
                }
            });
            Button exitButton = profileMenuBinding.exitBtn;
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMenuFragment.menuPresenter(ProfileMenuFragment.this).onLogoutClick();
                }
            });
            ImageButton avatarButton = profileMenuBinding.changeAvatarIb;
            avatarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // photoLauncher is set in onCreate, so tapping before that throws an
                    // uninitialized-property exception.
                    androidx.activity.result.ActivityResultLauncher<String> launcher = ProfileMenuFragment.this.photoLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoResultLauncher");
                        throw null;
                    }
                    launcher.launch("image/*", null);
                }
            });
            Button deleteButton = profileMenuBinding.deleteBtn;
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProfileMenuFragment profileMenuFragment = ProfileMenuFragment.this;
                    // The action is built now but runs only from the OK listener, which dismisses
                    // the dialog before invoking it.
                    DeleteAccountAction deleteAccountAction = new DeleteAccountAction(profileMenuFragment);
                    Context context = profileMenuFragment.requireContext();
                    // Given a root, inflate attaches the layout to the new LinearLayout and
                    // returns that wrapper; findViewById below still finds the buttons inside it.
                    View dialogView = LayoutInflater.from(context)
                            .inflate(com.quanedor.R.layout.dialog_delete_acc, new LinearLayout(context));
                    // A theme override of 0 keeps the context's dialog theme.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0);
                    builder.setView(dialogView);
                    // create() builds the dialog without showing it.
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    Button okButton = (Button) dialogView.findViewById(com.quanedor.R.id.dialog_ok);
                    Button cancelButton = (Button) dialogView.findViewById(com.quanedor.R.id.dialog_cancel);
                    // Cancelable, so back or an outside tap closes the dialog without deleting
                    // anything.
                    dialog.setCancelable(true);
                    dialog.show();
                    // A button absent from the layout is skipped and gets no listener.
                    if (okButton != null) {
                        okButton.setOnClickListener(new DismissAndRunListener(dialog, deleteAccountAction));
                    }
                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new DismissListener(dialog));
                    }
                }
            });
            // Unit signals the listeners were set; null means the binding was absent and nothing
            // was wired.
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Создаёт ViewBinding для фрагмента.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout's root must be a NestedScrollView; it is cast below once the earlier lookups
        // succeed.
        View view = layoutInflater.inflate(com.quanedor.R.layout.fragment_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Fourteen views are looked up in a fixed order, and missingId moves ahead before each
        // lookup, so the exception names the first absent view.
        int missingId = com.quanedor.R.id.bgView;
        View bgView = ViewUtils.findDescendantView(view, com.quanedor.R.id.bgView);
        if (bgView != null) {
            missingId = com.quanedor.R.id.menu_about_btn;
            Button aboutBtn = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_about_btn);
            if (aboutBtn != null) {
                missingId = com.quanedor.R.id.menu_change_avatar_ib;
                ImageButton changeAvatarIb = (ImageButton) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_change_avatar_ib);
                if (changeAvatarIb != null) {
                    missingId = com.quanedor.R.id.menu_contacts_btn;
                    Button contactsBtn = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_contacts_btn);
                    if (contactsBtn != null) {
                        missingId = com.quanedor.R.id.menu_country_tv;
                        TextView countryTv = (TextView) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_country_tv);
                        if (countryTv != null) {
                            missingId = com.quanedor.R.id.menu_delete_btn;
                            Button deleteBtn = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_delete_btn);
                            if (deleteBtn != null) {
                                missingId = com.quanedor.R.id.menu_edit_btn;
                                Button editBtn = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_edit_btn);
                                if (editBtn != null) {
                                    missingId = com.quanedor.R.id.menu_events_btn;
                                    Button eventsBtn = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_events_btn);
                                    if (eventsBtn != null) {
                                        missingId = com.quanedor.R.id.menu_exit_btn;
                                        Button exitBtn = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_exit_btn);
                                        if (exitBtn != null) {
                                            missingId = com.quanedor.R.id.menu_name_tv;
                                            TextView nameTv = (TextView) ViewUtils.findDescendantView(view, com.quanedor.R.id.menu_name_tv);
                                            if (nameTv != null) {
                                                missingId = com.quanedor.R.id.menu_news_btn;
                                                Button newsBtn = (Button) ViewUtils.findDescendantView(view,
                                                        com.quanedor.R.id.menu_news_btn);
                                                if (newsBtn != null) {
                                                    missingId = com.quanedor.R.id.menu_title_iv;
                                                    ImageView titleIv = (ImageView) ViewUtils.findDescendantView(view,
                                                            com.quanedor.R.id.menu_title_iv);
                                                    if (titleIv != null) {
                                                        // The cast sits inside the chain, so a wrong root
                                                        // type throws ClassCastException only when the first
                                                        // twelve views exist.
                                                        NestedScrollView rootLayout = (NestedScrollView) view;
                                                        missingId = com.quanedor.R.id.viewLineHorizontal;
                                                        View lineHorizontal = ViewUtils.findDescendantView(view,
                                                                com.quanedor.R.id.viewLineHorizontal);
                                                        if (lineHorizontal != null) {
                                                            missingId = com.quanedor.R.id.viewLineVertical;
                                                            View lineVertical = ViewUtils.findDescendantView(view,
                                                                    com.quanedor.R.id.viewLineVertical);
                                                            if (lineVertical != null) {
                                                                // The same root view fills two constructor
                                                                // arguments; setLoading later reads it back as
                                                                // rootLayout.
                                                                return new ProfileMenuBinding(rootLayout, bgView, aboutBtn,
                                                                        changeAvatarIb, contactsBtn, countryTv, deleteBtn,
                                                                        editBtn, eventsBtn, exitBtn, nameTv, newsBtn,
                                                                        titleIv, rootLayout, lineHorizontal, lineVertical);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through menu_name_tv is found but menu_news_btn is not,
        // missingId holds menu_news_btn and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    /**
     * Ленивая инициализация Presenter'а через фабрику.
     */
    public final Lazy presenterLazy = LazyKt.lazy(PresenterFactory.INSTANCE);

    /**
     * Возвращает Presenter, управляющий действиями меню и загрузкой данных.
     */
    @Override
    public Presenter createPresenter() {
        // The Lazy returns the same ProfileMenuPresenter on every call for this fragment; the
        // factory runs once, on first access.
        return (ProfileMenuPresenter) this.presenterLazy.getValue();
    }

    /**
     * Передаёт флаг загрузки корневому контейнеру.
     *
     * @param loading true — идёт загрузка
     */
    @Override
    public void setLoading(boolean loading) {
        // The flag goes straight into setEnabledRecursively as its isLoading, so true disables the
        // whole tree and false enables it again.
        ProfileMenuBinding profileMenuBinding = (ProfileMenuBinding) this.binding;
        // No-op when the binding is null.
        if (profileMenuBinding != null) {
            NestedScrollView rootLayout = profileMenuBinding.rootLayout;
            ViewUtils.setEnabledRecursively(rootLayout, loading);
        }
    }

    /**
     * Упрощённый доступ к Presenter'у фрагмента.
     */
    public static final ProfileMenuActions menuPresenter(ProfileMenuFragment profileMenuFragment) {
        // Casts the base presenter to ProfileMenuActions; a presenter without that interface
        // throws ClassCastException here, on the first click that needs it.
        return (ProfileMenuActions) profileMenuFragment.getPresenter();
    }

    /**
     * Открывает экран новостей.
     */
    @Override
    public void openNews() {
        // News, contacts, about and events all use this same startActivity call with extra
        // arguments 0 and 2; only the target class differs.
        FragmentUtils.startActivity(this, Reflection.getOrCreateKotlinClass(NewsActivity.class), 0, 2);
    }

    /**
     * Открывает экран контактов.
     */
    @Override
    public void openContacts() {
        FragmentUtils.startActivity(this, Reflection.getOrCreateKotlinClass(ContactsActivity.class), 0, 2);
    }

    /**
     * Открывает экран «О нас».
     */
    @Override
    public void openAbout() {
        FragmentUtils.startActivity(this, Reflection.getOrCreateKotlinClass(AboutActivity.class), 0, 2);
    }

    /**
     * Открывает экран событий.
     */
    @Override
    public void openEvents() {
        FragmentUtils.startActivity(this, Reflection.getOrCreateKotlinClass(EventsActivity.class), 0, 2);
    }

    /**
     * Открывает экран входа.
     */
    @Override
    public void openAuth() {
        // Login uses launchActivity rather than the startActivity form the other menu screens use.
        FragmentUtils.launchActivity(this, Reflection.getOrCreateKotlinClass(LoginActivity.class));
    }

    /**
     * Открывает экран редактирования профиля, передавая в него профиль.
     */
    @Override
    public void openProfileEditor(ProfileModel profile) {
        // The profile travels as an intent extra, put under key_edit_profile by
        // EditProfileExtraInitializer.
        FragmentUtils.startActivityWithExtras(this, Reflection.getOrCreateKotlinClass(EditProfileActivity.class), 0, new EditProfileExtraInitializer(profile), 2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Result launchers must be registered while the fragment is being created, since
        // registering after it has started throws IllegalStateException; the picked content is
        // delivered to the CallbackHandler.
        photoLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), (androidx.activity.result.ActivityResultCallback) new CallbackHandler(this));
    }

    /** The presenter, under the name the photo result handler asks for it by. */
    public final Presenter presenter() {
        return getPresenter();
    }
}
