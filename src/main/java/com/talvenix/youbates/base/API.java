/*
 * Builds one shared Retrofit Services proxy on first use and hands it to every caller. Each method
 * in Services describes one backend endpoint and returns a Call that the caller enqueues. An
 * OkHttp interceptor reads UserManager on every request, so logging in or out takes effect on the
 * next call without rebuilding the client. Bodies are parsed by the fastjson converter into
 * JSONObject, JSONArray or the model classes. Callbacks are delivered on the main looper, so they
 * can touch views.
 */
package com.talvenix.youbates.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.talvenix.youbates.App;
import com.talvenix.youbates.R;
import com.talvenix.youbates.models.BillsModel;
import com.talvenix.youbates.models.CategoryModel;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.models.MerchantProductModel;
import com.talvenix.youbates.models.OrdersModel;
import com.talvenix.youbates.models.ProductModel;
import com.talvenix.youbates.models.WithdrawalModel;
import com.talvenix.youbates.ui.message.MessageModel;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend's REST calls. The base URL is the string resource api_base_url; a logged-in user's
 * token goes with every request as "Authorization: Token <token>".
 */
public class API {

    /**
     * Created once in getServices and reused for the life of the process.
     */
    private static Services services;

    /**
     * synchronized, so two threads asking at the same time build only one instance. App.appContext
     * must already be set by App.onCreate, because the base URL is read from it.
     */
    public static synchronized Services getServices() {
        if (services == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        UserManager userManager = UserManager.getInstance();
                        // Checked per request: when the user is logged out or has no token, the
                        // request goes out unchanged. header() replaces any Authorization header
                        // already present.
                        if (userManager.isLogin() && userManager.getUser().getToken() != null) {
                            request = request.newBuilder()
                                    .header("Authorization", "Token " + userManager.getUser().getToken())
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Retrofit requires the base URL to end with "/". The endpoint paths below have no
            // leading slash, so they are appended to the base URL's own path.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(App.appContext.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    // callbacks come on the main thread, also where Retrofit does not see Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            services = retrofit.create(Services.class);
        }
        return services;
    }

    public interface Services {

        @GET("api/taobao/big_categories")
        Call<JSONObject> getTaoBaoBigCategory();

        @GET("api/taobao/category/products")
        Call<JSONObject> getTaoBaoBigCategoryProducts(@Query("page") int page, @Query("cid") int cid);

        @GET("api/home/ranking")
        Call<JSONObject> getHomeRanking(@Query("page") int page);

        @GET("api/home/merchants")
        Call<List<MerchantModel>> getHomeMerchants(@Query("type") int type);

        @GET("api/{merchant}/categories")
        Call<List<CategoryModel>> getMerchantProductCategory(@Path("merchant") String merchant);

        @GET("api/{merchant}/products")
        Call<MerchantProductModel> getProductWithCategory(@Path("merchant") String merchant, @Query("category") int category, @Query("page") int page);

        @GET("api/{merchant}/search")
        Call<MerchantProductModel> searchProductWithKeyWords(@Path("merchant") String merchant, @Query("q") String q, @Query("page") int page);

        @GET("api/{merchant}/product")
        Call<ProductModel> getProductInfoWithItemId(@Path("merchant") String merchant, @Query("item_id") String item_id, @Query("shop_id") String shop_id);

        /**
         * The text goes as a form field named text in the POST body, not in the URL.
         */
        @FormUrlEncoded
        @POST("api/product/lookup")
        Call<JSONObject> getProductDetail(@Field("text") String text);

        @GET("api/taobao/pid")
        Call<JSONObject> getTaoBaoPid();

        /**
         * Each map entry becomes one query parameter, so callers choose which parameters to send.
         */
        @GET("api/target_url")
        Call<JSONObject> getTargetUrl(@QueryMap Map<String, String> map);

        @GET("api/elm/target_url")
        Call<JSONObject> getELMTargetUrl();

        @GET("api/feizhu/target_url")
        Call<JSONObject> getFeiZhuTargetUrl();

        /**
         * Both answer a User, and UserManager.checkUser requires its token before treating the
         * call as successful.
         */
        @FormUrlEncoded
        @POST("api/user/signup")
        Call<User> signup(@Field("username") String username, @Field("nick") String nick, @Field("password") String password);

        @FormUrlEncoded
        @POST("api/user/login")
        Call<User> login(@Field("username") String username, @Field("password") String password);

        @POST("api/user/logout")
        Call<JSONObject> logout();

        @GET("api/user/profile")
        Call<User> getUserProfiles();

        @GET("api/messages")
        Call<MessageModel> getMessage(@Query("page") int page);

        @GET("api/orders")
        Call<OrdersModel> getOrders(@Query("page") int page, @Query("status") int status);

        @GET("api/orders/search")
        Call<OrdersModel> searchOrders(@Query("page") int page, @Query("q") String q);

        @FormUrlEncoded
        @POST("api/orders/repair")
        Call<JSONObject> repairOrder(@Field("merchant_code") int merchant_code, @Field("order_id") String order_id);

        @GET("api/bills")
        Call<BillsModel> getBills(@Query("page") int page);

        @GET("api/withdrawals")
        Call<WithdrawalModel> getWithdrawals(@Query("page") int page);

        /**
         * Each map entry becomes one form field. The answer stays a raw ResponseBody for the
         * caller to read, and it can be read only once.
         */
        @FormUrlEncoded
        @POST("api/withdrawals")
        Call<ResponseBody> withdrawal(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/membership")
        Call<JSONObject> buyMembership(@Field("months") int months, @Field("payment_type") int payment_type);

        @FormUrlEncoded
        @POST("api/feedback")
        Call<JSONObject> feedback(@Field("content") String content);

        @GET("api/questions")
        Call<JSONArray> getQuestions();

        @GET("api/version")
        Call<JSONObject> checkVersion();
    }
}
