/*
 * Binds the item_home_index layout: a LinearLayout root with one LinearLayout container, llTips,
 * and three TextViews. Inflation always goes through bind, which fetches the four children by id
 * in a fixed order and throws on the first one it cannot find. The resulting object only stores
 * references. It keeps no other state, so it can be rebuilt from the same root at any time by
 * calling bind again.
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

import top.dorlatec.westylewin.R;

public final class ItemHomeIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final TextView tvCheckIndex;

    @NonNull
    public final TextView tvSoldCount;

    @NonNull
    public final TextView tvTips;

    private ItemHomeIndexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTips,
            @NonNull TextView tvCheckIndex, @NonNull TextView tvSoldCount, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.llTips = llTips;
        this.tvCheckIndex = tvCheckIndex;
        this.tvSoldCount = tvSoldCount;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. That way it returns the item root instead
        // of the parent, and bind can search that root's subtree.
        View root = inflater.inflate(R.layout.item_home_index, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeIndexBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "llTips";
            // findViewById searches the whole subtree of rootView, so each of these ids may sit at
            // any depth below the root, not only as a direct child.
            LinearLayout llTips = rootView.findViewById(R.id.ll_tips);
            if (llTips == null) {
                break missingId;
            }

            missingId = "tvCheckIndex";
            TextView tvCheckIndex = rootView.findViewById(R.id.tv_check_index);
            if (tvCheckIndex == null) {
                break missingId;
            }

            missingId = "tvSoldCount";
            TextView tvSoldCount = rootView.findViewById(R.id.tv_sold_count);
            if (tvSoldCount == null) {
                break missingId;
            }

            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast. Argument order must match the
            // constructor, because the three TextViews share a type and a swap would still
            // compile.
            return new ItemHomeIndexBinding((LinearLayout) rootView, llTips, tvCheckIndex,
                    tvSoldCount, tvTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
