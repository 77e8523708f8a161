/*
 * Binds the user layout, including a nested LayoutUserHeadBinding. inflate creates the tree from
 * R.layout.fragment_user and passes its root to bind. bind looks up six IDs in order. The
 * ll_head_user view is wrapped by LayoutUserHeadBinding.bind right after it is found, before the
 * remaining lookups run. If any lookup returns null, the method throws with that field's name
 * instead of building the binding.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; it is built from the
   * view with ID ll_head_user.
   */
  @NonNull
  public final LayoutUserHeadBinding llHeadUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserSetting;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleBarView title;

  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull LayoutUserHeadBinding llHeadUser, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llUserSetting, @NonNull SmartRefreshLayout srl,
      @NonNull TitleBarView title) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.llHeadUser = llHeadUser;
    this.llUserInfo = llUserInfo;
    this.llUserSetting = llUserSetting;
    this.srl = srl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. attachToParent true requires a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        missingId = "llHead";
        break missingId;
      }

      id = R.id.ll_head_user;
      // Typed as plain View because it is passed to LayoutUserHeadBinding.bind rather than stored
      // directly.
      View llHeadUser = rootView.findViewById(id);
      if (llHeadUser == null) {
        missingId = "llHeadUser";
        break missingId;
      }
      // Runs before ll_user_info and the later IDs are checked. The nested bind therefore happens
      // even when a later lookup fails and the whole binding is abandoned.
      LayoutUserHeadBinding binding_llHeadUser = LayoutUserHeadBinding.bind(llHeadUser);

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        missingId = "llUserInfo";
        break missingId;
      }

      id = R.id.ll_user_setting;
      LinearLayout llUserSetting = rootView.findViewById(id);
      if (llUserSetting == null) {
        missingId = "llUserSetting";
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        missingId = "srl";
        break missingId;
      }

      id = R.id.title;
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      return new FragmentUserBinding((LinearLayout) rootView, llHead, binding_llHeadUser, llUserInfo,
          llUserSetting, srl, title);
    }
    // For example, a tree with ll_head and ll_head_user but no ll_user_info throws "Missing
    // required view with ID: llUserInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
