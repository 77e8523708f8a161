/*
 * Binds the item_home_qr layout. Its root is a RelativeLayout rather than a LinearLayout, and it
 * holds two ImageViews, a CircleImageView from the common widget package, and four TextViews. bind
 * resolves the seven children by id in a fixed order and stops at the first absent one. Both
 * inflate overloads funnel their inflated root into bind, and the root type must match the cast
 * there.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.common.widget.imageview.CircleImageView;
import top.dorlatec.westylewin.R;

public final class ItemHomeQrBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and callers can use RelativeLayout
     * APIs without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOtherInvite;

    @NonNull
    public final TextView tvType;

    private ItemHomeQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivLevel,
            @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvOtherInvite,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivHead = ivHead;
        this.ivLevel = ivLevel;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvOtherInvite = tvOtherInvite;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so it returns the item root that bind expects.
        // The parent only informs layout params.
        View root = inflater.inflate(R.layout.item_home_qr, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeQrBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "iv";
            ImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                break missingId;
            }

            missingId = "ivHead";
            // findViewById infers its return type from this assignment. If the view with id
            // iv_head is not a CircleImageView, a ClassCastException is thrown here instead of the
            // null check being reached.
            CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "ivLevel";
            ImageView ivLevel = rootView.findViewById(R.id.iv_level);
            if (ivLevel == null) {
                break missingId;
            }

            missingId = "tvContent";
            // R.id.tv_content is also used by ItemHomeApplyBinding. The lookup is limited to this
            // rootView's subtree, so the two layouts do not interfere.
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvOtherInvite";
            TextView tvOtherInvite = rootView.findViewById(R.id.tv_other_invite);
            if (tvOtherInvite == null) {
                break missingId;
            }

            missingId = "tvType";
            TextView tvType = rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }

            // Casting to RelativeLayout means this binding accepts only roots of that type; a
            // LinearLayout root would throw ClassCastException.
            return new ItemHomeQrBinding((RelativeLayout) rootView, iv, ivHead, ivLevel, tvContent,
                    tvName, tvOtherInvite, tvType);
        }
        // Reached only via a break, with missingId naming the failed field, for example "Missing
        // required view with ID: tvOtherInvite".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
