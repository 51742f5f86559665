/*
 * Gives typed access to the button, the map view and the two text views of the location_popup
 * layout, under a LinearLayout root. A caller inflates through inflate, which finishes in bind, or
 * calls bind on an existing view. bind searches for each child by id in order and throws a
 * NullPointerException naming the first one it cannot find. Only a complete set of views produces
 * a binding.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.google.android.gms.maps.MapView;

public final class LocationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Only referenced here; nothing in this binding forwards lifecycle calls to the MapView, which
   * the Maps SDK expects from its host.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtAddress;

  private LocationPopupBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MapView mapView, @NonNull TextView textView, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.button = button;
    this.mapView = mapView;
    this.textView = textView;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root, not parent, is returned for bind to
    // search; addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.location_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // Storing id before each lookup means a missing mapView reports that name, after only button
    // was found.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LocationPopupBinding((LinearLayout) rootView, button, mapView, textView,
          txtAddress);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
