/*
 * Binding for the activity_main layout: a FrameLayout content container and a bottom bar, with the
 * bar bound through its own ItemContentBottomBinding. inflate inflates the layout detached,
 * attaches it when asked and calls bind. bind checks both views by id and throws
 * NullPointerException naming the first one missing.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Holds the binding of the bottom bar, not the bar's view itself.
   */
  @NonNull
  public final ItemContentBottomBinding llBottom;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ItemContentBottomBinding llBottom) {
    this.rootView = rootView;
    this.content = content;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned View is this layout's root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      missingId = "content";
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "llBottom";
      // Looked up as a plain View because its children are resolved by the nested binding below.
      View llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }
      // This runs only after the null check, so an absent ll_bottom is reported as "llBottom".
      // Lookups inside the bottom bar are left to ItemContentBottomBinding.bind.
      ItemContentBottomBinding binding_llBottom = ItemContentBottomBinding.bind(llBottom);

      // The root must be a LinearLayout for this cast.
      return new ActivityMainBinding((LinearLayout) rootView, content, binding_llBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
