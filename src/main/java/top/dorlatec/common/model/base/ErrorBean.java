package top.dorlatec.common.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * The error part of BaseDataBean, filled when hasError is true. message is the server's text for
 * the user and code its error type.
 */
public class ErrorBean {
    @SerializedName("message")
    public String message;
    @SerializedName("code")
    public int code;
}
