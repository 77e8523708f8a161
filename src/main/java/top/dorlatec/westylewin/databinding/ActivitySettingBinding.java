/*
 * Gives typed access to the activity_setting layout: a LinearLayout root, four LinearLayout rows
 * and a TitleBarView title. inflate builds the view tree and forwards it to bind. bind looks up
 * each child by id inside the root and builds the immutable holder only when all five are present.
 * The binding stores references to those views and nothing else.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFankui;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llUserTreaty;

  @NonNull
  public final TitleBarView title;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFankui,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llUserTreaty, @NonNull TitleBarView title) {
    this.rootView = rootView;
    this.llFankui = llFankui;
    this.llLogout = llLogout;
    this.llPolicy = llPolicy;
    this.llUserTreaty = llUserTreaty;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a screen's content view: no parent and no attachment, so the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view, which
    // bind needs, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and stop at the first absent view. missingId is reassigned before
    // each findViewById, so the exception names exactly that view. For example, if ll_logout is
    // missing, the message is Missing required view with ID: llLogout, and ll_policy,
    // ll_user_treaty and title are never searched.
    missingId: {
      id = R.id.ll_fankui;
      missingId = "llFankui";
      LinearLayout llFankui = rootView.findViewById(id);
      if (llFankui == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      missingId = "llLogout";
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      missingId = "llPolicy";
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_user_treaty;
      missingId = "llUserTreaty";
      LinearLayout llUserTreaty = rootView.findViewById(id);
      if (llUserTreaty == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root must itself be a
      // LinearLayout or the cast throws.
      return new ActivitySettingBinding((LinearLayout) rootView, llFankui, llLogout, llPolicy,
          llUserTreaty, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
