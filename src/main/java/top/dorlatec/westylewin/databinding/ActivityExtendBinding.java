/*
 * Binding for the activity_extend layout, keeping an image view, a title bar and ten text views.
 * The text views come in pairs such as tvShareLink with tvShareLinkCopy and tvYaoqing with
 * tvYaoqingCopy. inflate produces the view tree, adds it to a parent if asked, and hands it to
 * bind. bind looks up all twelve children by id and returns the binding only when every one is
 * present. Callers reach the views through the public final fields and the LinearLayout through
 * getRoot.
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

import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;

/**
 * Instances do not change: every view reference is final and set once in the constructor.
 */
public final class ActivityExtendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final TextView tvFriendShare;

  @NonNull
  public final TextView tvFriendShareGo;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareLinkCopy;

  @NonNull
  public final TextView tvTwocodeShare;

  @NonNull
  public final TextView tvTwocodeShareDownload;

  @NonNull
  public final TextView tvWechatShare;

  @NonNull
  public final TextView tvWechatShareGo;

  @NonNull
  public final TextView tvYaoqing;

  @NonNull
  public final TextView tvYaoqingCopy;

  /**
   * Only bind calls this, passing the twelve views in the same order as the fields.
   */
  private ActivityExtendBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TitleBarView title, @NonNull TextView tvFriendShare,
      @NonNull TextView tvFriendShareGo, @NonNull TextView tvShareLink,
      @NonNull TextView tvShareLinkCopy, @NonNull TextView tvTwocodeShare,
      @NonNull TextView tvTwocodeShareDownload, @NonNull TextView tvWechatShare,
      @NonNull TextView tvWechatShareGo, @NonNull TextView tvYaoqing,
      @NonNull TextView tvYaoqingCopy) {
    this.rootView = rootView;
    this.iv = iv;
    this.title = title;
    this.tvFriendShare = tvFriendShare;
    this.tvFriendShareGo = tvFriendShareGo;
    this.tvShareLink = tvShareLink;
    this.tvShareLinkCopy = tvShareLinkCopy;
    this.tvTwocodeShare = tvTwocodeShare;
    this.tvTwocodeShareDownload = tvTwocodeShareDownload;
    this.tvWechatShare = tvWechatShare;
    this.tvWechatShareGo = tvWechatShareGo;
    this.tvYaoqing = tvYaoqing;
    this.tvYaoqingCopy = tvYaoqingCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is false so that it returns the new root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_extend, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // One labeled block replaces twelve separate throws. Each step names its field in missingId
    // before the lookup, and a null lookup jumps to the shared throw below.
    missingId: {
      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "title";
      TitleBarView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvFriendShare";
      TextView tvFriendShare = rootView.findViewById(R.id.tv_friend_share);
      if (tvFriendShare == null) {
        break missingId;
      }

      missingId = "tvFriendShareGo";
      TextView tvFriendShareGo = rootView.findViewById(R.id.tv_friend_share_go);
      if (tvFriendShareGo == null) {
        break missingId;
      }

      missingId = "tvShareLink";
      TextView tvShareLink = rootView.findViewById(R.id.tv_share_link);
      if (tvShareLink == null) {
        break missingId;
      }

      missingId = "tvShareLinkCopy";
      TextView tvShareLinkCopy = rootView.findViewById(R.id.tv_share_link_copy);
      if (tvShareLinkCopy == null) {
        break missingId;
      }

      missingId = "tvTwocodeShare";
      TextView tvTwocodeShare = rootView.findViewById(R.id.tv_twocode_share);
      if (tvTwocodeShare == null) {
        break missingId;
      }

      missingId = "tvTwocodeShareDownload";
      // If tv_twocode_share_download is missing, the eight earlier lookups have succeeded, but the
      // error names "tvTwocodeShareDownload" and no binding is made.
      TextView tvTwocodeShareDownload = rootView.findViewById(R.id.tv_twocode_share_download);
      if (tvTwocodeShareDownload == null) {
        break missingId;
      }

      missingId = "tvWechatShare";
      TextView tvWechatShare = rootView.findViewById(R.id.tv_wechat_share);
      if (tvWechatShare == null) {
        break missingId;
      }

      missingId = "tvWechatShareGo";
      TextView tvWechatShareGo = rootView.findViewById(R.id.tv_wechat_share_go);
      if (tvWechatShareGo == null) {
        break missingId;
      }

      missingId = "tvYaoqing";
      TextView tvYaoqing = rootView.findViewById(R.id.tv_yaoqing);
      if (tvYaoqing == null) {
        break missingId;
      }

      missingId = "tvYaoqingCopy";
      TextView tvYaoqingCopy = rootView.findViewById(R.id.tv_yaoqing_copy);
      if (tvYaoqingCopy == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityExtendBinding((LinearLayout) rootView, iv, title, tvFriendShare,
          tvFriendShareGo, tvShareLink, tvShareLinkCopy, tvTwocodeShare, tvTwocodeShareDownload,
          tvWechatShare, tvWechatShareGo, tvYaoqing, tvYaoqingCopy);
    }
    // Reached only by a break, with missingId naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
