/*
 * Presenter for the education entries that belong to educationId. Loads and deletes both run
 * through use cases taken lazily from the component and subscribed with subscribeSimple, each
 * paired with a success lambda and an error lambda. Results land in the EducationState given to
 * attachAdapter: a load replaces the whole list, a delete removes one row by ID, and errors become
 * view messages. The success lambdas read the adapter only when a result arrives, so it must be
 * attached before then for the list to be filled.
 */
package app.education.edit;

import ui.base.ScreenState;

import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.education.Education;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import result.RemoveResult;

import ui.contract.EducationState;
import ui.contract.EducationView;

import usecase.EducationUseCase;

public final class EducationEditPresenter extends BasePresenter<EducationEditView> implements EducationEditNavigation, EducationView {

    /**
     * Non-null, checked in the constructor; every load asks for the entries of this ID.
     */
    public final String educationId;
    /**
     * Both use cases are created lazily from the component on first getValue.
     */
    public final Lazy loadUseCase = LazyKt.lazy(new LoadUseCaseFactory());
    public final Lazy removeUseCase = LazyKt.lazy(new RemoveUseCaseFactory());

    /**
     * Null until attachAdapter runs; while it is null, load and delete results leave the list
     * untouched.
     */
    public EducationState adapter;

    public EducationEditPresenter(String educationId) {
        super();
        Intrinsics.checkNotNullParameter(educationId, "id");
        this.educationId = educationId;
    }

    @Override
    public void deleteEducation(final Education item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item is captured by EducationRemoveAction, so the row leaves the list only after the
        // use case succeeds; a failure goes to the view as a message.
        subscribeSimple(((EducationUseCase) removeUseCase.getValue()).execute(item.getID()), new EducationRemoveAction(item), new EducationEditErrorHandler(this));
    }

    @Override
    public Unit onCloseRequest() {
        EducationEditView view = getView();
        // With no view this returns null rather than Unit, and openAddEducation passes that null
        // on.
        if (view == null) return null;
        view.closeScreen();
        return Unit.INSTANCE;
    }

    /**
     * Sets up adding an education and registers this presenter with the view before the first load, so the view
     * is ready when results arrive.
     */
    @Override
    public Unit onCreate() {
        EducationEditView view = getView();
        if (view != null) {
            view.setUpAddEducation();
        }
        EducationEditView view1 = getView();
        if (view1 != null) {
            view1.setPresenter(this);
        }
        // If attachAdapter has not run by the time this load's result arrives, the loaded list is
        // discarded.
        loadEducations();
        return Unit.INSTANCE;
    }

    @Override
    public void attachAdapter(ScreenState adapter) {
        // The argument must be an EducationState or a ClassCastException is thrown; a later call
        // replaces the earlier adapter for all later results.
        this.adapter = ((EducationState) adapter);
    }

    @Override
    public Unit refresh() {
        loadEducations();
        return Unit.INSTANCE;
    }

    public final void loadEducations() {
        subscribeSimple(((EducationUseCase) loadUseCase.getValue()).execute(educationId), new EducationLoadSuccess(), new EducationLoadError());
    }

/**
 * Inner class so it can reach the enclosing presenter's getComponent; the lazy runs it once, on
 * its first read.
 */
private final class LoadUseCaseFactory extends Lambda implements Function0 {

    LoadUseCaseFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EducationEditPresenter.this.getComponent().educationsUseCase();
    }

}

private final class RemoveUseCaseFactory extends Lambda implements Function0 {

    RemoveUseCaseFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EducationEditPresenter.this.getComponent().removeEducationUseCase();
    }

}

private final class EducationLoadSuccess extends Lambda implements Function1 {

    EducationLoadSuccess() {
        super(1);
    }

    public final void invoke(List<? extends Education> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        EducationState adapter = EducationEditPresenter.this.adapter;
        if (adapter != null) {
            // The list is cleared, then refilled, then the adapter is told everything changed: 3
            // rows and a result of 2 leave 2 rows, and an empty result leaves none.
            adapter.getEducations().clear();
            adapter.getEducations().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

}

private final class EducationLoadError extends Lambda implements Function1 {

    EducationLoadError() {
        super(1);
    }

    public final void invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        BasePresenter presenter = EducationEditPresenter.this;
        BaseView view = (EducationEditView) presenter.getView();
        if (view != null) {
            view.showMessage(presenter.extractErrorMessage(error));
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

}
private final class EducationRemoveAction extends Lambda implements Function1 {
    private final Education item;

    EducationRemoveAction(Education item) {
        super(1);
        this.item = item;
    }

    public final void invoke(RemoveResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EducationEditPresenter presenter = EducationEditPresenter.this;
        Education removed = item;
        // Starting at -1 and incrementing before each element gives the first element position 0.
        // Example: in A, B, C, removing B matches at index 1 and notifies position 1; with no
        // match nothing is notified.
        int index = -1;
        EducationState adapter = presenter.adapter;
        if (adapter != null) {
            Iterator<Education> iterator = adapter.getEducations().iterator();

            // Drops the first entry with the removed ID and notifies its position
            do {
                if (!iterator.hasNext()) {
                    break;
                }

                ++index;
                Education current = iterator.next();
                // areEqual treats two null IDs as equal, so an item with a null ID removes the
                // first row whose ID is also null.
                if (Intrinsics.areEqual(current.getID(), removed.getID())) {
                    // The list shrinks before notifyItemRemoved, so the adapter already holds the
                    // shorter list when it reacts.
                    iterator.remove();
                    adapter.notifyItemRemoved(index);
                    break;
                }
            } while (true);

        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((RemoveResult) obj);
        return Unit.INSTANCE;
    }
}
}
