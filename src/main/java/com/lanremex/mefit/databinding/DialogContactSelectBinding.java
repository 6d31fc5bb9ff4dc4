/*
 * Binds the dialog_contact_select layout to typed fields: three LinearLayouts and three TextViews
 * found inside a LinearLayout root. inflate creates the tree and delegates to bind, which resolves
 * each child by ID in a fixed order and builds the holder only once all six are found. The holder
 * keeps no other state; it just pins those view references for as long as the caller keeps it.
 * getRoot returns the view to install as the dialog content.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 通讯录弹窗
 */
public final class DialogContactSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once bind succeeds, so callers can set click listeners
   * and text on them directly, without null checks.
   */
  @NonNull
  public final LinearLayout addContactLl;

  @NonNull
  public final LinearLayout addressBookLl;

  @NonNull
  public final TextView addressBookTv;

  @NonNull
  public final TextView contactAddTv;

  @NonNull
  public final LinearLayout contactDeleteLl;

  @NonNull
  public final TextView contactDeleteTv;

  private DialogContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContactLl, @NonNull LinearLayout addressBookLl,
      @NonNull TextView addressBookTv, @NonNull TextView contactAddTv,
      @NonNull LinearLayout contactDeleteLl, @NonNull TextView contactDeleteTv) {
    this.rootView = rootView;
    this.addContactLl = addContactLl;
    this.addressBookLl = addressBookLl;
    this.addressBookTv = addressBookTv;
    this.contactAddTv = contactAddTv;
    this.contactDeleteLl = contactDeleteLl;
    this.contactDeleteTv = contactDeleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled apart from the inflater call. With true, the root is added to
    // parent as its last child, and parent must not be null. With false, the view comes back
    // unattached for the caller to place.
    View root = inflater.inflate(R.layout.dialog_contact_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactSelectBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and the first failure breaks out with id still set to that
    // view. For example, if contact_add_tv and contact_delete_ll are both absent, only
    // contact_add_tv is reported, because the search stops there.
    missingId: {
      id = R.id.add_contact_ll;
      LinearLayout addContactLl = ViewBindings.findChildViewById(rootView, id);
      if (addContactLl == null) {
        break missingId;
      }

      id = R.id.address_book_ll;
      LinearLayout addressBookLl = ViewBindings.findChildViewById(rootView, id);
      if (addressBookLl == null) {
        break missingId;
      }

      id = R.id.address_book_tv;
      TextView addressBookTv = ViewBindings.findChildViewById(rootView, id);
      if (addressBookTv == null) {
        break missingId;
      }

      id = R.id.contact_add_tv;
      TextView contactAddTv = ViewBindings.findChildViewById(rootView, id);
      if (contactAddTv == null) {
        break missingId;
      }

      id = R.id.contact_delete_ll;
      LinearLayout contactDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDeleteLl == null) {
        break missingId;
      }

      id = R.id.contact_delete_tv;
      TextView contactDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (contactDeleteTv == null) {
        break missingId;
      }

      // The root is cast without a check, so this layout must keep a LinearLayout at its top.
      return new DialogContactSelectBinding((LinearLayout) rootView, addContactLl, addressBookLl,
          addressBookTv, contactAddTv, contactDeleteLl, contactDeleteTv);
    }
    // Only a break reaches here. The resource name gives the failure message a readable form of
    // the numeric ID, such as one ending in id/address_book_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
