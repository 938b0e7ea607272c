package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.LayoutBinding;
import checks.NullChecks;
import app.mvp.base.BaseView;
import app.mvp.base.Presenter;
import app.util.ToastUtils;

import com.quanedor.domain.data.entity.enums.AppErrors;

import lang.Empty;
import lang.UnmatchedCaseException;

/**
 * Fragment base that creates the presenter in z1, attaches this fragment in onCreateView and calls
 * presenter onCreate from onViewCreated. The presenter is never cleared, so getPresenter works
 * from z1 on.
 */
public abstract class BaseMvpFragment<P extends Presenter<V>, V extends BaseView, VB extends LayoutBinding>
        extends BaseBindingFragment<VB> implements BaseView {

    public abstract P createPresenter();

    public P presenter;

    @Override
    public void onBackPressed() {
        S1().onBackPressed();
    }

    @Override
    public void C1() {
        // Here, in G1 and in K1 the presenter goes before super. H1 and J1 call it after super.
        getPresenter().onDestroy();
        super.C1();
    }

    @Override
    public void G1() {
        getPresenter().onPause();
        super.G1();
    }

    @Override
    public void H1() {
        super.H1();
        getPresenter().onResume();
    }

    @Override
    public void J1() {
        super.J1();
        getPresenter().onStart();
    }

    @Override
    public void K1() {
        getPresenter().onStop();
        super.K1();
    }

    @Override
    public Empty showError(AppErrors message) {
        NullChecks.checkParameter(message, "message");
        int msg;
        // Each AppErrors constant maps to one string resource. A constant with no case here throws
        // UnmatchedCaseException when shown.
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
                throw new UnmatchedCaseException();
        }
        ToastUtils.showToastRes(this, msg, 0, 2);
        return Empty.INSTANCE;
    }

    @Override
    public void z1(Bundle savedInstanceState) {
        super.z1(savedInstanceState);
        // A new presenter is created on every z1 call and replaces the previous one.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameter(inflater, "inflater");
        var view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached after super inflates the binding, so a view call made by the presenter can
        // reach the views.
        getPresenter().attachView((V) this);
        return view;
    }

    public final P getPresenter() {
        P p = presenter;
        if (p != null) return p;
        NullChecks.throwUninitialized("presenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        // The presenter's onCreate runs only once the view exists, after it was attached in
        // onCreateView.
        getPresenter().onCreate();
    }

    @Override
    public void showMessage(String message) {
        NullChecks.checkParameter(message, "message");
        // Shown through the same helper and arguments as showError, but with the given text
        // instead of a resource.
        ToastUtils.showToastText(this, message, 0, 2);
    }
}
