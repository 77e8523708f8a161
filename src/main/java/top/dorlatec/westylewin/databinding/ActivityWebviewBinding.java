/*
 * Gives typed access to the activity_webview layout: a TitleBarView, an HProgressBarLoading and a
 * BridgeWebView, all under a LinearLayout root. inflate creates the tree and defers to bind, which
 * looks up the three views by id and returns a binding only when each one is present. The binding
 * does no setup of the web view; it only stores references.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.webview.jsbridge.BridgeWebView;
import top.dorlatec.common.widget.HProgressBarLoading;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final HProgressBarLoading topProgress;

  @NonNull
  public final BridgeWebView webview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView title,
      @NonNull HProgressBarLoading topProgress, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.title = title;
    this.topProgress = topProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view;
    // attaching through addView afterwards still lets bind work on that root.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first missing id among title, top_progress and webview is reported. For example, without
    // top_progress the exception reads Missing required view with ID: topProgress.
    missingId: {
      id = R.id.title;
      missingId = "title";
      TitleBarView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_progress;
      missingId = "topProgress";
      HProgressBarLoading topProgress = rootView.findViewById(id);
      if (topProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      missingId = "webview";
      BridgeWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, and only for a LinearLayout root.
      return new ActivityWebviewBinding((LinearLayout) rootView, title, topProgress, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
