/*
 * Connects SurveyActivity's fields to the views in its layout and routes the start button's clicks
 * to startGame. The constructor fills the fields and attaches the listener. unbind reverses both
 * and can run only once, because target is cleared on the first call.
 */
package com.elnodor.researchenglishgame;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View getStartedButtonView;

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The quoted text names the field
    // in the error raised when it does not.
    target.levelRadioGroup = Utils.findRequiredViewAsType(source, R.id.levelRadioGroup, "field 'levelRadioGroup'", RadioGroup.class);
    target.whyRadioGroup = Utils.findRequiredViewAsType(source, R.id.whyRadioGroup, "field 'whyRadioGroup'", RadioGroup.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.ageSpinner = Utils.findRequiredViewAsType(source, R.id.ageSpinner, "field 'ageSpinner'", Spinner.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.ageTextView, "field 'ageTextView'", TextView.class);
    target.improveVocabRadioGroup = Utils.findRequiredViewAsType(source, R.id.improveVocabRadioGroup, "field 'improveVocabRadioGroup'", RadioGroup.class);
    target.relativeRadioGroup = Utils.findRequiredViewAsType(source, R.id.relativeRadioGroup, "field 'relativeRadioGroup'", RadioGroup.class);
    // Only the plain view is kept, so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.getStartedButton, "method 'startGame'");
    getStartedButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // calls startGame once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startGame();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelRadioGroup = null;
    target.whyRadioGroup = null;
    target.genderRadioGroup = null;
    target.ageSpinner = null;
    target.ageTextView = null;
    target.improveVocabRadioGroup = null;
    target.relativeRadioGroup = null;

    // Removing the listener stops the button from holding a reference back to the activity through
    // the anonymous class.
    getStartedButtonView.setOnClickListener(null);
    getStartedButtonView = null;


  }
}
