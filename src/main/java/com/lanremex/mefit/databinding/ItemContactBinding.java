/*
 * Holds typed references to the views of one contact row: a LinearLayout root, two LinearLayout
 * containers, an ImageView, a divider View, a RelativeLayout and four TextViews. The inflate
 * overloads create the tree and hand it to bind, and bind can also be called on an existing row
 * view. Every child must exist under the root or bind throws, so a caller holding a binding can
 * use each field without null checks.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactInfoLl;

  @NonNull
  public final ImageView contactsDeleteIv;

  @NonNull
  public final LinearLayout contactsDeleteOrSosIv;

  @NonNull
  public final View itemContactDividerView;

  @NonNull
  public final RelativeLayout itemContactInfoRl;

  @NonNull
  public final TextView itemContactNameTv;

  @NonNull
  public final TextView itemContactNumTv;

  @NonNull
  public final TextView itemContactSortTv;

  @NonNull
  public final TextView itemContactSosTv;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactInfoLl,
      @NonNull ImageView contactsDeleteIv, @NonNull LinearLayout contactsDeleteOrSosIv,
      @NonNull View itemContactDividerView, @NonNull RelativeLayout itemContactInfoRl,
      @NonNull TextView itemContactNameTv, @NonNull TextView itemContactNumTv,
      @NonNull TextView itemContactSortTv, @NonNull TextView itemContactSosTv) {
    this.rootView = rootView;
    this.contactInfoLl = contactInfoLl;
    this.contactsDeleteIv = contactsDeleteIv;
    this.contactsDeleteOrSosIv = contactsDeleteOrSosIv;
    this.itemContactDividerView = itemContactDividerView;
    this.itemContactInfoRl = itemContactInfoRl;
    this.itemContactNameTv = itemContactNameTv;
    this.itemContactNumTv = itemContactNumTv;
    this.itemContactSortTv = itemContactSortTv;
    this.itemContactSosTv = itemContactSosTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which bind
    // needs for its cast. When attachToParent is true the root is added by addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // The id is assigned only on a failed lookup, just before breaking out, so it is always set
    // when the throw below runs.
    int id;
    missingId: {
      // Nine lookups follow in field order. findChildViewById searches the root's descendants, and
      // the first null stops the scan. For example, if both the divider and the sort TextView are
      // missing, the divider is checked fourth and the sort view eighth, so only the divider's id
      // is reported.
      LinearLayout contactInfoLl = ViewBindings.findChildViewById(rootView, R.id.contact_info_ll);
      if (contactInfoLl == null) {
        id = R.id.contact_info_ll;
        break missingId;
      }

      ImageView contactsDeleteIv = ViewBindings.findChildViewById(rootView, R.id.contacts_delete_iv);
      if (contactsDeleteIv == null) {
        id = R.id.contacts_delete_iv;
        break missingId;
      }

      LinearLayout contactsDeleteOrSosIv = ViewBindings.findChildViewById(rootView,
          R.id.contacts_delete_or_sos_iv);
      if (contactsDeleteOrSosIv == null) {
        id = R.id.contacts_delete_or_sos_iv;
        break missingId;
      }

      View itemContactDividerView = ViewBindings.findChildViewById(rootView,
          R.id.item_contact_divider_view);
      if (itemContactDividerView == null) {
        id = R.id.item_contact_divider_view;
        break missingId;
      }

      RelativeLayout itemContactInfoRl = ViewBindings.findChildViewById(rootView,
          R.id.item_contact_info_rl);
      if (itemContactInfoRl == null) {
        id = R.id.item_contact_info_rl;
        break missingId;
      }

      TextView itemContactNameTv = ViewBindings.findChildViewById(rootView, R.id.item_contact_name_tv);
      if (itemContactNameTv == null) {
        id = R.id.item_contact_name_tv;
        break missingId;
      }

      TextView itemContactNumTv = ViewBindings.findChildViewById(rootView, R.id.item_contact_num_tv);
      if (itemContactNumTv == null) {
        id = R.id.item_contact_num_tv;
        break missingId;
      }

      TextView itemContactSortTv = ViewBindings.findChildViewById(rootView, R.id.item_contact_sort_tv);
      if (itemContactSortTv == null) {
        id = R.id.item_contact_sort_tv;
        break missingId;
      }

      TextView itemContactSosTv = ViewBindings.findChildViewById(rootView, R.id.item_contact_sos_tv);
      if (itemContactSosTv == null) {
        id = R.id.item_contact_sos_tv;
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemContactBinding((LinearLayout) rootView, contactInfoLl, contactsDeleteIv,
          contactsDeleteOrSosIv, itemContactDividerView, itemContactInfoRl, itemContactNameTv,
          itemContactNumTv, itemContactSortTv, itemContactSosTv);
    }
    // getResourceName yields the full name, such as package:id/item_contact_sos_tv, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
