package groupfragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.quanedor.ui.main.main_pager.groups.GroupDetailActivity;

import java.util.Map;

import app.groupdetail.GroupPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the group fragments' results ("fragmentToGroup", a flag map under "action") to the group
 * detail presenter, which keeps them for the screen's own result.
 */
public final class GroupResultListener implements FragmentResultListener {

    public final GroupDetailActivity activity;

    public GroupResultListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFragmentResult(String requestKey, Bundle result) {
        // A null argument throws here; the names only label the message.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "bundle");
        // The fragments must put a Map of String to Boolean under "action"; a missing key gives
        // null and nothing is merged.
        Map<String, Boolean> flags = (Map<String, Boolean>) result.getSerializable("action");
        if (flags != null) {
            ((GroupPresenter) activity.getPresenter()).mergeFlags(flags);
        }
    }
}
