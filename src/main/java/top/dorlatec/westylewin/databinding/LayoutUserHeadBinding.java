/*
 * Binds the layout_user_head layout, a LinearLayout root with a CircleImageView, an ImageView and
 * three TextViews. Either inflate overload produces the root and hands it to bind. bind finds the
 * five children in a fixed order and builds the binding only when all of them exist.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.imageview.CircleImageView;
import top.dorlatec.westylewin.R;

public final class LayoutUserHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from iv_home and typed as the shared CircleImageView, so that element in the layout
   * must be of that class.
   */
  @NonNull
  public final CircleImageView ivHome;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private LayoutUserHeadBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHome,
      @NonNull ImageView ivLevel, @NonNull TextView tvBottom, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivLevel = ivLevel;
    this.tvBottom = tvBottom;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Doing the optional addView afterwards keeps the returned
    // root as the layout itself, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order, and the first null one breaks out with its field name already
    // stored.
    missingId: {
      missingId = "ivHome";
      CircleImageView ivHome = rootView.findViewById(R.id.iv_home);
      if (ivHome == null) {
        break missingId;
      }

      missingId = "ivLevel";
      ImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      missingId = "tvBottom";
      TextView tvBottom = rootView.findViewById(R.id.tv_bottom);
      if (tvBottom == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutUserHeadBinding((LinearLayout) rootView, ivHome, ivLevel, tvBottom, tvName,
          tvType);
    }
    // For example, with iv_home and iv_level present but tv_bottom absent, the message ends in
    // tvBottom, and the later views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
