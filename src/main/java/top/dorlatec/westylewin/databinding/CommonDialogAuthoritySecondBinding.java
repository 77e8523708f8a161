/*
 * Binds the common_dialog_authority_second layout, exposing a ScrollView, four TextViews and a
 * plain View under a LinearLayout root. Instances come only from bind, which is called directly
 * with an existing view or reached through the two inflate overloads. bind resolves all six
 * children by id in a fixed order. It either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first view it could not find.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class CommonDialogAuthoritySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView mon;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Typed as plain View, so any widget with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private CommonDialogAuthoritySecondBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView mon, @NonNull TextView tvAgree, @NonNull TextView tvRefuse,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mon = mon;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAuthoritySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the layout_
    // attributes on its outermost element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAuthoritySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even though attachment is done separately, lets the inflater build the
    // root's layout params from that parent.
    View root = inflater.inflate(R.layout.common_dialog_authority_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAuthoritySecondBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is overwritten before every lookup, so at the throw it holds the name for the
    // lookup that just failed. With tv_refuse absent, the message ends in tvRefuse and the three
    // ids after it are not searched.
    missingId: {
      id = R.id.mon;
      missingId = "mon";
      ScrollView mon = rootView.findViewById(id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      missingId = "tvRefuse";
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      missingId = "tvUpdateContent";
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      missingId = "tvUpdateTitle";
      TextView tvUpdateTitle = rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CommonDialogAuthoritySecondBinding((LinearLayout) rootView, mon, tvAgree, tvRefuse,
          tvUpdateContent, tvUpdateTitle, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
