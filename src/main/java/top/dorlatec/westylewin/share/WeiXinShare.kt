/*
 * Sends text, image and web-page shares to the WeChat friend chat or moments through the WeChat
 * OpenSDK. share() first sets up one shared IWXAPI, drops any share type other than the two WeChat
 * ones, then routes by content type. The image and web builders run in GlobalScope coroutines
 * because they scale, load or compress bitmaps. Each successful path ends in api.sendReq. The api
 * and initialized fields are shared by every call, so the first call's context and appid decide
 * which app is registered.
 */
package top.dorlatec.westylewin.share

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import top.dorlatec.common.log.LogUtils

object WeiXinShare : IShare {
    /**
     * Stays null until initShare runs, so every sendReq goes through a safe call.
     */
    private var api: IWXAPI? = null
    /**
     * Set once and never reset, so a later ShareContent carrying a different appid does not
     * register again.
     */
    private var initialized: Boolean = false
    override fun share(context: Context?, content: ShareContent) {
        // This must run before the type check so the API exists by the time any builder sends.
        initShare(context, content.appid)
        // Only WeChat friend and moments shares are handled here.
        if (content.shareType().value != ShareType.WX_FRIEND.value
            && content.shareType().value != ShareType.WX_CIRCLE.value
        ) {
            return
        }
        // Content types without a builder are only logged, and nothing is sent for them.
        when (content.contentType()) {
            ContentType.TEXT -> shareText(content.payload() as? String, content.shareType())
            ContentType.IMAGE -> shareImage(context, content)
            ContentType.AUDIO -> shareAutio(context, content)
            ContentType.VIDEO -> shareVideo(context, content)
            ContentType.WEB -> shareWeb(context, content)
            else -> Log.d("Share", "not support.")
        }
    }

    private fun shareText(text: String?, type: ShareType) {
        // A null or non-String text payload sends nothing.
        if (text == null) return
        val textObject = WXTextObject()
        textObject.text = text
        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        msg.description = text
        val req = SendMessageToWX.Req()

        // The current time in milliseconds becomes the request's transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // Because share() filters first, anything other than WX_CIRCLE here is WX_FRIEND, which
        // maps to the chat session scene.
        req.scene =
            if (type == ShareType.WX_CIRCLE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api?.sendReq(req)
    }

    private fun shareImage(context: Context?, content: ShareContent) {
        GlobalScope.launch {
            try {
                // A payload that is not a Bitmap throws here, and the catch below only logs it.
                val bitmap = content.payload() as Bitmap
                // Both sides use the same value, so the thumbnail is square and the picture's
                // aspect ratio is not kept. For example, 42dp at density 3 gives a 126 by 126
                // pixel thumbnail.
                val thumbWidth = DensityUtil.dp2px(42f)
                val thumbHeight = thumbWidth
                val imageObject = WXImageObject(bitmap)
                val msg = WXMediaMessage()
                msg.title = content.title()
                msg.description = content.description()
                msg.mediaObject = imageObject
                val thumbBmp =
                    Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true)
                // The thumbnail is compressed before the recycle below, because getBitmapBytes
                // returns an empty array for a recycled bitmap.
                msg.thumbData = getBitmapBytes(thumbBmp)
                // The caller's bitmap is recycled after use, so the caller must not draw or share
                // it again.
                bitmap?.recycle()
                val req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene =
                    if (content.shareType() == ShareType.WX_CIRCLE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

                api?.sendReq(req)
            } catch (e: Exception) {
                LogUtils.d(e.message)
            }
        }
    }


    private fun shareWeb(context: Context?, content: ShareContent) {
        val webPage = WXWebpageObject()
        // A payload that is not a String leaves the page URL null instead of throwing.
        webPage.webpageUrl = content.payload() as? String
        val msg = WXMediaMessage(webPage)
        msg.title = content.title()
        msg.description = content.description()
        // The message is built on the calling thread, but the icon load blocks, so it runs inside
        // the coroutine.
        GlobalScope.launch {
            try {
                val iconUrl = content.iconUrl()
                if (iconUrl != "") {
                    // A picture that fails to load leaves the page without a thumbnail.
                    val iconBmp = runCatching { getThumbnailBitmap(context, iconUrl) }.getOrNull()
                    // A null bitmap yields an empty byte array.
                    msg.thumbData = getBitmapBytes(iconBmp)
                }
                val req = SendMessageToWX.Req()
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene =
                    if (content.shareType() === ShareType.WX_CIRCLE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                api?.sendReq(req)
                // iconBmp belongs to Glide's cache and is not recycled here: a recycled bitmap would
                // come back from the cache and leave later shares of the same picture without a thumbnail.
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun shareVideo(context: Context?, content: ShareContent) {

    }

    private fun shareAutio(context: Context?, content: ShareContent) {

    }

    private fun getBitmap(context: Context?, url: String?): Bitmap? {
        return if (context != null) {
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        } else {
            null
        }
    }

    /**
     * submit().get() blocks the calling thread until Glide finishes, so callers must stay off the
     * main thread. Without a context it returns null.
     */
    internal fun getThumbnailBitmap(context: Context?, url: String?): Bitmap? {
        return if (context != null) {
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(url)
                .thumbnail(0.1f)
                .submit()
                .get()
        } else {
            null
        }
    }

    /**
     * Returns an empty array for a null or recycled bitmap. Otherwise it returns JPEG bytes at
     * quality 80.
     */
    internal fun getBitmapBytes(bmp: Bitmap?): ByteArray {

        if (bmp != null) {
            val output = ByteArrayOutputStream()
            if (bmp.isRecycled) {
                return ByteArray(0)
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, output)

            return output.toByteArray()

        }

        return ByteArray(0)
    }

    private fun initShare(context: Context?, appid: String?) {
        if (!initialized) {
            // The null check keeps the API object from being created a second time.
            if (api == null) api = WXAPIFactory.createWXAPI(context, appid, true)
            api?.registerApp(appid)
            initialized = true
        }
    }
}
