/*
 * Binds the layout_rq layout, a LinearLayout root with a single ImageView exposed as iv. The
 * inflate overloads inflate the layout and pass the root to bind, which throws a
 * NullPointerException naming iv if that child is absent.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class LayoutRqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private LayoutRqBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind gets the layout root. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_rq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRqBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the check and the throw are inline.
    ImageView iv = rootView.findViewById(R.id.iv);
    if (iv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("iv"));
    }
    // The root must itself be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutRqBinding((LinearLayout) rootView, iv);
  }
}
