/*
 * Binds the home-message layout, whose only required child is a TitleBarView found by R.id.title.
 * inflate creates the tree from R.layout.fragment_home_message and delegates to bind. bind returns
 * the binding or throws a NullPointerException naming "title".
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

public final class FragmentHomeMessageBinding implements ViewBinding {
  /**
   * Set from the view given to bind after it is cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView title;

  private FragmentHomeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, and attachToParent is fixed to false to match, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.title;
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // With a single lookup the labelled block has one exit: a found title always ends here.
      return new FragmentHomeMessageBinding((LinearLayout) rootView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
