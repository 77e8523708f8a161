/*
 * Binds the item_home_apply layout: a LinearLayout root containing an ImageView and a TextView.
 * bind resolves both once so the caller can read them as fields. Each inflate overload hands its
 * freshly inflated root to bind.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class ItemHomeApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final TextView tvContent;

    private ItemHomeApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root for bind. The parent only
        // provides layout params, and attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.item_home_apply, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeApplyBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "ivContent";
            // The image is checked first, so if both views are absent the error names ivContent.
            ImageView ivContent = rootView.findViewById(R.id.iv_content);
            if (ivContent == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            // Requires a LinearLayout root; a different root type throws ClassCastException.
            return new ItemHomeApplyBinding((LinearLayout) rootView, ivContent, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
