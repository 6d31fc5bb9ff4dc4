/*
 * Binds the views of the activity_contact layout to typed final fields, so callers reach its
 * twelve required children without repeated lookups. Either inflate overload inflates the layout
 * and ends in bind; a caller can also pass an already inflated root to bind directly. bind looks
 * up each child by resource id in a fixed order and builds the binding only when every child is
 * found. The first missing child stops the lookups and raises an exception naming that id. The
 * root must be a RelativeLayout, and because the fields are final, a binding keeps the same views
 * for its whole lifetime.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.SideBar;

/**
 * A view binding class for the layout activity_contact.xml.
 */
public final class ActivityContactBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * passed root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView contactAddIv;

  @NonNull
  public final LinearLayout contactAddLl;

  @NonNull
  public final ListView contactList;

  @NonNull
  public final RelativeLayout contactListRl;

  @NonNull
  public final TextView contactNoDataTv;

  @NonNull
  public final SearchView contactSearchView;

  /**
   * A view class from the app's own view package; bind requires it under contact_sidebar just as
   * it requires the stock widgets.
   */
  @NonNull
  public final SideBar contactSidebar;

  @NonNull
  public final ImageView contactSyncIv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the view tree.
   */
  private ActivityContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView cancelTv, @NonNull ImageView contactAddIv,
      @NonNull LinearLayout contactAddLl, @NonNull ListView contactList,
      @NonNull RelativeLayout contactListRl, @NonNull TextView contactNoDataTv,
      @NonNull SearchView contactSearchView, @NonNull SideBar contactSidebar,
      @NonNull ImageView contactSyncIv, @NonNull RelativeLayout titleRl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelTv = cancelTv;
    this.contactAddIv = contactAddIv;
    this.contactAddLl = contactAddLl;
    this.contactList = contactList;
    this.contactListRl = contactListRl;
    this.contactNoDataTv = contactNoDataTv;
    this.contactSearchView = contactSearchView;
    this.contactSidebar = contactSidebar;
    this.contactSyncIv = contactSyncIv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent, and the parent only supplies layout parameters. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id in id, so breaking out on the first null
    // tells the code after the block which view was missing. The lookups run in this fixed order,
    // so if both back_iv and title_tv are absent, only back_iv is reported.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contact_add_iv;
      ImageView contactAddIv = ViewBindings.findChildViewById(rootView, id);
      if (contactAddIv == null) {
        break missingId;
      }

      id = R.id.contact_add_ll;
      LinearLayout contactAddLl = ViewBindings.findChildViewById(rootView, id);
      if (contactAddLl == null) {
        break missingId;
      }

      id = R.id.contact_list;
      ListView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_list_rl;
      RelativeLayout contactListRl = ViewBindings.findChildViewById(rootView, id);
      if (contactListRl == null) {
        break missingId;
      }

      id = R.id.contact_no_data_tv;
      TextView contactNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNoDataTv == null) {
        break missingId;
      }

      id = R.id.contact_search_view;
      SearchView contactSearchView = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchView == null) {
        break missingId;
      }

      id = R.id.contact_sidebar;
      SideBar contactSidebar = ViewBindings.findChildViewById(rootView, id);
      if (contactSidebar == null) {
        break missingId;
      }

      id = R.id.contact_sync_iv;
      ImageView contactSyncIv = ViewBindings.findChildViewById(rootView, id);
      if (contactSyncIv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityContactBinding((RelativeLayout) rootView, backIv, cancelTv, contactAddIv,
          contactAddLl, contactList, contactListRl, contactNoDataTv, contactSearchView,
          contactSidebar, contactSyncIv, titleRl, titleTv);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
