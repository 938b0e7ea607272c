/*
 * Forwards three kinds of fragment callbacks to the fragment's presenter, cast to UpdatePresenter:
 * activity results, swipe-to-refresh and tab titles. The kind given at construction decides which
 * extra an activity result is read from, and results other than RESULT_OK are ignored.
 */
package app.peopledetail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanedor.R
import com.quanedor.domain.data.entity.main.City
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.friends.update.UpdatePresenter

class FriendsCallbacks(private val fragment: FriendsFragment, private val kind: Int)
    : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(result: ActivityResult) {
        when(kind) {

            // Kind 0 reads a City from the "country" extra and passes it to setCity; every other
            // kind reads a String-to-Boolean map from the "action" extra and passes it to
            // setActions.
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                (fragment.presenter as UpdatePresenter)
                    .setCity(result.data?.getSerializableExtra("country") as City)
            }

            else -> if (result.resultCode == Activity.RESULT_OK) {
                @Suppress("UNCHECKED_CAST")
                (fragment.presenter as UpdatePresenter)
                    .setActions(result.data?.getSerializableExtra("action") as MutableMap<String, Boolean>)
            }
        }
    }

    override fun onRefresh() {
        (fragment.presenter as UpdatePresenter).refresh()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 titles the tab with the all-friends string, 1 with the my-friends string, and
        // any other position with the bid string.
        tab.text = fragment.getString(when (position) {
            0 -> R.string.tl_friends_all
            1 -> R.string.tl_friends_my
            else -> R.string.tl_friends_bid
        })
    }
}
