/*
 * Gives typed, non-null access to the views of the activity_watch_face_edit layout: the root
 * RelativeLayout plus thirty-two views found by id. A caller either hands a LayoutInflater to an
 * inflate overload, which builds the view tree and passes its root to bind, or calls bind directly
 * on a tree it already has. Bind looks up every id in a fixed order and either returns an instance
 * with every field set or throws naming the first id it could not find, so no field is ever left
 * null. The object holds no state beyond these final view references.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CoverView;
import com.ys.module.view.MarqueeTextView;

public final class ActivityWatchFaceEditBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Bind fills it by casting the view it was
   * given, so it is the same object the caller passed in, or the one inflate created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor. Bind reaches that constructor
   * only after every lookup returned non-null, which is what backs the NonNull marks on all of
   * them.
   */
  @NonNull
  public final RelativeLayout watchFaceEditAboveTimeRl;

  @NonNull
  public final RelativeLayout watchFaceEditBelowTimeRl;

  @NonNull
  public final ImageView watchFaceEditIdImg;

  @NonNull
  public final MarqueeTextView watchFaceEditOnlinePaperTv;

  @NonNull
  public final CoverView watchFaceEditPreviewRl;

  @NonNull
  public final MarqueeTextView watchFaceEditResetTv;

  @NonNull
  public final TextView watchFaceEditSaveTv;

  @NonNull
  public final MarqueeTextView watchFaceEditSelectTv;

  @NonNull
  public final ImageView watchFaceEditSelectedImg;

  @NonNull
  public final RadioButton watchFaceEditTextBlackRb;

  @NonNull
  public final RadioButton watchFaceEditTextBlueRb;

  /**
   * The colour RadioGroup and its ten RadioButtons are separate fields, each found by its own id
   * across the whole tree, so the binding itself does not require the buttons to sit inside the
   * group.
   */
  @NonNull
  public final RadioGroup watchFaceEditTextColorRg;

  @NonNull
  public final RadioButton watchFaceEditTextGreenRb;

  @NonNull
  public final RadioButton watchFaceEditTextIndigoRb;

  @NonNull
  public final RadioButton watchFaceEditTextOrangeRb;

  @NonNull
  public final RadioButton watchFaceEditTextPurpleRb;

  @NonNull
  public final RadioButton watchFaceEditTextRedRb;

  @NonNull
  public final RadioButton watchFaceEditTextSwatchesRb;

  @NonNull
  public final RadioButton watchFaceEditTextWhiteRb;

  @NonNull
  public final RadioButton watchFaceEditTextYellowRb;

  @NonNull
  public final ImageView watchFaceEditTimeAboveArrowImg;

  @NonNull
  public final ImageView watchFaceEditTimeAboveImg;

  @NonNull
  public final MarqueeTextView watchFaceEditTimeAboveTv;

  @NonNull
  public final LinearLayout watchFaceEditTimeAreaLl;

  @NonNull
  public final ImageView watchFaceEditTimeArrowImg;

  @NonNull
  public final ImageView watchFaceEditTimeBelowArrowImg;

  @NonNull
  public final ImageView watchFaceEditTimeBelowImg;

  @NonNull
  public final MarqueeTextView watchFaceEditTimeBelowTv;

  @NonNull
  public final ImageView watchFaceEditTimeImg;

  @NonNull
  public final RelativeLayout watchFaceEditTimePositionRl;

  @NonNull
  public final TextView watchFaceEditTimePositionTv;

  /**
   * Typed as plain View, so any view class the layout puts at watch_face_edit_title satisfies the
   * lookup. A caller must cast it to use anything more specific.
   */
  @NonNull
  public final View watchFaceEditTitle;

  /**
   * Private, so bind is the only way to get an instance. Arguments arrive in the order the fields
   * are declared and are stored without checks, because bind has already rejected nulls.
   */
  private ActivityWatchFaceEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout watchFaceEditAboveTimeRl,
      @NonNull RelativeLayout watchFaceEditBelowTimeRl, @NonNull ImageView watchFaceEditIdImg,
      @NonNull MarqueeTextView watchFaceEditOnlinePaperTv, @NonNull CoverView watchFaceEditPreviewRl,
      @NonNull MarqueeTextView watchFaceEditResetTv, @NonNull TextView watchFaceEditSaveTv,
      @NonNull MarqueeTextView watchFaceEditSelectTv,
      @NonNull ImageView watchFaceEditSelectedImg, @NonNull RadioButton watchFaceEditTextBlackRb,
      @NonNull RadioButton watchFaceEditTextBlueRb, @NonNull RadioGroup watchFaceEditTextColorRg,
      @NonNull RadioButton watchFaceEditTextGreenRb,
      @NonNull RadioButton watchFaceEditTextIndigoRb,
      @NonNull RadioButton watchFaceEditTextOrangeRb,
      @NonNull RadioButton watchFaceEditTextPurpleRb, @NonNull RadioButton watchFaceEditTextRedRb,
      @NonNull RadioButton watchFaceEditTextSwatchesRb,
      @NonNull RadioButton watchFaceEditTextWhiteRb,
      @NonNull RadioButton watchFaceEditTextYellowRb,
      @NonNull ImageView watchFaceEditTimeAboveArrowImg,
      @NonNull ImageView watchFaceEditTimeAboveImg,
      @NonNull MarqueeTextView watchFaceEditTimeAboveTv,
      @NonNull LinearLayout watchFaceEditTimeAreaLl, @NonNull ImageView watchFaceEditTimeArrowImg,
      @NonNull ImageView watchFaceEditTimeBelowArrowImg,
      @NonNull ImageView watchFaceEditTimeBelowImg,
      @NonNull MarqueeTextView watchFaceEditTimeBelowTv, @NonNull ImageView watchFaceEditTimeImg,
      @NonNull RelativeLayout watchFaceEditTimePositionRl,
      @NonNull TextView watchFaceEditTimePositionTv, @NonNull View watchFaceEditTitle) {
    this.rootView = rootView;
    this.watchFaceEditAboveTimeRl = watchFaceEditAboveTimeRl;
    this.watchFaceEditBelowTimeRl = watchFaceEditBelowTimeRl;
    this.watchFaceEditIdImg = watchFaceEditIdImg;
    this.watchFaceEditOnlinePaperTv = watchFaceEditOnlinePaperTv;
    this.watchFaceEditPreviewRl = watchFaceEditPreviewRl;
    this.watchFaceEditResetTv = watchFaceEditResetTv;
    this.watchFaceEditSaveTv = watchFaceEditSaveTv;
    this.watchFaceEditSelectTv = watchFaceEditSelectTv;
    this.watchFaceEditSelectedImg = watchFaceEditSelectedImg;
    this.watchFaceEditTextBlackRb = watchFaceEditTextBlackRb;
    this.watchFaceEditTextBlueRb = watchFaceEditTextBlueRb;
    this.watchFaceEditTextColorRg = watchFaceEditTextColorRg;
    this.watchFaceEditTextGreenRb = watchFaceEditTextGreenRb;
    this.watchFaceEditTextIndigoRb = watchFaceEditTextIndigoRb;
    this.watchFaceEditTextOrangeRb = watchFaceEditTextOrangeRb;
    this.watchFaceEditTextPurpleRb = watchFaceEditTextPurpleRb;
    this.watchFaceEditTextRedRb = watchFaceEditTextRedRb;
    this.watchFaceEditTextSwatchesRb = watchFaceEditTextSwatchesRb;
    this.watchFaceEditTextWhiteRb = watchFaceEditTextWhiteRb;
    this.watchFaceEditTextYellowRb = watchFaceEditTextYellowRb;
    this.watchFaceEditTimeAboveArrowImg = watchFaceEditTimeAboveArrowImg;
    this.watchFaceEditTimeAboveImg = watchFaceEditTimeAboveImg;
    this.watchFaceEditTimeAboveTv = watchFaceEditTimeAboveTv;
    this.watchFaceEditTimeAreaLl = watchFaceEditTimeAreaLl;
    this.watchFaceEditTimeArrowImg = watchFaceEditTimeArrowImg;
    this.watchFaceEditTimeBelowArrowImg = watchFaceEditTimeBelowArrowImg;
    this.watchFaceEditTimeBelowImg = watchFaceEditTimeBelowImg;
    this.watchFaceEditTimeBelowTv = watchFaceEditTimeBelowTv;
    this.watchFaceEditTimeImg = watchFaceEditTimeImg;
    this.watchFaceEditTimePositionRl = watchFaceEditTimePositionRl;
    this.watchFaceEditTimePositionTv = watchFaceEditTimePositionTv;
    this.watchFaceEditTitle = watchFaceEditTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the root's XML
   * layout attributes produce no LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivityWatchFaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its XML.
    // Attachment is always false here so that bind receives the new root itself, not the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_watch_face_edit, parent, false);
    // Attachment is done by hand after inflation. Passing attachToParent as true with a null
    // parent throws a NullPointerException here, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout lacking a required id makes inflate throw too.
    // When attachToParent was true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first miss. For example, if only
   * watch_face_edit_reset_tv is absent, the five earlier lookups succeed and id is left holding
   * that id. The method then throws naming it, without checking the remaining ones.
   */
  @NonNull
  public static ActivityWatchFaceEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labelled block: every break jumps straight to the code after it, while finishing all lookups
    // returns from inside. So the throw below runs only on a miss.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view. Swapping these two steps would report the previously found id instead.
      id = R.id.watch_face_edit_above_time_rl;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when rootView is not a ViewGroup; in that case the very first id is
      // reported as missing. The generic result is cast on assignment, so a view of another class
      // at this id throws ClassCastException rather than breaking out.
      RelativeLayout watchFaceEditAboveTimeRl = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only way to leave the block early; nothing is logged or retried.
      if (watchFaceEditAboveTimeRl == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_below_time_rl;
      RelativeLayout watchFaceEditBelowTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditBelowTimeRl == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_id_img;
      ImageView watchFaceEditIdImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditIdImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_online_paper_tv;
      MarqueeTextView watchFaceEditOnlinePaperTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditOnlinePaperTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_preview_rl;
      // Assigning to CoverView means the view at this id must be a CoverView or a subclass of it;
      // any other class fails the implicit cast.
      CoverView watchFaceEditPreviewRl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditPreviewRl == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_reset_tv;
      MarqueeTextView watchFaceEditResetTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditResetTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_save_tv;
      TextView watchFaceEditSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditSaveTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_select_tv;
      MarqueeTextView watchFaceEditSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditSelectTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_selected_img;
      ImageView watchFaceEditSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditSelectedImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_black_rb;
      RadioButton watchFaceEditTextBlackRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextBlackRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_blue_rb;
      RadioButton watchFaceEditTextBlueRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextBlueRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_color_rg;
      RadioGroup watchFaceEditTextColorRg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextColorRg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_green_rb;
      RadioButton watchFaceEditTextGreenRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextGreenRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_indigo_rb;
      RadioButton watchFaceEditTextIndigoRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextIndigoRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_orange_rb;
      RadioButton watchFaceEditTextOrangeRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextOrangeRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_purple_rb;
      RadioButton watchFaceEditTextPurpleRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextPurpleRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_red_rb;
      RadioButton watchFaceEditTextRedRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextRedRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_swatches_rb;
      RadioButton watchFaceEditTextSwatchesRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextSwatchesRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_white_rb;
      RadioButton watchFaceEditTextWhiteRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextWhiteRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_text_yellow_rb;
      RadioButton watchFaceEditTextYellowRb = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTextYellowRb == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_above_arrow_img;
      ImageView watchFaceEditTimeAboveArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeAboveArrowImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_above_img;
      ImageView watchFaceEditTimeAboveImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeAboveImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_above_tv;
      MarqueeTextView watchFaceEditTimeAboveTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeAboveTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_area_ll;
      LinearLayout watchFaceEditTimeAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeAreaLl == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_arrow_img;
      ImageView watchFaceEditTimeArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeArrowImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_below_arrow_img;
      ImageView watchFaceEditTimeBelowArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeBelowArrowImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_below_img;
      ImageView watchFaceEditTimeBelowImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeBelowImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_below_tv;
      MarqueeTextView watchFaceEditTimeBelowTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeBelowTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_img;
      ImageView watchFaceEditTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimeImg == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_position_rl;
      RelativeLayout watchFaceEditTimePositionRl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimePositionRl == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_time_position_tv;
      TextView watchFaceEditTimePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTimePositionTv == null) {
        break missingId;
      }

      id = R.id.watch_face_edit_title;
      // The last lookup in the chain. If it succeeds, every id has been found and the constructor
      // below runs.
      View watchFaceEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceEditTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another class
      // throws ClassCastException here even though every child was found.
      return new ActivityWatchFaceEditBinding((RelativeLayout) rootView, watchFaceEditAboveTimeRl,
          watchFaceEditBelowTimeRl, watchFaceEditIdImg, watchFaceEditOnlinePaperTv,
          watchFaceEditPreviewRl, watchFaceEditResetTv, watchFaceEditSaveTv, watchFaceEditSelectTv,
          watchFaceEditSelectedImg, watchFaceEditTextBlackRb, watchFaceEditTextBlueRb,
          watchFaceEditTextColorRg, watchFaceEditTextGreenRb, watchFaceEditTextIndigoRb,
          watchFaceEditTextOrangeRb, watchFaceEditTextPurpleRb, watchFaceEditTextRedRb,
          watchFaceEditTextSwatchesRb, watchFaceEditTextWhiteRb, watchFaceEditTextYellowRb,
          watchFaceEditTimeAboveArrowImg, watchFaceEditTimeAboveImg, watchFaceEditTimeAboveTv,
          watchFaceEditTimeAreaLl, watchFaceEditTimeArrowImg, watchFaceEditTimeBelowArrowImg,
          watchFaceEditTimeBelowImg, watchFaceEditTimeBelowTv, watchFaceEditTimeImg,
          watchFaceEditTimePositionRl, watchFaceEditTimePositionTv, watchFaceEditTitle);
    }
    // Runs only after a break, with id still holding the first missing view's id. getResourceName
    // turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, not a null return, so callers
    // of bind and inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
