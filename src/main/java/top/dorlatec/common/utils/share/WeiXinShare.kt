package top.dorlatec.common.utils.share

/**
 * Declares an empty class that has no members, state or behavior.
 */
class WeiXinShare
