/*
 * Connects the home layout's RecyclerView, SmartRefreshLayout and TitleBarView to final fields.
 * Either inflate overload creates the tree from R.layout.fragment_home and passes its root to
 * bind. bind finds each child by ID in declaration order and builds the binding only when all
 * three exist; otherwise it throws.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleBarView title;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout srl, @NonNull TitleBarView title) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.srl = srl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes layout params here. If attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants, so a view with this ID anywhere below
      // the root satisfies the lookup.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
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

      return new FragmentHomeBinding((LinearLayout) rootView, recyclerview, srl, title);
    }
    // Only reachable through a break. For example, a tree lacking R.id.srl fails with "Missing
    // required view with ID: srl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
