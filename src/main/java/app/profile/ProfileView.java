package app.profile;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

public interface ProfileView {

    FragmentName getFragmentName();

    void setFragmentName(FragmentName fragmentName);

    void observeFragmentName(Function1<? super FragmentName, Unit> onObserve);

    boolean isBusy();

    void setEnabled(boolean enabled);

    void refresh();

    void close();

    void showFragment(KClass<?> fragment);

    void pickTitle(KClass<?> fragment, Function1<? super Title, Unit> callback);

    Title getTitle();

    void setTitle(Title title);

    Map<String, Boolean> getFlags();

    void setFlags(Map<String, Boolean> flags);

    void observeLoading(Function1<? super Boolean, Unit> listener);
}
