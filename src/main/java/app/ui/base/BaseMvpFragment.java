/*
 * Fragment base, built on the binding fragment, that ties a presenter to the fragment lifecycle
 * and shows messages and errors as toasts through ToastUtils. The presenter outlives the view.
 * Each view creation attaches the view and runs the presenter's onCreate, and each view
 * destruction runs its onDestroy, so both can happen many times for one presenter. errorText maps
 * AppErrors values to string resources and is shared with the activity base.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.BaseView;
import app.mvp.base.Presenter;
import app.util.ToastUtils;

import com.quanedor.domain.data.entity.enums.AppErrors;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

/**
 * Fragment base that creates the presenter in onCreate, attaches this fragment in onCreateView and calls
 * presenter onCreate from onViewCreated. The presenter is never cleared, so getPresenter works
 * from onCreate on.
 */
public abstract class BaseMvpFragment<P extends Presenter<V>, V extends BaseView, VB extends ViewBinding>
        extends BaseBindingFragment<VB> implements BaseView {

    /**
     * Called from onCreate before any view exists, so binding is still null at that moment.
     */
    public abstract P createPresenter();

    /**
     * Public and writable, but the code here reads it only through getPresenter.
     */
    public P presenter;

    @Override
    public void onBackPressed() {
        // Hands back handling to the host activity. requireActivity throws if the fragment is not
        // attached.
        requireActivity().onBackPressed();
    }

    /**
     * The presenter's onDestroy runs on each view destruction, but the presenter object is kept. A
     * later onCreateView therefore attaches again, and onViewCreated calls onCreate again on the
     * same presenter.
     */
    @Override
    public void onDestroyView() {
        // Here, in onPause and in onStop the presenter goes before super. onResume and onStart call it after super.
        getPresenter().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        getPresenter().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    public Unit showError(AppErrors message) {
        // Passes the resource id from errorText. The two trailing numbers go to ToastUtils
        // unchanged and match the ones showMessage passes.
        ToastUtils.showToastRes(this, errorText(message), 0, 2);
        return Unit.INSTANCE;
    }

    /** The text each AppErrors is shown with, on a fragment and (BaseMvpActivity) on an activity. */
    public static int errorText(AppErrors message) {
        // Each case picks one string resource; for example, INCORRECT_EMAIL gives
        // hint_error_incorrect_email and CLOSED_GROUP gives hint_private_group. An AppErrors value
        // with no case reaches default and throws NoWhenBranchMatchedException, so a new value
        // needs a case here or showError throws in both base classes.
        Intrinsics.checkNotNullParameter(message, "message");
        int msg;
        switch (message) {
            case FIRST_NAME:
                msg = com.quanedor.R.string.hint_error_name;
                break;
            case LAST_NAME:
                msg = com.quanedor.R.string.hint_error_last_name;
                break;
            case PHOTO:
                msg = com.quanedor.R.string.hint_error_photo;
                break;
            case BIRTHDAY:
                msg = com.quanedor.R.string.hint_error_birthday;
                break;
            case COUNTRY:
                msg = com.quanedor.R.string.hint_error_country;
                break;
            case BIRTH_COUNTRY:
                msg = com.quanedor.R.string.hint_error_birth_country;
                break;
            case BIRTH_CITY:
                msg = com.quanedor.R.string.hint_error_birth_city;
                break;
            case LIVE_COUNTRY:
                msg = com.quanedor.R.string.hint_error_live_country;
                break;
            case LIVE_CITY:
                msg = com.quanedor.R.string.hint_error_live_city;
                break;
            case EMAIL:
                msg = com.quanedor.R.string.hint_error_email;
                break;
            case INCORRECT_EMAIL:
                msg = com.quanedor.R.string.hint_error_incorrect_email;
                break;
            case PHONE:
                msg = com.quanedor.R.string.hint_error_phone;
                break;
            case PASSWORD:
                msg = com.quanedor.R.string.hint_error_password;
                break;
            case INCORRECT_PASSWORD:
                msg = com.quanedor.R.string.hint_error_incorrect_password;
                break;
            case GENDER:
                msg = com.quanedor.R.string.hint_error_gender;
                break;
            case OLD_PASSWORD:
                msg = com.quanedor.R.string.hint_error_old_pass;
                break;
            case NEW_PASSWORD:
                msg = com.quanedor.R.string.hint_error_new_pass;
                break;
            case OLD_INCORRECT_PASSWORD:
                msg = com.quanedor.R.string.hint_error_old_pass_incorrect;
                break;
            case INTERNET_PROBLEMS:
                msg = com.quanedor.R.string.hint_error_internet;
                break;
            case INSTITUTION:
                msg = com.quanedor.R.string.hint_error_institution;
                break;
            case FACULTY:
                msg = com.quanedor.R.string.hint_error_faculty;
                break;
            case SPECIALITY:
                msg = com.quanedor.R.string.hint_error_speciality;
                break;
            case YEAR:
                msg = com.quanedor.R.string.hint_error_end_year;
                break;
            case LEVEL:
                msg = com.quanedor.R.string.hint_error_level;
                break;
            case CLOSED_GROUP:
                msg = com.quanedor.R.string.hint_private_group;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new presenter is created on every onCreate call and replaces the previous one.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The parent sets binding and the keyboard hook first, so the presenter is attached only
        // after the view exists.
        var view = super.onCreateView(inflater, container, savedInstanceState);
        // The unchecked cast requires each subclass to implement V.
        getPresenter().attachView((V) this);
        return view;
    }

    public final P getPresenter() {
        P p = presenter;
        if (p != null) return p;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This runs after onCreateView has attached the view, so the presenter's onCreate can
        // already reach it.
        getPresenter().onCreate();
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Same toast path as showError, but with raw text instead of a resource id.
        ToastUtils.showToastText(this, message, 0, 2);
    }

    /** getPresenter under the name some fragments call it by. */
    public final P requirePresenter() {
        return getPresenter();
    }
}
