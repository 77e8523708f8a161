/*
 * Base share content whose defaults describe nothing to share: NONE content and share types, empty
 * strings and a null payload. Subclasses override only what applies. appid defaults to
 * Constants.WX_APP_ID.
 */
package top.dorlatec.westylewin.share

import top.dorlatec.common.constant.Constants

open class ShareContent(var appid: String = Constants.WX_APP_ID ) {

    /**
     * 内容类型
     */
    open fun contentType(): ContentType {
        return ContentType.NONE
    }


    /**
     * 分享类型
     */
    open fun shareType(): ShareType {
        return ShareType.NONE
    }


    /**
     * 内容描述
     */
    open fun description(): String {
        return ""
    }


    /**
     * 内容图标地址
     */
    open fun iconUrl(): String {
        return ""
    }


    /**
     * 内容有效载荷
     */
    open fun payload(): Any? {
        return null
    }


    /**
     * 内容标题
     */
    open fun title(): String? {
        return ""
    }


}
