package top.dorlatec.common.net;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.dorlatec.common.constant.HttpConfig;

public class WestyleinRepository {
    private static WestyleApi westyleApi;
    private static String westyleApiBaseUrl;

    /**
     * The API on HttpConfig.getBaseUrl(), built on first use and built again only when that
     * address changes. Every request is signed by SignInterceptor.
     */
    public static synchronized WestyleApi getWestyleApi() {
        String baseUrl = HttpConfig.getBaseUrl();
        if (westyleApi == null || !baseUrl.equals(westyleApiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new SignInterceptor())
                    .build();
            westyleApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new ErrorCodeConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(WestyleApi.class);
            westyleApiBaseUrl = baseUrl;
        }
        return westyleApi;
    }

    /**
     * The multipart body of an upload: a byte[] value becomes a JPEG file part named by its key,
     * any other value a text part (a null value an empty one).
     */
    public static MultipartBody retrofit(Map<String, Object> map) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                builder.addFormDataPart(entry.getKey(), "avatar.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), (byte[]) value));
            } else {
                builder.addFormDataPart(entry.getKey(), value != null ? String.valueOf(value) : "");
            }
        }
        return builder.build();
    }
}
