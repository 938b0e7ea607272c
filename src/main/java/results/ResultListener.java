package results;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.quanedor.ui.main.main_pager.peoples.PeoplesDetailActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the person screen's fragment results ("fragmentToPeople", a friend-status map under
 * "action") to the privacy presenter, which merges them into the screen's result.
 */
public final class ResultListener implements FragmentResultListener {

    public final PeoplesDetailActivity activity;

    public ResultListener(PeoplesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFragmentResult(String requestKey, Bundle result) {
        // The request key is ignored; every result delivered to this listener is read the same
        // way.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "bundle");
        // The cast checks only that the value is a Map, not its value types. A bundle without
        // "action" gives null, and then nothing is sent.
        Map<String, Boolean> settings = (Map<String, Boolean>) result.getSerializable("action");
        if (settings != null) {
            activity.getPresenter().updateSettings(settings);
        }
    }
}
