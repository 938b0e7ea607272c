package com.quanedor.ui.pickers;

import android.view.View;

import com.quanedor.domain.data.entity.main.education.EducationLevel;

import app.telnolix.EducationPresenter;

/**
 * Click handler for one education-level row. It records the row's level on the activity.
 */
public final class ItemClickListener implements View.OnClickListener {
   public final boolean selectAll;
   public final EducationLevelActivity activity;
   public final EducationLevel level;

   public ItemClickListener(boolean selectAll, EducationLevelActivity activity, EducationLevel level) {
      this.selectAll = selectAll;
      this.activity = activity;
      this.level = level;
   }

   @Override
   public final void onClick(View it) {
      // The "select all" row has the presenter finish with the current selection before its own
      // level is stored as the selection.
      if (this.selectAll) {
         ((EducationPresenter)this.activity.getPresenter()).finishWithSelectedLevel();
      }

      this.activity.selectedLevel = this.level;
   }
}
