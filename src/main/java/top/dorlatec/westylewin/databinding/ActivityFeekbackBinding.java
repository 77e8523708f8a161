/*
 * Binding for the activity_feekback layout: a ClearEditText for the feedback text, a title bar and
 * a submit text view under a LinearLayout root. inflate inflates the layout detached, attaches it
 * on request and then calls bind. bind resolves the three views by id, or throws
 * NullPointerException naming the first one that is absent.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.textview.ClearEditText;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivityFeekbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etFeek;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind constructs this, so the three views are never null.
   */
  private ActivityFeekbackBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etFeek,
      @NonNull TitleBarView title, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etFeek = etFeek;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeekbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeekbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; parent may be null.
    View root = inflater.inflate(R.layout.activity_feekback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeekbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The order etFeek, title, tvSubmit decides which name appears in the error when several views
    // are missing.
    missingId: {
      missingId = "etFeek";
      ClearEditText etFeek = rootView.findViewById(R.id.et_feek);
      if (etFeek == null) {
        break missingId;
      }

      missingId = "title";
      TitleBarView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new ActivityFeekbackBinding((LinearLayout) rootView, etFeek, title, tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
