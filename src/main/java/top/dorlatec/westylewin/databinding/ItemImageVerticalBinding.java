/*
 * Binds the item_image_vertical layout, a LinearLayout root with a single ImageView. Both inflate
 * overloads pass the inflated root to bind, which looks up that one child and throws if it is
 * absent.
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

public final class ItemImageVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    private ItemImageVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root, not the parent, is returned for bind. Attaching
        // is done separately, and only when requested.
        View root = inflater.inflate(R.layout.item_image_vertical, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageVerticalBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "iv";
            ImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException on
            // this cast.
            return new ItemImageVerticalBinding((LinearLayout) rootView, iv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
