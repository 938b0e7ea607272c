package app.education.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMvpFragment;
import app.binding.ScrollListBinding;
import app.education.edit.EducationEditNavigation;
import app.education.edit.EducationEditPresenter;
import app.education.edit.EducationEditView;
import app.mvp.base.Presenter;
import app.people.EditableEducationAdapter;
import app.util.ViewUtils;
import ui.contract.EducationView;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Фрагмент редактирования образования в профиле.
 *
 * <p>Отображает список образовательных записей.
 * <p>Кнопка «Добавить образование» открывает форму добавления новой записи.
 * <p>При получении результата «add_education» с флагом «bool» презентер запускается заново.
 */
public final class EditEducationFragment extends BaseMvpFragment implements EducationEditView {

    /**
     * Профиль пользователя.
     */
    public ProfileModel profile;

    /**
     * Создаёт ViewBinding для фрагмента.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the root can be cast to NestedScrollView below; it is
        // attached by hand only when attachToParent asks for it.
        View view = layoutInflater.inflate(com.quanedor.R.layout.fragment_edit_education, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // missingId always holds the ID of the view about to be looked up, so the exception at the end
        // names the first one missing.
        int missingId = com.quanedor.R.id.edit_education_btn;
        Button button = (Button) ViewUtils.findDescendantView(view, com.quanedor.R.id.edit_education_btn);
        if (button != null) {
            missingId = com.quanedor.R.id.edit_education_rv;
            RecyclerView list = (RecyclerView) ViewUtils.findDescendantView(view, com.quanedor.R.id.edit_education_rv);
            if (list != null) {
                return new ScrollListBinding((NestedScrollView) view, button, list);
            }
        }
        // Reached only when a required child is absent; the layout and this binding must keep the
        // same IDs.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Инициализирует интерфейс.
     *
     * <p>Настраивает кнопку добавления записей и слушатель результата добавления.
     * <p>Если результат содержит флаг «bool», повторно вызывает onCreate презентера.
     */
    @Override
    public Unit setUpAddEducation() {
        Unit uVar;
        // binding is null before the view exists or after it is torn down; then nothing is wired
        // and null is returned instead of Unit.
        ScrollListBinding scrollListBinding = (ScrollListBinding) this.binding;
        if (scrollListBinding != null) {
            View editEducationBtn = scrollListBinding.button;
            // The click only forwards to the presenter, which decides how the add form is opened.
            editEducationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((EducationEditNavigation) ((BaseMvpFragment) EditEducationFragment.this).getPresenter()).openAddEducation();
                }
            });
            // Слушатель результата экрана добавления образования
            final class EducationAddedListener extends Lambda implements Function2 {
                /**
                 * Receives the result bundle posted under the "add_education" key; o is the key
                 * and is not used.
                 */
                @Override
                public Object invoke(Object o, Object o2) {
                    Bundle bundle = (Bundle) o2;
                    // A missing "bool" reads as false, so a result without it leaves the list as
                    // it is.
                    if (bundle.getBoolean("bool")) {
                        ((EducationEditNavigation) ((BaseMvpFragment) EditEducationFragment.this).getPresenter()).onCreate();
                    }
                    return Unit.INSTANCE;
                }

                EducationAddedListener() {
                    super(2);
                }
            }
            EducationAddedListener listener = new EducationAddedListener();
            // Registered with this fragment as owner, so delivery follows its lifecycle and a
            // repeat call replaces the listener for the same key.
            getParentFragmentManager().setFragmentResultListener("add_education", this, (FragmentResultListener) listener::invoke);
            uVar = Unit.INSTANCE;
        } else {
            uVar = null;
        }
        return uVar;
    }

    /**
     * Устанавливает адаптер образовательных записей.
     *
     * <p>Адаптер отображает список записей в RecyclerView.
     *
     * @param presenter обработчик, передаваемый адаптеру
     */
    @Override
    public void setPresenter(EducationView presenter) {
        // Without a binding the adapter is not set and the list stays empty.
        ScrollListBinding scrollListBinding = (ScrollListBinding) this.binding;
        if (scrollListBinding != null) {
            scrollListBinding.list.setAdapter(new EditableEducationAdapter(presenter));
        }
    }

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    /**
     * Ленивая инициализация презентера {@link EducationEditPresenter}.
     *
     * <p>ID профиля передаётся в конструктор презентера.
     */
    public final Lazy lazyPresenter;

    public EditEducationFragment() {
        // Создаёт презентер по ID текущего профиля
        final class PresenterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // profile must be assigned before the presenter is first requested, or this throws
                // an uninitialized-property exception.
                ProfileModel profile = EditEducationFragment.this.profile;
                if (profile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profile");
                    throw null;
                }
                String id = profile.getId();
                return new EducationEditPresenter(id);
            }

            PresenterProvider() {
                super(0);
            }
        }
        // The presenter is built on first getValue, not here, because profile is still unset while
        // the constructor runs.
        lazyPresenter = LazyKt.lazy(new PresenterProvider());
    }

    /**
     * Возвращает презентер экрана.
     */
    @Override
    public Presenter createPresenter() {
        // Every call returns the same lazily created presenter.
        return (EducationEditPresenter) this.lazyPresenter.getValue();
    }

    /**
     * Открывает экран добавления образования, сохраняя текущий в стеке возврата.
     */
    @Override
    public void closeScreen() {
        FragmentManager manager = getParentFragmentManager();
        // The new form replaces the container content, and c(null) puts the transaction on the
        // back stack so Back returns to this list.
        FragmentTransaction beginTransaction = manager.beginTransaction();
        beginTransaction.replace(com.quanedor.R.id.container, new EducationAddFragment());
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }
}
