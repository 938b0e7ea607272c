/*
 * Submits the chat search from the keyboard's search action. It drops focus and hides the keyboard
 * before reading the text, then hands the text to the fragment's presenter. Returning true marks
 * the action handled, while any other action returns false so the default handling still runs.
 */
package app.chats;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ViewUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final ChatsFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            editText.clearFocus();
            ViewUtils.hideKeyboard(editText);
            String value = ViewUtils.textOf(editText);
            ((ChatSearchPresenter) this.fragment.getPresenter()).search(value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * actionId and hideKeyboard are accepted but not stored; the check always uses IME_ACTION_SEARCH.
     */
    public SearchEditorActionListener(int actionId, boolean hideKeyboard, EditText editText, ChatsFragment fragment) {
        this.editText = editText;
        this.fragment = fragment;
    }
}
