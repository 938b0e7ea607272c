package app.education.edit;

import adapters.ViewState;

import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.education.Education;

import java.util.Iterator;
import java.util.List;

import result.RemoveResult;

import ui.contract.EducationState;
import ui.contract.EducationView;

import usecase.EducationUseCase;

/**
 * Loads the education entries for educationId into the attached adapter, and removes an entry
 * after the server confirms the removal.
 */
public final class EducationEditPresenter extends BasePresenter<EducationEditView> implements EducationEditNavigation, EducationView {

    public final String educationId;
    /**
     * Both use cases are created lazily from the component on first getValue. Despite its name,
     * deleteRepository holds the remove use case.
     */
    public final ia.b_2 loadRepository = z8.d_2.g(new EducationRepositoryFactory());
    public final ia.b_2 deleteRepository = z8.d_2.g(new LevelRepositoryFactory());

    /**
     * Stays null until attachAdapter runs. Load and remove results that arrive before then are
     * dropped.
     */
    public EducationState adapter;

    public EducationEditPresenter(String educationId) {
        super();
        w.e_2.j(educationId, "id");
        this.educationId = educationId;
    }

    @Override
    public void editEducation(final Education item) {
        w.e_2.j(item, "item");
        subscribeSimple(((EducationUseCase) deleteRepository.getValue()).execute(item.getID()), new EducationRemoveAction(item), new EducationEditErrorHandler(this));
    }

    @Override
    public ia.j_2 onCloseRequest() {
        EducationEditView view = getView();
        // Returns null, and does nothing, when no view is attached.
        if (view == null) return null;
        view.closeScreen();
        return ia.j_2.a;
    }

    /**
     * Shows loading and registers this presenter with the view before the first load, so the view
     * is ready when results arrive.
     */
    @Override
    public ia.j_2 onCreate() {
        EducationEditView view = getView();
        if (view != null) {
            view.showLoading();
        }
        EducationEditView view1 = getView();
        if (view1 != null) {
            view1.setPresenter(this);
        }
        loadEducations();
        return ia.j_2.a;
    }

    @Override
    public void attachAdapter(ViewState adapter) {
        // Throws ClassCastException unless the adapter is an EducationState.
        this.adapter = ((EducationState) adapter);
    }

    @Override
    public ia.j_2 refresh() {
        loadEducations();
        return ia.j_2.a;
    }

    public final void loadEducations() {
        subscribeSimple(((EducationUseCase) loadRepository.getValue()).execute(educationId), new EducationLoadSuccess(), new EducationLoadError());
    }

private final class EducationRepositoryFactory extends sa.k_2 implements ra.a_2 {

    EducationRepositoryFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return EducationEditPresenter.this.getComponent().educationsUseCase();
    }

}

private final class LevelRepositoryFactory extends sa.k_2 implements ra.a_2 {

    LevelRepositoryFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return EducationEditPresenter.this.getComponent().removeEducationUseCase();
    }

}

/**
 * Replaces the whole list with the loaded result and then notifies the adapter. An empty result
 * clears the list.
 */
private final class EducationLoadSuccess extends sa.k_2 implements ra.l_2 {

    EducationLoadSuccess() {
        super(1);
    }

    public final void invoke(List<? extends Education> list) {
        w.e_2.j(list, "it");
        EducationState adapter = EducationEditPresenter.this.adapter;
        if (adapter != null) {
            adapter.getEducations().clear();
            adapter.getEducations().addAll(list);
            adapter.b();
        }
    }

    @Override
    public Object c(Object obj) {
        invoke((List) obj);
        return ia.j_2.a;
    }

}

/**
 * Shows the extracted error message on the view; the error is dropped when no view is attached.
 */
private final class EducationLoadError extends sa.k_2 implements ra.l_2 {

    EducationLoadError() {
        super(1);
    }

    public final void invoke(Throwable error) {
        w.e_2.j(error, "it");
        BasePresenter presenter = EducationEditPresenter.this;
        BaseView view = (EducationEditView) presenter.getView();
        if (view != null) {
            view.showMessage(presenter.extractErrorMessage(error));
        }
    }

    @Override
    public Object c(Object obj) {
        invoke((Throwable) obj);
        return ia.j_2.a;
    }

}
/**
 * After a successful remove, deletes the matching entry locally so the server does not have to be
 * asked again.
 */
private final class EducationRemoveAction extends sa.k_2 implements ra.l_2 {
    private final Education item;

    EducationRemoveAction(Education item) {
        super(1);
        this.item = item;
    }

    public final void invoke(RemoveResult it) {
        w.e_2.j(it, "it");
        EducationEditPresenter presenter = EducationEditPresenter.this;
        Education removed = item;
        // Starts at -1 because it is incremented before each element is read, so the first element
        // gets index 0.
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
                // Entries are matched by ID, not by identity. If no ID matches, nothing changes
                // and no notification is sent.
                if (w.e_2.f(current.getID(), removed.getID())) {
                    iterator.remove();
                    adapter.g(index);
                    break;
                }
            } while (true);

        }
    }

    @Override
    public Object c(Object obj) {
        invoke((RemoveResult) obj);
        return ia.j_2.a;
    }
}
}
