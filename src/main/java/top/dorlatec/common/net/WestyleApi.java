/*
 * Each method is one POST to a path relative to HttpConfig.getBaseUrl(), and each returns an
 * RxJava Single that ApiSubscriber can observe. @FieldMap methods send their map as url-encoded
 * form fields, which SignInterceptor signs field by field. Of the two @Body methods, the multipart
 * upload is signed on its text parts only, and the JSON request bean is signed on its top-level
 * primitive fields.
 */
package top.dorlatec.common.net;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import top.dorlatec.common.model.base.BaseBean;
import top.dorlatec.common.model.base.BaseDataBean;
import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.model.main.parthercustomer.PartnerCustomerInfoPageBean;
import top.dorlatec.common.model.main.parthercustomer.PartnerInfoRequestBean;
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerDetailBean;
import top.dorlatec.common.model.main.subpartner.AppSubPartnerBean;
import top.dorlatec.common.model.share.ShareInfo;
import top.dorlatec.common.model.update.UpdateBean;
import top.dorlatec.common.model.user.UserInfo;

/**
 * The server's API. Calls answered in the BaseDataBean envelope go through RxUtils.toSimpleSingle;
 * the partner customer and sub-partner calls are answered with the bean itself.
 */
public interface WestyleApi {

    /**
     * 发送短信验证码: phone, verifyType
     */
    @FormUrlEncoded
    @POST("api/sms/code")
    Single<BaseDataBean<BaseBean>> getSmsCode(@FieldMap Map<String, String> map);

    /**
     * 验证码登录: phone, verifyCode
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Single<BaseDataBean<UserInfo>> getLogin(@FieldMap Map<String, String> map);

    /**
     * Answered with a UserInfo in the same envelope as the login. The fields sent are whatever the
     * caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Single<BaseDataBean<UserInfo>> getNewUserInfo(@FieldMap Map<String, String> map);

    /**
     * Also answered with a UserInfo in the envelope, from its own path.
     */
    @FormUrlEncoded
    @POST("api/user/basicInfo")
    Single<BaseDataBean<UserInfo>> getBasicInfo(@FieldMap Map<String, String> map);

    /**
     * 修改昵称: nickName
     */
    @FormUrlEncoded
    @POST("api/user/nickname")
    Single<BaseDataBean<UserInfo>> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * 上传头像: the multipart body built by WestyleinRepository.retrofit
     */
    @POST("api/user/avatar")
    Single<BaseDataBean<UserInfo>> getHeadUpload(@Body MultipartBody body);

    /**
     * The envelope carries a BaseBean, so on success there is a non-null but empty data object to
     * hand on.
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Single<BaseDataBean<BaseBean>> getLoginout(@FieldMap Map<String, String> map);

    /**
     * ShareInfo carries the invitation code and link plus the WeChat share texts.
     */
    @FormUrlEncoded
    @POST("api/user/shareInfo")
    Single<BaseDataBean<ShareInfo>> getShareInfo(@FieldMap Map<String, String> map);

    /**
     * 版本更新: productLine
     */
    @FormUrlEncoded
    @POST("api/app/update")
    Single<BaseDataBean<UpdateBean>> getUpdate(@FieldMap Map<String, String> map);

    /**
     * 下载统计: f, appType
     */
    @FormUrlEncoded
    @POST("api/app/downloadCount")
    Single<BaseDataBean<BaseBean>> getDownloadCount(@FieldMap Map<String, String> map);

    /**
     * The report call below answers with this same PartnerIndexBean type.
     */
    @FormUrlEncoded
    @POST("api/partner/index")
    Single<BaseDataBean<PartnerIndexBean>> getHomeInfo(@FieldMap Map<String, String> map);

    /**
     * 成单报表: type 1 今日, 2 本月
     */
    @FormUrlEncoded
    @POST("api/partner/report")
    Single<BaseDataBean<PartnerIndexBean>> report(@FieldMap Map<String, String> map);

    /**
     * 客户管理, sent as a JSON body
     */
    @POST("api/partner/customers")
    Single<PartnerCustomerInfoPageBean> getCustomerManage(@Body PartnerInfoRequestBean body);

    /**
     * 客户详情: partnerUserId, customerUserId
     */
    @FormUrlEncoded
    @POST("api/partner/customerDetail")
    Single<PartnerCustomerDetailBean> getPartnerCustomerDetail(@FieldMap Map<String, String> map);

    /**
     * 子合伙人: partnerUserId
     */
    @FormUrlEncoded
    @POST("api/partner/subPartners")
    Single<AppSubPartnerBean> getSubPartnerInfo(@FieldMap Map<String, String> map);
}
