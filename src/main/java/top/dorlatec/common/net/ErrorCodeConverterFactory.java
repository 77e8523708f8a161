package top.dorlatec.common.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import top.dorlatec.common.net.cover.NetErrorException;

/**
 * Placed before the Gson converter. The partner customer and sub-partner calls are answered with
 * the bean itself, with an errorCode and errorMessage of its own; a JSON object answer whose
 * errorCode is not 0 becomes a NetErrorException with the server's message, so it reaches
 * ApiSubscriber.onFail. Every other answer goes on to the next converter unchanged.
 */
public class ErrorCodeConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> {
            String text = body.string();
            JsonElement json = gson.fromJson(text, JsonElement.class);
            if (json != null && json.isJsonObject()) {
                JsonElement errorCode = json.getAsJsonObject().get("errorCode");
                if (errorCode != null && errorCode.isJsonPrimitive() && errorCode.getAsInt() != 0) {
                    JsonElement errorMessage = json.getAsJsonObject().get("errorMessage");
                    throw new NetErrorException(errorMessage != null && errorMessage.isJsonPrimitive()
                            ? errorMessage.getAsString() : null, errorCode.getAsInt());
                }
            }
            return next.convert(ResponseBody.create(body.contentType(), text));
        };
    }
}
