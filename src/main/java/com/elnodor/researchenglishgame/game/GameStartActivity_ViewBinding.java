/*
 * Implements ButterKnife's Unbinder for GameStartActivity, and is the class ButterKnife.bind(this)
 * creates for it. The constructor looks up each bound view in the source view, casts it and stores
 * it on the target, and wires btn_find_random to findRandom; unbind undoes all of it.
 */
package com.elnodor.researchenglishgame.game;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnodor.researchenglishgame.R;

public class GameStartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GameStartActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View findRandomView;

  public GameStartActivity_ViewBinding(GameStartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, and fails if the view has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Looked up once and used for both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_find_random, "field 'btnFindRandom' and method 'findRandom'");
    target.btnFindRandom = Utils.castView(view, R.id.btn_find_random, "field 'btnFindRandom'", Button.class);
    findRandomView = view;
    // DebouncingOnClickListener ignores further taps until a reset posted to the main thread has
    // run, so a quick double tap calls findRandom once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findRandom();
      }
    });
    target.tvScoreVal = Utils.findRequiredViewAsType(source, R.id.tv_score_val, "field 'tvScoreVal'", TextView.class);
    target.tvLevelVal = Utils.findRequiredViewAsType(source, R.id.tv_level_val, "field 'tvLevelVal'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_main_level, "field 'llLevel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameStartActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.btnFindRandom = null;
    target.tvScoreVal = null;
    target.tvLevelVal = null;
    target.llLevel = null;

    // Removing the listener stops the button from holding the activity through target.
    findRandomView.setOnClickListener(null);
    findRandomView = null;
  }


}
