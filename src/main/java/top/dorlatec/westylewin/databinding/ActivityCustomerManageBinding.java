/*
 * Holds direct references to the views of the activity_customer_manage layout: a RelativeLayout
 * root with a close icon, an all-show LinearLayout, a SlidingTabLayout, a title bar and a
 * ViewPager. inflate creates the tree, adds it to the given parent if asked, and delegates to
 * bind. bind resolves the five children by id in a fixed order and builds the binding, or throws
 * NullPointerException naming the first child it did not find.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivityCustomerManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAllShow;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after each of the five lookups has returned a view.
   */
  private ActivityCustomerManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAllShow,
      @NonNull SlidingTabLayout tabLayout, @NonNull TitleBarView titlebar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAllShow = llAllShow;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns this layout's root; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.activity_customer_manage, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before every lookup, so at the throw it holds the name of the lookup that
    // failed. For example, a layout missing tab_layout yields "Missing required view with ID:
    // tabLayout", even though ivClose and llAllShow were found.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llAllShow";
      LinearLayout llAllShow = rootView.findViewById(R.id.ll_all_show);
      if (llAllShow == null) {
        break missingId;
      }

      missingId = "tabLayout";
      SlidingTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleBarView titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCustomerManageBinding((RelativeLayout) rootView, ivClose, llAllShow,
          tabLayout, titlebar, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
