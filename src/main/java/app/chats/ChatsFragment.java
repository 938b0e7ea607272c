/*
 * Chat list screen with a search box and pull-to-refresh, built on the MVP base fragment.
 * createBinding inflates the layout and wraps its four required views in a ListWithSearchBinding.
 * initViews and attachPresenter then wire that binding, so both do nothing while it is null.
 * Typing and the keyboard search action both send the text to the presenter, which
 * PresenterFactory builds lazily on the first createPresenter call. The presenter reports back
 * through setLoading, showMessage and openChat, the last starting ChatActivity with the chosen
 * chat.
 */
package app.chats;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.ui.main.main_pager.chats.ChatActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.ListWithSearchBinding;
import app.chatsync.ChatsRefreshListener;
import kotlin.math.MathKt;
import app.mvp.base.Presenter;
import app.ui.base.BaseMvpFragment;
import app.people.ChatAdapter;
import app.util.ActivityExtensions;
import app.util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public final class ChatsFragment extends BaseMvpFragment implements ChatsView {
    public static final int DEFAULT_INDEX;
    /**
     * Filled by PresenterFactory on the first getValue, so each fragment keeps a single presenter.
     */
    public final Lazy lazyPresenter;

    @Override
    public void initViews() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            ListWithSearchBinding chatsBinding = (ListWithSearchBinding) viewBinding;
            EditText searchInput = chatsBinding.searchInput;
            Intrinsics.checkNotNullExpressionValue(searchInput, "chatsSv");
            // Every edit searches right away with the full current text, so the list follows each
            // keystroke.
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    ((ChatSearchPresenter) ChatsFragment.this.getPresenter()).search(String.valueOf(s));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            EditText editorInput = chatsBinding.searchInput;
            Intrinsics.checkNotNullExpressionValue(editorInput, "chatsSv");
            // Only the IME search action submits the search.
            editorInput.setOnEditorActionListener(new SearchEditorActionListener(EditorInfo.IME_ACTION_SEARCH, true, editorInput, this));

            SwipeRefreshLayout refresh = chatsBinding.refresh;
            // The spinner is placed at 48 and 70 times density, rounded. For example,
            // density 2 gives 96 and 140 pixels.
            refresh.setProgressViewOffset(true,
                    MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 48),
                    MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 70));
            refresh.setColorSchemeResources(R.color.chambray);
            // Pull gestures go to ChatsRefreshListener, which holds this fragment.
            refresh.setOnRefreshListener(new ChatsRefreshListener(this));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // While the binding is null the loading state is not shown at all.
        ListWithSearchBinding chatsBinding = (ListWithSearchBinding) this.binding;
        SwipeRefreshLayout refresh = chatsBinding != null ? chatsBinding.refresh : null;
        if (refresh != null) {
            refresh.setRefreshing(loading);
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflate, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        // Inflated without attaching so the root is added by hand only when attachToRoot asks for
        // it; container must then be non-null.
        View rootView = inflate.inflate(R.layout.fragment_chats, container, false);
        if (attachToRoot) {
            container.addView(rootView);
        }

        // id follows the lookup in progress, so the exception names the first view missing; e.g. a
        // layout with chat_rv but no chat_swipe reports chat_swipe.
        int id = R.id.chat_rv;
        RecyclerView list = (RecyclerView) ViewUtils.findDescendantView(rootView, R.id.chat_rv);
        if (list != null) {
            id = R.id.chat_swipe;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewUtils.findDescendantView(rootView, R.id.chat_swipe);
            if (refresh != null) {
                id = R.id.chats_sv;
                TextInputEditText searchInput = (TextInputEditText) ViewUtils.findDescendantView(rootView, R.id.chats_sv);
                if (searchInput != null) {
                    id = R.id.chats_text_layout;
                    TextInputLayout searchLayout = (TextInputLayout) ViewUtils.findDescendantView(rootView, R.id.chats_text_layout);
                    if (searchLayout != null) {
                        // The root must be a ConstraintLayout, or the cast fails.
                        return new ListWithSearchBinding((ConstraintLayout) rootView, list, refresh, searchInput, searchLayout);
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Presenter createPresenter() {
        // The first call creates the presenter; later calls return the same one.
        return (ChatsPresenter) this.lazyPresenter.getValue();
    }

    @Override
    public void attachPresenter(ui.contract.ChatsView listener) {
        ViewBinding viewBinding = this.binding;
        // Each call installs a new ChatAdapter that reports item events to the given listener.
        if (viewBinding != null) {
            ((ListWithSearchBinding) viewBinding).list.setAdapter(new ChatAdapter(listener));
        }
    }

    @Override
    public void openChat(ChatWith chatWith) {
        // OpenChatIntent fills the launch intent, putting the chat under the chat_detail extra.
        ActivityExtensions.startActivity(this, Reflection.getOrCreateKotlinClass(ChatActivity.class), 0, new OpenChatIntent(chatWith), 2);
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public ChatsFragment() {
        this.lazyPresenter = LazyKt.lazy(PresenterFactory.INSTANCE);

    }

    @Override
    public void showMessage(int resId) {
        // Resolves the string resource and reuses the text overload.
        showMessage(getString(resId));
    }
}
