/*
 * Binds the activity_code_generate layout to typed fields: an EditText, an ImageView and three
 * Buttons labelled by their ids as reset, select and sync, all under a LinearLayout root. Both
 * inflate overloads end in bind, which looks the five children up in a fixed order. bind throws on
 * the first one missing and otherwise passes them all to the private constructor.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityCodeGenerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeGenerateNameEt;

  @NonNull
  public final ImageView codeGenerateQrImg;

  @NonNull
  public final Button codeGenerateResetBtn;

  @NonNull
  public final Button codeGenerateSelectBtn;

  @NonNull
  public final Button codeGenerateSyncBtn;

  /**
   * The three Button parameters are positional, so reordering them here or in the bind call would
   * swap the reset, select and sync fields without a compile error.
   */
  private ActivityCodeGenerateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeGenerateNameEt, @NonNull ImageView codeGenerateQrImg,
      @NonNull Button codeGenerateResetBtn, @NonNull Button codeGenerateSelectBtn,
      @NonNull Button codeGenerateSyncBtn) {
    this.rootView = rootView;
    this.codeGenerateNameEt = codeGenerateNameEt;
    this.codeGenerateQrImg = codeGenerateQrImg;
    this.codeGenerateResetBtn = codeGenerateResetBtn;
    this.codeGenerateSelectBtn = codeGenerateSelectBtn;
    this.codeGenerateSyncBtn = codeGenerateSyncBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does that below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_code_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is name_et, qr_img, reset_btn, select_btn, sync_btn. If qr_img and sync_btn
   * are both missing, only code_generate_qr_img appears in the message.
   */
  @NonNull
  public static ActivityCodeGenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.code_generate_name_et;
      EditText codeGenerateNameEt = ViewBindings.findChildViewById(rootView, id);
      if (codeGenerateNameEt == null) {
        break missingId;
      }

      id = R.id.code_generate_qr_img;
      ImageView codeGenerateQrImg = ViewBindings.findChildViewById(rootView, id);
      if (codeGenerateQrImg == null) {
        break missingId;
      }

      id = R.id.code_generate_reset_btn;
      Button codeGenerateResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeGenerateResetBtn == null) {
        break missingId;
      }

      id = R.id.code_generate_select_btn;
      Button codeGenerateSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeGenerateSelectBtn == null) {
        break missingId;
      }

      id = R.id.code_generate_sync_btn;
      Button codeGenerateSyncBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeGenerateSyncBtn == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The cast requires a LinearLayout root.
      return new ActivityCodeGenerateBinding((LinearLayout) rootView, codeGenerateNameEt,
          codeGenerateQrImg, codeGenerateResetBtn, codeGenerateSelectBtn, codeGenerateSyncBtn);
    }
    // Resolves the failed id to its package:type/entry name so the message points at the layout id
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
