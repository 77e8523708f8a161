package top.dorlatec.westylewin.share

/**
 * NONE is -1, outside the 0 to 3 target codes.
 */
enum class ShareType(val value: Int) {


    NONE(-1),
    WX_CIRCLE(0),//微信朋友圈
    WX_FRIEND(1),//微信好友
    QQ_FRIEND(2),//QQ好友
    QZONE(3);//QQ空间
}
