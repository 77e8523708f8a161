/*
 * Binds the item_customer_manage_children layout, whose LinearLayout root contains a section with
 * id head. bind finds that section and wraps it in a LayoutCustomerHeadBinding. Callers then reach
 * the section's own children through the head field rather than looking them up from this root.
 */
package top.dorlatec.westylewin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.dorlatec.westylewin.R;

public final class ItemCustomerManageChildrenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutCustomerHeadBinding head;

    private ItemCustomerManageChildrenBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCustomerHeadBinding head) {
        this.rootView = rootView;
        this.head = head;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerManageChildrenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerManageChildrenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root handed to bind. The
        // optional parent only shapes layout params until the manual addView below.
        View root = inflater.inflate(R.layout.item_customer_manage_children, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerManageChildrenBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the name of the missing view.
        String missingId;
        missingId: {
            missingId = "head";
            // The section is fetched as a plain View. Its typed children are resolved by
            // LayoutCustomerHeadBinding.bind, so an exception raised there comes from that call
            // and not from the throw at the end of this block.
            View head = rootView.findViewById(R.id.head);
            if (head == null) {
                break missingId;
            }
            LayoutCustomerHeadBinding binding_head = LayoutCustomerHeadBinding.bind(head);

            return new ItemCustomerManageChildrenBinding((LinearLayout) rootView, binding_head);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
