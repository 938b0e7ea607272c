/*
 * Lets the user pick one event type from a radio list that the presenter fills and filters. The
 * presenter is created lazily with the "selected" extra from the launching intent. The activity
 * forwards search text and the apply button to the presenter, and each radio option writes its
 * Type into selectedType when clicked. finishWithResult returns selectedType to the caller.
 * selectedType starts as a placeholder Type, the same one used for the select-all option, so the
 * placeholder is returned if nothing else was chosen.
 */
package com.quanedor.ui.pickers;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.BaseMvpActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.binding.PickerBinding;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.mvp.base.Presenter;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import typeevent.TypeEventPresenter;
import app.eventtypes.EventTypeListPresenterImpl;
import typeevent.TypeEventView;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.events.Type;

import java.util.List;

public final class TypeEventActivity extends BaseMvpActivity implements TypeEventView {

    public final Lazy lazyPresenter;
    public Type selectedType = new Type("", "", "Тип мероприятия", " ");

    public TypeEventActivity() {
        super();
        final class PresenterInitializer extends Lambda implements Function0 {
            PresenterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The "selected" extra is read on first use of the presenter, not at construction.
                // An empty string is passed when the extra is missing.
                return new EventTypeListPresenterImpl(ViewUtils.getExtraOrDefault(TypeEventActivity.this, "selected", ""));
            }
        }
        this.lazyPresenter = LazyKt.lazy(new PresenterInitializer());
    }

    public static final TypeEventPresenter presenterOf(TypeEventActivity activity) {
        // The cast relies on createPresenter returning a TypeEventPresenter implementation. The
        // listeners use this to reach the presenter.
        return (TypeEventPresenter) activity.getPresenter();
    }

    @Override
    public void finishWithResult() {
        // The result is RESULT_OK, so callers treat the stored selectedType as a confirmed choice.
        setResult(RESULT_OK, new Intent().putExtra("type", this.selectedType));
        // setResult must come before finish for the result to reach the caller.
        finish();
    }

    @Override
    public void initViews() {
        PickerBinding pickerBinding = (PickerBinding) this.binding;
        if (pickerBinding != null) {
            TextView textView = pickerBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView, "pickerTitleTv");
            ViewUtils.setTextFromResource(textView, R.string.title_type_event);
            View view = pickerBinding.backButton;
            Intrinsics.checkNotNullExpressionValue(view, "pickerBackIb");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TypeEventActivity.this.onBackPressed();
                }
            });
            EditText editText = pickerBinding.searchField;
            Intrinsics.checkNotNullExpressionValue(editText, "pickerSv");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Every text change triggers a search, including the change that clears the
                    // field, which sends an empty string.
                    TypeEventActivity.presenterOf(TypeEventActivity.this).search(String.valueOf(editable));
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            View view2 = pickerBinding.applyButton;
            Intrinsics.checkNotNullExpressionValue(view2, "pickerApply");
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view3) {
                    TypeEventActivity.presenterOf(TypeEventActivity.this).apply();
                }
            });
        }
    }

    @Override
    public void showTypes(List<Type> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        PickerBinding pickerBinding = (PickerBinding) this.binding;
        if (pickerBinding != null) {
            // Old options are removed first, so each call rebuilds the list from scratch. The
            // select-all placeholder always comes first, followed by one option per Type in list
            // order.
            pickerBinding.optionGroup.removeAllViews();
            RadioGroup radioGroup = pickerBinding.optionGroup;
            Intrinsics.checkNotNullExpressionValue(radioGroup, "pickerRg");
            addTypeOption(radioGroup, new Type("", "", "Тип мероприятия", " "), true);
            for (Type type : list) {
                RadioGroup radioGroup2 = pickerBinding.optionGroup;
                Intrinsics.checkNotNullExpressionValue(radioGroup2, "pickerRg");
                addTypeOption(radioGroup2, type, false);
            }
        }
    }

    @Override
    public Presenter createPresenter() {
        return (EventTypeListPresenterImpl) this.lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return PickerBinding.inflate(layoutInflater);
    }

    /**
     * Adds one radio button followed by a divider line. Sizes are dp values converted with
     * density: at density 2 the divider is 2 px tall and the 24 dp margin is 48 px.
     */
    public final void addTypeOption(RadioGroup radioGroup, Type type, boolean selectAll) {
        View view = new View(this);
        // A color resource is loaded as a drawable, giving a solid divider line.
        view.setBackground(ContextCompat.getDrawable(this, R.color.pigeon_post));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MathKt.roundToInt(1 * Resources.getSystem().getDisplayMetrics().density)));
        RadioButton radioButton = new RadioButton(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 24));
        layoutParams.setMarginEnd(MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 24));
        radioButton.setPadding(0, MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 20), 0, MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 20));
        radioButton.setLayoutParams(layoutParams);
        // Each button gets a unique id so the RadioGroup can tell its buttons apart when tracking
        // the checked one.
        radioButton.setId(View.generateViewId());
        radioButton.setText(selectAll ? "Выбрать всё" : type.getName());
        radioButton.setChecked(type.isSelected());
        // Every option whose Type is selected overwrites selectedType, so when several are
        // selected the last one in the list wins.
        if (type.isSelected()) this.selectedType = type;
        radioButton.setButtonTintList(ContextCompat.getColorStateList(this, R.color.chambray));
        radioButton.setOnClickListener(new TypeOptionClickListener(selectAll, this, type));
        radioGroup.addView(radioButton);
        // The divider follows its button, so the group's children alternate between a button and a
        // divider.
        radioGroup.addView(view);
    }
}
