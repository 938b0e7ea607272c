package profile;

import com.quanedor.domain.data.entity.enums.Title;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The title listener ProfilePresenter registers on create and again on stop: each navigator title
 * is shown in the host's toolbar; with no view attached it is dropped.
 */
public final class CreateHandler extends Lambda<Unit> implements Function1<Title, Unit> {
    public final ProfilePresenter presenter;

    public CreateHandler(ProfilePresenter presenter) {
        // Arity 1, matching Function1.
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Title title) {
        // A null title throws here, before the view lookup; with no view attached the title is
        // dropped.
        Intrinsics.checkNotNullParameter(title, "it");
        ProfileView view = presenter.getView();
        if (view != null) {
            view.updateTitle(title);
        }
        return Unit.INSTANCE;
    }
}
