/*
 * Binding for the activity_login layout, under a LinearLayout root. It holds phone and check-code
 * ClearEditTexts, an ImageView ivChoose, and text views for agree, change-password, login and
 * send. The inflate overloads inflate the layout detached, attach it to a parent when asked, then
 * pass the root to bind. bind finds the seven views by id in a fixed order and returns the
 * binding, or throws NullPointerException naming the first view it could not find.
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

import top.dorlatec.common.widget.textview.ClearEditText;
import top.dorlatec.westylewin.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCheckCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChangePassward;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  /**
   * The constructor is private, so every instance comes from bind with seven non-null views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etCheckCode,
      @NonNull ClearEditText etPhone, @NonNull ImageView ivChoose, @NonNull TextView tvAgree,
      @NonNull TextView tvChangePassward, @NonNull TextView tvLogin, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.etPhone = etPhone;
    this.ivChoose = ivChoose;
    this.tvAgree = tvAgree;
    this.tvChangePassward = tvChangePassward;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; any attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is updated before each lookup, and a null result breaks out. For example, an
    // absent tv_send gives "Missing required view with ID: tvSend" after the other six were found.
    missingId: {
      missingId = "etCheckCode";
      ClearEditText etCheckCode = rootView.findViewById(R.id.et_checkCode);
      if (etCheckCode == null) {
        break missingId;
      }

      missingId = "etPhone";
      ClearEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "ivChoose";
      ImageView ivChoose = rootView.findViewById(R.id.iv_choose);
      if (ivChoose == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvChangePassward";
      TextView tvChangePassward = rootView.findViewById(R.id.tv_change_passward);
      if (tvChangePassward == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, etCheckCode, etPhone, ivChoose,
          tvAgree, tvChangePassward, tvLogin, tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
