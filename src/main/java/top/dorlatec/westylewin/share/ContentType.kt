/*
 * Kinds of shared content, each with an Int code; NONE is -1.
 */
package top.dorlatec.westylewin.share

enum class ContentType(val value: Int) {
    NONE(-1),
    TEXT(0),
    IMAGE(1),
    AUDIO(2),
    VIDEO(3),
    WEB(4);
}
