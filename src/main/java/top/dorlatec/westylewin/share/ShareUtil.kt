/*
 * Turns one ShareInfo into share actions launched from the given activity. startShare and
 * startCircleShare each build an anonymous ShareContent of type ContentType.WEB from shareUrl,
 * shareTitle, shareDesc and sharePicUrl, then pass it to WeiXinShare.share. The two differ only in
 * ShareType, WX_FRIEND against WX_CIRCLE. toSms instead opens a message compose screen whose body
 * holds the same title, description and URL as text.
 */
package top.dorlatec.westylewin.share

import android.app.Activity
import android.content.Intent
import android.net.Uri

import top.dorlatec.common.model.share.ShareInfo

class ShareUtil(val mActivity: Activity, val mDataBean: ShareInfo) {

    fun startShare() {
        mDataBean?.let {
            WeiXinShare.share(mActivity, object : ShareContent() {
                override fun contentType(): ContentType {
                    return ContentType.WEB
                }

                override fun shareType(): ShareType {
                    return ShareType.WX_FRIEND
                }

                // The return type narrows the base Any? to String?, which an override may do; the
                // URL becomes the payload.
                override fun payload(): String? {
                    return it.shareUrl

                }

                override fun title(): String? {
                    return it.shareTitle
                }

                override fun description(): String {
                    return it.shareDesc
                }

                override fun iconUrl(): String {
                    return it.sharePicUrl
                }
            })
        }
    }

    fun startCircleShare() {
        mDataBean?.let {
            WeiXinShare.share(mActivity, object : ShareContent() {
                override fun contentType(): ContentType {
                    return ContentType.WEB
                }

                override fun shareType(): ShareType {
                    return ShareType.WX_CIRCLE
                }

                override fun payload(): String? {
                    return it.shareUrl

                }

                override fun title(): String? {
                    return it.shareTitle
                }

                override fun description(): String {
                    return it.shareDesc
                }

                override fun iconUrl(): String {
                    return it.sharePicUrl
                }
            })
        }
    }

    fun toSms() {
        // An smsto: URI with no number leaves the user to choose the recipient.
        val uri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // The body puts title, description and URL on separate lines under the sms_body extra.
        intent.putExtra(
            "sms_body", mDataBean?.shareTitle + "\n" +
                    mDataBean.shareDesc + "\n" +
                    mDataBean.shareUrl
        )
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_SENDTO
        // for smsto.
        mActivity.startActivity(intent)

    }

}
