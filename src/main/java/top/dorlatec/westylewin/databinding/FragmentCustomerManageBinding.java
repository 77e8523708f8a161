/*
 * Binds the customer-manage layout to typed view fields. inflate builds the view tree from
 * R.layout.fragment_customer_manage, adds it to a parent if asked, and hands the root to bind.
 * bind looks up the four child views by ID in a fixed order. It returns a binding holding them, or
 * it throws naming the first view it did not find. The constructor is private, so instances come
 * only from bind, and every field refers to a view found inside the same root.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import top.dorlatec.westylewin.R;

public final class FragmentCustomerManageBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails with ClassCastException before this is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoneData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoneData;

  private FragmentCustomerManageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoneData, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNoneData) {
    this.rootView = rootView;
    this.llNoneData = llNoneData;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvNoneData = tvNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without the inflater attaching the view.
    // Attachment, when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerManageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_none_data;
      LinearLayout llNoneData = rootView.findViewById(id);
      if (llNoneData == null) {
        missingId = "llNoneData";
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.tv_none_data;
      TextView tvNoneData = rootView.findViewById(id);
      if (tvNoneData == null) {
        missingId = "tvNoneData";
        break missingId;
      }

      // Reached only when all four lookups found a view. A tree missing tv_none_data, for example,
      // instead throws with the message "Missing required view with ID: tvNoneData".
      return new FragmentCustomerManageBinding((RelativeLayout) rootView, llNoneData, recyclerview,
          refreshLayout, tvNoneData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
