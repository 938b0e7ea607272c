/*
 * Actions every view offers its presenter: showing an error or message and handling back.
 */
package app.mvp.base;

import com.quanedor.domain.data.entity.enums.AppErrors;

import kotlin.Unit;

public interface BaseView {
    Unit showError(AppErrors appErrors);

    void showMessage(String text);

    void onBackPressed();
}
