/*
 * Holds direct references to the views of the actiivty_customer_detail layout. inflate builds the
 * view tree and hands its root to bind. bind finds the recycler view, refresh layout and title bar
 * by id and keeps them with the LinearLayout root. Because construction only happens through bind,
 * every public field is non-null once an instance exists. If the layout lacks any of the three
 * views, bind throws instead of returning.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActiivtyCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titlebar;

  /**
   * The constructor is private, so instances only come from bind after all three lookups have
   * succeeded.
   */
  private ActiivtyCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titlebar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiivtyCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiivtyCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted, so the
    // returned View is the layout's own root rather than parent; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.actiivty_customer_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiivtyCustomerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each step records the field name before its lookup. A null result breaks out of this block
    // to the throw, so the message names the first missing view, e.g. "Missing required view with
    // ID: titlebar".
    missingId: {
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleBarView titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActiivtyCustomerDetailBinding((LinearLayout) rootView, recyclerview,
          refreshLayout, titlebar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
