/*
 * Invoked with the loaded country list. It rejects null and saves the list on the presenter before
 * checking the view. Only then, if a view is attached, does it map each Country to its name in
 * list order and call showCountries.
 */
package app.ui.countries;

import com.quanedor.domain.data.entity.main.Country;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Stores the loaded countries in the presenter and passes their names to the view. */
public final class CountriesCallback extends Lambda implements Function1 {
    public final EducationEditPresenter presenter;

    public CountriesCallback(EducationEditPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
    @Override
    public final Object invoke(Object p1) {
        List list = (List) p1;
        Intrinsics.checkNotNullParameter(list, "it");
        // The list is stored even when no view is attached, so the presenter keeps the data after
        // the view detaches.
        presenter.countries = list;
        EducationAddView view = presenter.getView();
        if (view != null) {
            // For a List this capacity equals its size, so three countries give an ArrayList sized
            // 3 holding the three names in the same order.
            List countryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object item : list) {
                Country it = (Country) item;
                countryNames.add(it.getName());
            }
            view.showCountries(countryNames);
        }
        return Unit.INSTANCE;
    }
}
