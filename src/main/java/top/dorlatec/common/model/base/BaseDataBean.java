/*
 * Generic envelope that Gson fills from a server response: status, error flag and detail, server
 * time, and a payload of type T.
 */
package top.dorlatec.common.model.base;

import com.google.gson.annotations.SerializedName;

public class BaseDataBean<T> {
    @SerializedName("status")
    public int status;
    @SerializedName("hasError")
    public boolean hasError;
    @SerializedName("error")
    public ErrorBean error;
    @SerializedName("serverTimestamp")
    public long serverTimestamp;
    /**
     * This field has no SerializedName, so Gson matches the JSON key "data" by field name; T is
     * resolved only when the caller parses with the full generic type.
     */
    public T data;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
