/*
 * Wraps network and parsing failures as an IOException that carries an integer error type and a
 * display message. handleError sorts a caught Throwable into one of the type codes by its class.
 * getMessage then resolves the text: an explicit message wins, then a fixed text for the type,
 * then the wrapped exception's own message.
 */
package top.dorlatec.common.net.cover;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import top.dorlatec.common.R;
import top.dorlatec.common.utils.ResouresUtils;

public class NetErrorException extends IOException {
    /**
     * 系统繁忙，此时请开发者稍候再试
     */
    public static final int SYSTEM_BUSY = -1;
    public static final int UNKNOWN_ERROR = -2;
    /**
     * 系统接口服务异常
     */
    public static final int SERVICE_EXCEPTION = -3;
    /**
     * 请求成功
     */
    public static final int REQUEST_SUCCESS = 0;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1;
    public static final int ACCOUTN_CONFLICT = 20005;
    public static final int ACCOUTN_CONFLICTS = 20006;
    private int mErrorType;
    private String mErrorMessage;
    /**
     * Wrapped cause from the (Throwable, int) constructor. It is not passed to super, so getCause
     * does not return it, and getMessage reads it only for types that have no fixed text.
     */
    private Throwable exception;

    public NetErrorException(String message, int errorType) {
        super(message);
        this.mErrorType = 0;
        this.mErrorType = errorType;
        this.mErrorMessage = message;
    }

    /**
     * Leaves the type at 0 and the message field unset. getMessage therefore ignores the message
     * given to super and, with no wrapped exception, returns the default text.
     */
    public NetErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Keeps no message of its own, so getMessage always derives the text from the type or from the
     * wrapped exception.
     */
    public NetErrorException(Throwable exception, int errorType) {
        this.mErrorType = 0;
        this.exception = exception;
        this.mErrorType = errorType;
    }

    @Override
    public String getMessage() {
        String messageCover = "未知错误"; //默认的提示信息
        if (!TextUtils.isEmpty(this.mErrorMessage)) {
            return this.mErrorMessage;
        } else {
            switch (this.mErrorType) {
                case SERVICE_EXCEPTION:
                    messageCover = "系统接口服务异常";
                    break;
                case UNKNOWN_ERROR:
                    messageCover = "未知系统错误";
                    break;
                case SYSTEM_BUSY:
                    messageCover = "系统繁忙，此时请开发者稍候再试";
                    break;
                case PARSE_ERROR:
                    messageCover = "数据解析异常";
                    break;
                default:
                    // Types with no fixed text, such as 0, 20005 or 20006, take the wrapped
                    // exception's message, which may be null.
                    try {
                        if (this.exception != null) {
                            messageCover = this.exception.getMessage();
                        }
                    } catch (Exception e) {
                    }
            }

            return messageCover;
        }
    }

    public int getErrorType() {
        return this.mErrorType;
    }

    /**
     * 根据不同类型的异常，对异常进行分类
     *
     * @param throwable 异常
     * @return 包装后的异常
     */
    public static NetErrorException handleError(Throwable throwable) {
        // Every non-null throwable is assigned in one of the branches below, so the fallback at
        // the end applies only to a null argument.
        NetErrorException exception = null;
        if (null != throwable) {
            if (!(throwable instanceof NetErrorException)) {
                // Example: a SocketTimeoutException becomes type SYSTEM_BUSY with no message, so
                // getMessage returns the fixed busy text. Gson's JsonParseException and org.json's
                // JSONException both map to PARSE_ERROR.
                if (throwable instanceof UnknownHostException) {
                    exception = new NetErrorException(throwable, SERVICE_EXCEPTION);
                } else if (!(throwable instanceof JSONException) && !(throwable instanceof JsonParseException)) {
                    if (throwable instanceof SocketTimeoutException) {
                        exception = new NetErrorException(throwable, SYSTEM_BUSY);
                    } else if (throwable instanceof ConnectException) {
                        exception = new NetErrorException(throwable, SERVICE_EXCEPTION);
                    } else {
                        // Other throwables keep only their message text and the cause is dropped.
                        // If that message is empty, getMessage falls back to the UNKNOWN_ERROR
                        // text.
                        exception = new NetErrorException(throwable.getMessage(), UNKNOWN_ERROR);
                    }
                } else {
                    exception = new NetErrorException(throwable, PARSE_ERROR);
                }
            } else {
                // An existing NetErrorException is rebuilt from its already resolved message and
                // its type, so the copy returns that text directly.
                exception = new NetErrorException(throwable.getMessage(), ((NetErrorException) throwable).getErrorType());
            }
        }
        if (null == exception) {
            // The fallback text comes from a string resource.
            exception = new NetErrorException(ResouresUtils.getString(R.string.network_error_tips), UNKNOWN_ERROR);
        }
        return exception;
    }
}
