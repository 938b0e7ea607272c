/*
 * Picks an education level from a list the presenter provides and returns the chosen level's name.
 * setUpPicker sets the title and the back and apply listeners, and it hides the text input because
 * this picker has no search. showLevels rebuilds the group with a select-all row first, then one
 * row per level. Clicks go through ItemClickListener, which updates selectedLevel and, for the
 * select-all row, asks the presenter to finish. finishWithSelectedLevel puts the name in the
 * result and closes the activity.
 */
package com.quanedor.ui.pickers;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.BaseMvpActivity;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.education.EducationLevel;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.PickerBinding;

import app.telnolix.EducationPresenter;
import app.telnolix.EducationPresenterImpl;
import app.telnolix.EducationView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;

import listeners.EducationApplyListener;
import listeners.EducationBackListener;

import kotlin.math.MathKt;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class EducationLevelActivity extends BaseMvpActivity<EducationPresenter, EducationView, ViewBinding> implements EducationView {
   public static final int DEFAULT_FLAGS = 0;
   public final Lazy lazyPresenter;
   public EducationLevel selectedLevel;

   public EducationLevelActivity() {
      this.lazyPresenter = LazyKt.lazy(new EducationLevelPresenterFactory());
      // Starts as a level with an empty name, so finishing with no tap returns an empty name.
      this.selectedLevel = new EducationLevel("");
   }

    @Override
    public EducationPresenter createPresenter() {
        return (EducationPresenterImpl) this.lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return PickerBinding.inflate(inflater);
    }

    @Override
    public Unit setUpPicker() {
        // With no binding, nothing is set up and the listeners stay unattached.
        PickerBinding binding = (PickerBinding)this.binding;
        if (binding != null) {
            TextView titleView = binding.pickerTitleTv;
            ViewUtils.setTextFromResource(titleView, R.string.title_education_level);
            View backButton = binding.pickerBackIb;
            backButton.setOnClickListener(new EducationBackListener(this));
            View inputLayout = binding.pickerTextLayout;
            // This picker hides the text input entirely.
            inputLayout.setVisibility(View.GONE);
            View applyButton = binding.pickerApply;
            applyButton.setOnClickListener(new EducationApplyListener(this));

        }

        return Unit.INSTANCE;
    }

    @Override
    public void showLevels(List<EducationLevel> list) {
        PickerBinding binding = (PickerBinding)this.binding;
        if (binding != null) {
            // Clearing first means repeated calls replace the rows instead of adding to them. An
            // empty list leaves only the select-all row.
            binding.pickerRg.removeAllViews();
            RadioGroup optionGroup = binding.pickerRg;
            // The select-all row is backed by a level with an empty name, which becomes
            // selectedLevel when tapped.
            this.addLevelOption(optionGroup, new EducationLevel(""), true);
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                EducationLevel level = (EducationLevel)iterator.next();
                RadioGroup levelGroup = binding.pickerRg;
                this.addLevelOption(levelGroup, level, false);
            }
        }

    }

    @Override
    public void finishWithSelectedLevel() {
        // Only the level's name is returned, under "education_level".
        Intent result = (new Intent()).putExtra("education_level", this.selectedLevel.getName());
        this.setResult(RESULT_OK, result);
        this.finish();
    }

    private final class EducationLevelPresenterFactory extends Lambda implements Function0 {
        @Override public final Object invoke() {
            // Runs once, on first access to lazyPresenter. The "selected" extra defaults to the
            // empty string.
            String levelId = (String)ViewUtils.getExtraOrDefault(EducationLevelActivity.this, "selected", "");
            return new EducationPresenterImpl(levelId);
        }

        EducationLevelPresenterFactory() {
            super(0);
        }
    }

    /**
     * Appends a radio button followed by its divider, so four levels plus the select-all row give
     * the group ten children.
     */
    public final void addLevelOption(RadioGroup educationRg, EducationLevel level, boolean showAllLevels) {
        View educationLevelDivider = new View(this);
        educationLevelDivider.setBackground(ContextCompat.getDrawable(this, R.color.pigeon_post));
        // Dp sizes use system density, rounded. Density 2.0 gives 2 px for the divider,
        // 48 px margins and 40 px padding.
        int dividerHeight = MathKt.roundToInt((1 * Resources.getSystem().getDisplayMetrics().density));
        educationLevelDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
        RadioButton educationLevelsRb = new RadioButton(this);
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioParams.setMarginStart(MathKt.roundToInt((24 * Resources.getSystem().getDisplayMetrics().density)));
        radioParams.setMarginEnd(MathKt.roundToInt((24 * Resources.getSystem().getDisplayMetrics().density)));
        educationLevelsRb.setPadding(0, MathKt.roundToInt((20 * Resources.getSystem().getDisplayMetrics().density)), 0, MathKt.roundToInt((20 * Resources.getSystem().getDisplayMetrics().density)));
        educationLevelsRb.setLayoutParams(radioParams);
        // Generated ids keep the buttons distinct for the RadioGroup's checked tracking across
        // rebuilds.
        educationLevelsRb.setId(View.generateViewId());
        educationLevelsRb.setText(showAllLevels ? "Выбрать всё" : level.getName());
        // A level flagged as selected is only shown checked. Unlike in the city and country
        // pickers, it is not stored in selectedLevel, which changes only on a click.
        educationLevelsRb.setChecked(level.isSelected());
        educationLevelsRb.setButtonTintList(ContextCompat.getColorStateList(this, R.color.chambray));
        // The listener holds this call's level and flag, so each button reports its own row.
        educationLevelsRb.setOnClickListener(new ItemClickListener(showAllLevels, this, level));
        educationRg.addView(educationLevelsRb);
        educationRg.addView(educationLevelDivider);
    }
}
