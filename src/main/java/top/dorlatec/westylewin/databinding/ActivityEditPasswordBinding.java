/*
 * Binding for the activity_edit_password layout, all under a LinearLayout root. It holds three
 * password EditTexts (old, new, new again), the LinearLayout rows around them, a title bar and a
 * tvApple text view. inflate inflates the layout without attaching, attaches it by hand if asked,
 * and calls bind. bind finds all eight children by id and stores them in final public fields. If
 * any id is absent from the inflated tree, bind throws NullPointerException with that field's name
 * instead of returning a partly filled binding.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivityEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordAgain;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llNewPasswordAgain;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvApple;

  /**
   * The constructor is private and bind is its only caller, so none of these fields is ever null.
   */
  private ActivityEditPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPasswordAgain,
      @NonNull EditText etOldPassword, @NonNull LinearLayout llNewPassword,
      @NonNull LinearLayout llNewPasswordAgain, @NonNull LinearLayout llOldPassword,
      @NonNull TitleBarView title, @NonNull TextView tvApple) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.etOldPassword = etOldPassword;
    this.llNewPassword = llNewPassword;
    this.llNewPasswordAgain = llNewPasswordAgain;
    this.llOldPassword = llOldPassword;
    this.title = title;
    this.tvApple = tvApple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root of the result has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root; parent, if given, is used
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups go from etNewPassword to tvApple. The first null breaks out carrying its field name,
    // and later views are not looked up; for example, a missing ll_new_password gives "Missing
    // required view with ID: llNewPassword".
    missingId: {
      missingId = "etNewPassword";
      EditText etNewPassword = rootView.findViewById(R.id.et_new_password);
      if (etNewPassword == null) {
        break missingId;
      }

      missingId = "etNewPasswordAgain";
      EditText etNewPasswordAgain = rootView.findViewById(R.id.et_new_password_again);
      if (etNewPasswordAgain == null) {
        break missingId;
      }

      missingId = "etOldPassword";
      EditText etOldPassword = rootView.findViewById(R.id.et_old_password);
      if (etOldPassword == null) {
        break missingId;
      }

      missingId = "llNewPassword";
      LinearLayout llNewPassword = rootView.findViewById(R.id.ll_new_password);
      if (llNewPassword == null) {
        break missingId;
      }

      missingId = "llNewPasswordAgain";
      LinearLayout llNewPasswordAgain = rootView.findViewById(R.id.ll_new_password_again);
      if (llNewPasswordAgain == null) {
        break missingId;
      }

      missingId = "llOldPassword";
      LinearLayout llOldPassword = rootView.findViewById(R.id.ll_old_password);
      if (llOldPassword == null) {
        break missingId;
      }

      missingId = "title";
      TitleBarView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvApple";
      TextView tvApple = rootView.findViewById(R.id.tv_apple);
      if (tvApple == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; the eight views are passed in field
      // order.
      return new ActivityEditPasswordBinding((LinearLayout) rootView, etNewPassword,
          etNewPasswordAgain, etOldPassword, llNewPassword, llNewPasswordAgain, llOldPassword, title,
          tvApple);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
