package app.signup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.chatsync.CallbackHandler;
import app.ui.base.BaseMvpFragment;

import media.MediaForm;

/**
 * A form fragment with an avatar: the picked image comes back through CallbackHandler, which
 * hands its file path to the presenter's onMediaResult.
 */
public abstract class AvatarFragment extends BaseMvpFragment {

    /**
     * The picker is registered at field initialisation, because registerForActivityResult throws
     * once the fragment is started. The raw casts let CallbackHandler stand as the GetContent
     * callback.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ActivityResultLauncher<String> avatarPicker = registerForActivityResult(
            (ActivityResultContract) new ActivityResultContracts.GetContent(),
            (ActivityResultCallback) new CallbackHandler(this));

    /** The presenter, as the form that takes the picked image. */
    public final MediaForm presenter() {
        // This throws ClassCastException when the presenter does not implement MediaForm.
        return (MediaForm) getPresenter();
    }

    /** Opens the image picker. */
    public final void pickAvatar() {
        // The picker is limited to images; GetContent passes a null Uri to CallbackHandler on
        // cancel.
        avatarPicker.launch("image/*");
    }
}
