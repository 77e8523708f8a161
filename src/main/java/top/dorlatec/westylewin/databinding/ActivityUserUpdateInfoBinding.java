/*
 * Binds the activity_user_update_info layout, exposing a ClearEditText, a LinearLayout row, a
 * TitleBarView and a TextView below a LinearLayout root. The inflate overloads produce the view
 * tree and hand it to bind. bind fetches the four children by id in turn and builds the holder
 * only when all of them are found; otherwise it throws a NullPointerException carrying the missing
 * field's name.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.textview.ClearEditText;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivityUserUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvApple;

  /**
   * Fields are final and set once here, so a binding never changes which views it points to.
   */
  private ActivityUserUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etName, @NonNull LinearLayout llName, @NonNull TitleBarView title,
      @NonNull TextView tvApple) {
    this.rootView = rootView;
    this.etName = etName;
    this.llName = llName;
    this.title = title;
    this.tvApple = tvApple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_user_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go et_name, ll_name, title, tv_apple. If et_name is found but ll_name is not, the
    // block exits with missingId still set to llName, and title and tv_apple are never searched.
    missingId: {
      id = R.id.et_name;
      missingId = "etName";
      ClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_apple;
      missingId = "tvApple";
      TextView tvApple = rootView.findViewById(id);
      if (tvApple == null) {
        break missingId;
      }

      // The cast of the root succeeds only when the layout's outermost element is a LinearLayout.
      return new ActivityUserUpdateInfoBinding((LinearLayout) rootView, etName, llName, title,
          tvApple);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
