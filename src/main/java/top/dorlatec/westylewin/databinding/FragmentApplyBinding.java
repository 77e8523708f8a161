/*
 * Binds the fragment_apply layout, exposing a RecyclerView and a TitleBarView under a LinearLayout
 * root. A caller either inflates through one of the overloads, which delegate to bind, or binds an
 * already inflated tree. bind resolves both children by id and returns a binding only if both
 * exist; otherwise it throws a NullPointerException naming the missing one.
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

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class FragmentApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBarView title;

  private FragmentApplyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull TitleBarView title) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container; this
    // overload suits callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.fragment_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // recyclerview is checked before title, so a layout missing both reports recyclerview.
    missingId: {
      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws ClassCastException otherwise.
      return new FragmentApplyBinding((LinearLayout) rootView, recyclerview, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
