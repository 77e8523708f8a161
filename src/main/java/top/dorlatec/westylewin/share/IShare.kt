/*
 * Sharing contract; an implementer that doesn't override share shares nothing.
 */
package top.dorlatec.westylewin.share

import android.content.Context

interface IShare {

    fun share(context: Context?, content: ShareContent) {
    }
}
