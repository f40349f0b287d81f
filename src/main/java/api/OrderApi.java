/*
 * Declares the store app's HTTP calls to its backend as one Retrofit service interface, so callers
 * invoke methods instead of building requests. Every method is a POST to a path under either
 * orderAppController or unionPayController. Most methods send form-encoded fields, usually
 * including the integer storeId. Four methods instead send multipart bodies, made of named
 * RequestBody parts plus a map of extra parts. Each method returns an RxJava 1 Observable of
 * HttpResult, either typed with a payload bean, list or number, or left raw. Cart-style features
 * pair add, get, update and delete calls with a commit call that takes the cart identifiers as a
 * string.
 */
package api;

import com.torsabex.order.bean.BankBean;
import com.torsabex.order.bean.BankListBean;
import com.torsabex.order.bean.BankSavedBean;
import com.torsabex.order.bean.BaoSunCartBean;
import com.torsabex.order.bean.BaoSunGoods;
import com.torsabex.order.bean.BaoSunGoodsTypeBean;
import com.torsabex.order.bean.BaoSunOderDetailBean;
import com.torsabex.order.bean.BaoSunOrderBean;
import com.torsabex.order.bean.BianMinCollectionBean;
import com.torsabex.order.bean.BianMinDetailBean;
import com.torsabex.order.bean.BianMinTypeBean;
import com.torsabex.order.bean.BusCardInfoBean;
import com.torsabex.order.bean.ChayiBean;
import com.torsabex.order.bean.ChayiDetailBean;
import com.torsabex.order.bean.EvaluateBean;
import com.torsabex.order.bean.ExhibitBean;
import com.torsabex.order.bean.FoodBean;
import com.torsabex.order.bean.FoodCartBean;
import com.torsabex.order.bean.FoodTypeBean;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.bean.GoodsTypeBean;
import com.torsabex.order.bean.HttpResult;
import com.torsabex.order.bean.IndentInfoBean;
import com.torsabex.order.bean.InstructorOrderBean;
import com.torsabex.order.bean.InstructorOrderDetailBean;
import com.torsabex.order.bean.LowProfitBean;
import com.torsabex.order.bean.NoticeBean;
import com.torsabex.order.bean.OrderBean;
import com.torsabex.order.bean.OrderDetailBean;
import com.torsabex.order.bean.PHDDetailBean;
import com.torsabex.order.bean.PaymentBean;
import com.torsabex.order.bean.PeiHuoDanBean;
import com.torsabex.order.bean.PrintLabelBean;
import com.torsabex.order.bean.QuehuoBean;
import com.torsabex.order.bean.RebackCartBean;
import com.torsabex.order.bean.RebackGoodsBean;
import com.torsabex.order.bean.RebackOrderBean;
import com.torsabex.order.bean.RebackOrderH6Bean;
import com.torsabex.order.bean.RebackPictureHistoryBean;
import com.torsabex.order.bean.RebakOrderDetailBean;
import com.torsabex.order.bean.RebakOrderDetailH6Bean;
import com.torsabex.order.bean.RecallGoodsBean;
import com.torsabex.order.bean.RewardGoodsBean;
import com.torsabex.order.bean.RewardTypeBean;
import com.torsabex.order.bean.ServicePhoneBean;
import com.torsabex.order.bean.ShoppingCartBean;
import com.torsabex.order.bean.StockAdjustBean;
import com.torsabex.order.bean.StoreDailySaleBean;
import com.torsabex.order.bean.SuggestionListBean;
import com.torsabex.order.bean.TiXianHistoryBean;
import com.torsabex.order.bean.TransitInfoBean;
import com.torsabex.order.bean.TransitListBean;
import com.torsabex.order.bean.UserBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.FormUrlEncoded;

public interface OrderApi {

    /**
     * 登录
     */
    @POST("orderAppController/login")
    @FormUrlEncoded
    Observable<HttpResult<UserBean>> login(@Field("username") String username,
                                           @Field("password") String password,
                                           @Field("imei") String imei);


    /**
     * 获取 netCode
     */
    @POST("orderAppController/getNetCode")
    @FormUrlEncoded
    Observable<HttpResult> getNetCode(@Field("storeId") int storeId,
                                      @Field("username") String username);

    /**
     * 设备绑定
     */
    @POST("orderAppController/deviceBind")
    @FormUrlEncoded
    Observable<HttpResult> bindDevice(@Field("username") String username,
                                      @Field("phone") String phone,
                                      @Field("imei") String imei,
                                      @Field("code") String code,
                                      @Field("codeType") String type);


    /**
     * 发送验证码
     */
    @POST("orderAppController/getSecurityKey")
    @FormUrlEncoded
    Observable<HttpResult> getSecurityKey(@Field("phone") String phone,
                                          @Field("username") String username,
                                          @Field("codeType") String codeType);

    /**
     * 重置密码
     */
    @POST("orderAppController/resetPassword")
    @FormUrlEncoded
    Observable<HttpResult<UserBean>> resetPassword(@Field("phone") String phone, @Field("username") String username, @Field("code") String code, @Field("password") String password);


    /**
     * 商品扫描,查询
     */
    @POST("orderAppController/goodsById")
    @FormUrlEncoded
    Observable<HttpResult<List<GoodsBean>>> getGoodsById(@Field("storeId") int storeId,
                                                         @Field("id") String barcode);

    /**
     * 获取草稿商品
     */
    @POST("orderAppController/getDraftGoods")
    @FormUrlEncoded
    Observable<HttpResult<List<ShoppingCartBean>>> getDraftGoodsById(@Field("storeId") int storeId,
                                                                     @Field("query") String idValue);

    /**
     * 修改草稿勾选状态
     */
    @POST("orderAppController/changeDraftGoodsChecked")
    @FormUrlEncoded
    Observable<HttpResult> changeDraftGoodsChecked(@Field("storeId") int storeId,
                                                   @Field("draftUuid") String idValue,
                                                   @Field("isChecked") int checked);

    /**
     * 模糊搜索
     */
    @POST("orderAppController/goodsListByQuery")
    @FormUrlEncoded
    Observable<HttpResult<List<GoodsBean>>> queryGoodsByQuery(@Field("storeId") int storeId, @Field("query") String query, @Field("page") int page);

    /**
     * 分类
     */
    @POST("orderAppController/goodsTypeTree")
    @FormUrlEncoded
    Observable<HttpResult<List<GoodsTypeBean>>> getGoodsTypeTree(@Field("storeId") int storeId);


    /**
     * 获取指定分类商品列表
     */
    @POST("orderAppController/goodsListByType")
    @FormUrlEncoded
    Observable<HttpResult<List<GoodsBean>>> getGoodsListByType(@Field("storeId") int storeId, @Field("classNo") String classType, @Field("sort") int sort, @Field("page") int page);

    /**
     * 添加进货车
     */
    @POST("orderAppController/addGoodsCart")
    @FormUrlEncoded
    Observable<HttpResult<Double>> addGoodsCart(@Field("storeId") int storeId,
                                                @Field("gdgid") String goodsid,
                                                @Field("goodsPrice") double price,
                                                @Field("goodsQty") double quantity);

    /**
     * 缺货商品加入进货车
     */
    @POST("orderAppController/addGoodsCartQueHuo")
    @FormUrlEncoded
    Observable<HttpResult<Double>> addGoodsCartQueHuo(@Field("storeId") int storeId,
                                                      @Field("gdgid") String goodsid,
                                                      @Field("goodsQty") double quantity);


    /**
     * 删除草稿箱商品
     */
    @POST("orderAppController/delDraftGoods")
    @FormUrlEncoded
    Observable<HttpResult> deleteDraftGoods(@Field("storeId") int storeId,
                                            @Field("goodsGid") String goodsIdValue);

    /**
     * 更新报损草稿数量
     */
    @POST("orderAppController/updBreakageDraft")
    @FormUrlEncoded
    Observable<HttpResult> updateBreakageDraft(@Field("storeId") int storeId,
                                               @Field("userid") String userId,
                                               @Field("draftId") String draftGid,
                                               @Field("goodsQty") double quantity,
                                               @Field("goodsGid") int idValue,
                                               @Field("invprc") double price);

    /**
     * 加报损商品
     */
    @POST("orderAppController/breakageGoodAdd")
    @FormUrlEncoded
    Observable<HttpResult<Double>> addBreakageGood(@Field("storeId") int storeId,
                                                   @Field("goodsgid") String idValue,
                                                   @Field("qty") double quantity,
                                                   @Field("invprc") double price);

    /**
     * 删除报损草稿商品
     */
    @POST("orderAppController/delBreakageDraft")
    @FormUrlEncoded
    Observable<HttpResult> deleteBreakageDraft(@Field("storeId") int storeId,
                                               @Field("goodsgid") String goodsIdValue);

    /**
     * 报损提交
     */
    @POST("orderAppController/breakageSubmit")
    @FormUrlEncoded
    Observable<HttpResult> submitBreakage(@Field("storeId") int storeId);

    /**
     * 报损单详情
     */
    @POST("orderAppController/breakageBillDtl")
    @FormUrlEncoded
    Observable<HttpResult<List<BaoSunOderDetailBean>>> getBreakageBillDetail(@Field("storeId") int storeId, @Field("num") String orderId);

    /**
     * 订货单
     */
    @POST("orderAppController/getorderTotal")
    @FormUrlEncoded
    Observable<HttpResult<IndentInfoBean>> getOrderTotal(@Field("storeId") int storeId);


    /**
     * 提交订单
     */
    @POST("orderAppController/orderSubmit")
    @FormUrlEncoded
    Observable<HttpResult<Double>> submitOrder(@Field("storeId") int storeId);


    /**
     * 获取已保存的银行卡信息
     */
    @POST("orderAppController/getBank")
    @FormUrlEncoded
    Observable<HttpResult<BankSavedBean>> getBank(@Field("storeId") int storeId);


    /**
     * 银行卡信息保存
     */
    @POST("orderAppController/saveBank")
    @FormUrlEncoded
    Observable<HttpResult> saveBank(@Field("storeId") int storeId, @Field("bankcode") String bankCode, @Field("bankname") String bankName,
                                    @Field("local") String openLocal, @Field("city") String openCity);

    /**
     * 提现
     */
    @POST("orderAppController/tiXian")
    @FormUrlEncoded
    Observable<HttpResult<String>> withdraw(@Field("storeId") int storeId, @Field("code") String code, @Field("money") double money);


    /**
     * 获取门店日销售信息
     */
    @POST("orderAppController/storeDailySale")
    @FormUrlEncoded
    Observable<HttpResult<List<StoreDailySaleBean>>> getStoreDailySale(@Field("storeId") int storeId, @Field("begindate") String beginDate, @Field("enddate") String endDate);


    /**
     * 添加推荐补货商品
     *
     * @param imgList 图片
     */
    @Multipart
    @POST("orderAppController/addRecommnedGoods")
    Observable<HttpResult<String>> addRecommendGoods(@Part("storeId") RequestBody storeId, @Part("barcode") RequestBody barCode,
                                                     @Part("goodsname") RequestBody goodsName, @Part("price") RequestBody price,
                                                     @Part("reason") RequestBody reason, @PartMap Map<String, RequestBody> imgList);


    /**
     * 获取建议补货商品列表
     */
    @POST("orderAppController/getRecommnedGoods")
    @FormUrlEncoded
    Observable<HttpResult<List<SuggestionListBean>>> getRecommendGoods(@Field("storeId") int storeId);

    /**
     * 删除草稿
     */
    @POST("orderAppController/delDraft")
    @FormUrlEncoded
    Observable<HttpResult> deleteAll(@Field("storeId") int storeId,
                                     @Field("draftId") String draftId);


    /**
     * 提现记录
     */
    @POST("orderAppController/tiXianHistory")
    @FormUrlEncoded
    Observable<HttpResult<List<TiXianHistoryBean>>> getTiXianHistory(@Field("storeId") int storeId, @Field("begindate") String beginDate, @Field("enddate") String endDate);

    /**
     * 公交卡申请记录
     */
    @POST("orderAppController/getBusCardInfo")
    @FormUrlEncoded
    Observable<HttpResult<List<BusCardInfoBean>>> getBusCardInfo(@Field("storeId") int storeId, @Field("begindate") String beginDate, @Field("enddate") String endDate,
                                                                 @Field("state") String state, @Field("cardtype") String cardType);

    /**
     * 公交卡申请
     */
    @POST("orderAppController/applyBusCard")
    @FormUrlEncoded
    Observable<HttpResult> applyBusCard(@Field("storeId") int storeId, @Field("cardtype") String cardType, @Field("qty") String qty);

    /**
     * 公交卡充值查询
     */
    @POST("orderAppController/getTransitList")
    @FormUrlEncoded
    Observable<HttpResult<List<TransitListBean>>> getTransitList(@Field("storeId") int storeId, @Field("begindate") String beginDate, @Field("enddate") String endDate,
                                                                 @Field("rechargestate") String rechargeState, @Field("paystate") String payState,
                                                                 @Field("gjno") String transitNo, @Field("posno") String posNo);

    /**
     * 公交卡充值资金明细
     */
    @POST("orderAppController/getTransitInfo")
    @FormUrlEncoded
    Observable<HttpResult<List<TransitInfoBean>>> getTransitInfo(@Field("storeId") int storeId, @Field("uuid") String uuid);

    /**
     * 报损单列表
     */
    @POST("orderAppController/breakageBill")
    @FormUrlEncoded
    Observable<HttpResult<List<BaoSunOrderBean>>> getBreakageBill(@Field("storeId") int storeId);

    /**
     * 获取 xs 分类列表
     */
    @POST("orderAppController/xsSortList")
    @FormUrlEncoded
    Observable<HttpResult<List<FoodTypeBean>>> getXsSortList(@Field("storeId") int storeId);

    /**
     * 获取 xs 商品列表
     */
    @POST("orderAppController/xsGoodsList")
    @FormUrlEncoded
    Observable<HttpResult<List<FoodBean>>> getXsGoodsList(@Field("storeId") int storeId, @Field("classCondition") String classType, @Field("flag") String flag);

    /**
     * 添加 xs 商品
     */
    @POST("orderAppController/xsGoodsAdd")
    @FormUrlEncoded
    Observable<HttpResult> addXsGoods(@Field("storeId") int storeId,
                                      @Field("goodsgid") String goodsid,
                                      @Field("qty") int quantity,
                                      @Field("alcprc") double price);

    /**
     * 获取 xs 进货车
     */
    @POST("orderAppController/xsGoodsCartList")
    @FormUrlEncoded
    Observable<HttpResult<List<FoodCartBean>>> getXsGoodsCartList(@Field("storeId") int storeId);

    /**
     * xs 提交
     */
    @POST("orderAppController/xsSubmit")
    @FormUrlEncoded
    Observable<HttpResult> submitXsOrder(@Field("storeId") int storeId);

    /**
     * 报损分类
     */
    @POST("orderAppController/getBreakageSortList")
    @FormUrlEncoded
    Observable<HttpResult<List<BaoSunGoodsTypeBean>>> getBreakageSortList(@Field("storeId") int storeId);

    /**
     * 获取报损分类商品列表
     */
    @POST("orderAppController/getBreakageGoodsList")
    @FormUrlEncoded
    Observable<HttpResult<List<BaoSunGoods>>> getBreakageGoodsList(@Field("storeId") int storeId, @Field("classCondition") String classType, @Field("goodsCondition") String goodsCondition);

    /**
     * 获取报损草稿
     */
    @POST("orderAppController/getBreakageDraft")
    @FormUrlEncoded
    Observable<HttpResult<List<BaoSunCartBean>>> getBaoSunDraft(@Field("storeId") int storeId);

    /**
     * 获取便民类型
     */
    @POST("orderAppController/getBainMinType")
    @FormUrlEncoded
    Observable<HttpResult<List<BianMinTypeBean>>> getBainMinType(@Field("storeId") int storeId);

    /**
     * 便民明细
     */
    @POST("orderAppController/getBainMinDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<BianMinDetailBean>>> getBainMinDetail(@Field("storeId") int storeId,
                                                                     @Field("dateType") int dateType,
                                                                     @Field("beginDate") String beginDate,
                                                                     @Field("endDate") String endDate, @Field("business") int business,
                                                                     @Field("page") int page);

    /**
     * 便民服务统计
     */
    @POST("orderAppController/getBainMinCollection")
    @FormUrlEncoded
    Observable<HttpResult<List<BianMinCollectionBean>>> getBainMinCollection(@Field("storeId") int storeId,
                                                                             @Field("dateType") int dateType,
                                                                             @Field("beginDate") String beginDate,
                                                                             @Field("endDate") String endDate,
                                                                             @Field("page") int page);


    /**
     * 订单明细
     */
    @POST("orderAppController/getOrderLineList")
    @FormUrlEncoded
    Observable<HttpResult<List<OrderDetailBean>>> getOrderLineList(@Field("storeId") int storeId,
                                                                   @Field("billId") String storeCode);

    /**
     * 获取负毛利商品
     */
    @POST("orderAppController/getMinusProfit")
    @FormUrlEncoded
    Observable<HttpResult<List<LowProfitBean>>> getMinusProfit(@Field("storeId") int storeId,
                                                               @Field("profits") String storeCode,
                                                               @Field("page") int page);

    /**
     * 获取通知列表
     */
    @POST("orderAppController/getNoticeList")
    @FormUrlEncoded
    Observable<HttpResult<List<NoticeBean>>> getNoticeList(@Field("storeId") int storeId);


    /**
     * 设置通知已读
     */
    @POST("orderAppController/setNoticeReaded")
    @FormUrlEncoded
    Observable<HttpResult> setNoticeRead(@Field("storeId") int storeId,
                                         @Field("noticeId") String idValue);

    /**
     * 添加退货商品
     */
    @POST("orderAppController/addRebackGoods")
    @FormUrlEncoded
    Observable<HttpResult> addRebackGoods(@Field("storeId") int storeId,
                                          @Field("gid") String idValue,
                                          @Field("number") int quantity,
                                          @Field("reasonCode") String reason);

    /**
     * 查询可退货商品
     */
    @POST("orderAppController/queryRebackGoods")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackGoodsBean>>> queryRebackGoods(@Field("storeId") int storeId,
                                                                   @Field("queryValue") String goodsName,
                                                                   @Field("page") int page);

    /**
     * 获取退货车
     */
    @POST("orderAppController/getRebackCart")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackCartBean>>> getRebackCart(@Field("storeId") int storeId);

    /**
     * 删除退货车中商品
     */
    @POST("orderAppController/deleteRebackCart")
    @FormUrlEncoded
    Observable<HttpResult> deleteRebackGoods(@Field("storeId") int storeId,
                                             @Field("cartIds") String idValue);

    /**
     * 获取退货订单列表
     */
    @POST("orderAppController/getRebackOrderList")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackOrderBean>>> getRebackOrderList(@Field("storeId") int storeId,
                                                                     @Field("page") int pageValue);

    /**
     * 获取退货单详情
     */
    @POST("orderAppController/getRebackOrderDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<RebakOrderDetailBean>>> getRebackOrderDetail(@Field("storeId") int storeId,
                                                                            @Field("orderId") String idValue);

    /**
     * 提交退货单
     */
    @POST("orderAppController/commitRebackCartList")
    @FormUrlEncoded
    Observable<HttpResult> commitRebackCartList(@Field("storeId") int storeId,
                                                @Field("cartIds") String cartIds);

    /**
     * 获取退货H6商品
     */
    @POST("orderAppController/queryRebackH6Goods")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackGoodsBean>>> getRebackH6Goods(@Field("storeId") int storeId,
                                                                   @Field("type") int type,
                                                                   @Field("queryValue") String goodsName,
                                                                   @Field("page") int page);

    /**
     * 添加H6商品
     */
    @POST("orderAppController/addRebackGoodsH6")
    @FormUrlEncoded
    Observable<HttpResult> addRebackGoodsH6(@Field("storeId") int storeId,
                                            @Field("gid") String goodsId,
                                            @Field("number") int quantity,
                                            @Field("type") int type,
                                            @Field("reasonCode") String reason);

    /**
     * 删除H6退货车商品
     */
    @POST("orderAppController/deleteRebackCartH6")
    @FormUrlEncoded
    Observable<HttpResult> deleteRebackCartH6(@Field("storeId") int storeId,
                                              @Field("cartIds") String cartIds);

    /**
     * 获取H6退货车商品
     */
    @POST("orderAppController/getRebackCartH6")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackCartBean>>> getRebackCartH6(@Field("storeId") int storeId);

    /**
     * 提交H6退货单
     */
    @POST("orderAppController/commitRebackCartH6List")
    @FormUrlEncoded
    Observable<HttpResult> commitRebackCartH6List(@Field("storeId") int storeId,
                                                  @Field("cartIds") String cartIds);

    /**
     * 获取H6退货订单列表
     */
    @POST("orderAppController/getRebackOrderListH6")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackOrderH6Bean>>> getRebackOrderListH6(@Field("storeId") int storeId,
                                                                         @Field("page") int page);

    /**
     * 获取H6退货订单详情
     */
    @POST("orderAppController/getRebackOrderDetailH6")
    @FormUrlEncoded
    Observable<HttpResult<List<RebakOrderDetailH6Bean>>> getRebackOrderDetailH6(@Field("storeId") int storeId,
                                                                                @Field("orderId") String idValue);

    /**
     * 更新退货车商品数量
     */
    @POST("orderAppController/updateRebackCart")
    @FormUrlEncoded
    Observable<HttpResult> updateRebackCart(@Field("storeId") int storeId,
                                            @Field("cartId") String idValue,
                                            @Field("number") int quantity);

    /**
     * 获取退货车商品照片记录
     */
    @POST("orderAppController/getRebackCartPhotoDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackPictureHistoryBean>>> getRebackPicture(@Field("storeId") int storeId,
                                                                            @Field("draftid") String draftId,
                                                                            @Field("gdgid") String goodsId);

    /**
     * 提交配货单差异
     */
    @POST("orderAppController/commitPHDDiff")
    @FormUrlEncoded
    Observable<HttpResult> commitPhdDiff(@Field("storeId") int storeId,
                                         @Field("content") String pddIdValue);

    /**
     * 获取订单列表
     */
    @POST("orderAppController/getOrderList")
    @FormUrlEncoded
    Observable<HttpResult<List<OrderBean>>> getOrderList(@Field("storeId") int storeId, @Field("billtype") int type);

    /**
     * 获取召回车商品
     */
    @POST("orderAppController/getRecallCart")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackCartBean>>> getRecallCart(@Field("storeId") int storeId);

    /**
     * 添加召回商品
     */
    @POST("orderAppController/addRecallGoods")
    @FormUrlEncoded
    Observable<HttpResult> addRecallGoods(@Field("storeId") int storeId, @Field("gid") String gid, @Field("number") int number);

    /**
     * 删除召回车商品
     */
    @POST("orderAppController/deleteRecallCart")
    @FormUrlEncoded
    Observable<HttpResult> deleteRecallCart(@Field("storeId") int storeId, @Field("cartIds") String cartIds);

    /**
     * 更新召回车商品数量
     */
    @POST("orderAppController/updateRecallCart")
    @FormUrlEncoded
    Observable<HttpResult> updateRecallCartQty(@Field("storeId") int storeId, @Field("cartId") String cartId, @Field("number") int number);

    /**
     * 提交召回单
     */
    @POST("orderAppController/commitRecallCart")
    @FormUrlEncoded
    Observable<HttpResult> commitRecallCart(@Field("storeId") int storeId, @Field("cartIds") String cartIds);


    /**
     * 获取召回单列表
     */
    @POST("orderAppController/getRecallOrderList")
    @FormUrlEncoded
    Observable<HttpResult<List<RebackOrderBean>>> getRecallOrderList(@Field("storeId") int storeId, @Field("page") int page);


    /**
     * 获取召回商品列表
     */
    @POST("orderAppController/recallGoodsList")
    @FormUrlEncoded
    Observable<HttpResult<List<RecallGoodsBean>>> getRecallGoodsList(@Field("storeId") int storeId);


    /**
     * 调整商品库存数据
     */
    @POST("orderAppController/adjustGoodsData")
    @FormUrlEncoded
    Observable<HttpResult<StockAdjustBean>> adjustGoodsData(@Field("storeId") int storeId,
                                                            @Field("gid") String gid,
                                                            @Field("newlow") int newlow,
                                                            @Field("newhigh") int newhigh,
                                                            @Field("newcur") int newcur,
                                                            @Field("low") int low,
                                                            @Field("high") int high,
                                                            @Field("cur") int cur);

    /**
     * 获取日差异列表
     */
    @POST("orderAppController/getGetDayDiff")
    @FormUrlEncoded
    Observable<HttpResult<List<QuehuoBean>>> getDayDiffList(@Field("storeId") int storeId, @Field("dealDate") String dealDate, @Field("page") int page);

    /**
     * 获取差异单
     */
    @POST("orderAppController/getChayiDan")
    @FormUrlEncoded
    Observable<HttpResult<List<ChayiBean>>> getCYDan(@Field("storeId") int storeId);


    /**
     * 获取差异单详情
     */
    @POST("orderAppController/getCYDDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<ChayiDetailBean>>> getCYDDetail(@Field("storeId") int storeId, @Field("code") String code);

    /**
     * 发送消费短信
     */
    @POST("unionPayController/ConsumeSMS")
    @FormUrlEncoded
    Observable<HttpResult> ConsumeSMS(@Field("storeId") int storeId, @Field("userid") String mobile, @Field("storecard") String shopNumber, @Field("txnAmt") String mount);

    /**
     * 获取银行卡信息
     */
    @POST("unionPayController/getBankInfo")
    @FormUrlEncoded
    Observable<HttpResult<List<BankListBean>>> getBankInfo(@Field("storeId") int storeId, @Field("userid") String mobile);

    /**
     * 开通
     */
    @POST("unionPayController/OpenState")
    @FormUrlEncoded
    Observable<HttpResult> OpenState(@Field("storeId") int storeId, @Field("userid") String mobile, @Field("accNo") String accNo, @Field("phoneNo") String phoneNo);

    /**
     * 货款支付
     */
    @POST("unionPayController/PayMentOfGoods")
    @FormUrlEncoded
    Observable<HttpResult> PayMentOfGoods(@Field("storeId") int storeId, @Field("userid") String mobile, @Field("storecard") String shopNumber, @Field("txnAmt") String mount, @Field("jsdnum") String jsdnum, @Field("smscode") String smsCode);

    /**
     * 获取 jsd 信息
     */
    @POST("unionPayController/getJsdInfo")
    @FormUrlEncoded
    Observable<HttpResult<List<PaymentBean>>> getJsdInfo(@Field("storeId") int storeId, @Field("userid") String mobile);


    /**
     * 获取客服电话
     */
    @POST("orderAppController/getServicePhone")
    @FormUrlEncoded
    Observable<HttpResult<List<ServicePhoneBean>>> getServicePhone(@Field("storeId") int storeId);

    /**
     * 获取可评价的发货单
     */
    @POST("orderAppController/getEvaluateList")
    @FormUrlEncoded
    Observable<HttpResult<List<EvaluateBean>>> getEvaluateList(@Field("storeId") int storeId);

    /**
     * 提交发货单评价
     */
    @Multipart
    @POST("orderAppController/submitEvaluate")
    Observable<HttpResult> submitEvaluate(@Part("storeId") RequestBody storeId, @Part("stkoutNum") RequestBody orderNo,
                                          @Part("delivery") RequestBody delivery, @Part("goodsQuality") RequestBody goodsQuality,
                                          @Part("rate") RequestBody rate, @Part("evaluate") RequestBody evaluate,
                                          @PartMap Map<String, RequestBody> pictures);

    /**
     * 上传退货车商品照片
     */
    @Multipart
    @POST("orderAppController/uploadRebackCartPhoto")
    Observable<HttpResult> addRebackPictureH6(@Part("storeId") RequestBody id,
                                              @Part("draftid") RequestBody cartId,
                                              @Part("gdgid") RequestBody goodsId,
                                              @PartMap() Map<String, RequestBody> files);

    /**
     * 通过类型获取配货发货单
     */
    @POST("orderAppController/getPeiHuoDan")
    @FormUrlEncoded
    Observable<HttpResult<List<PeiHuoDanBean>>> getPeiHuoDanByType(@Field("storeId") int storeId, @Field("code") String code, @Field("type") int type);


    /**
     * 获取配货单详情
     */
    @POST("orderAppController/getPeiHuoDanDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<PHDDetailBean>>> getPeiHuoDanDetail(@Field("storeId") int storeId, @Field("code") String code);


    /**
     * 直配出货单列表
     */
    @POST("orderAppController/getZhiPeiChuHuoDan")
    @FormUrlEncoded
    Observable<HttpResult<List<PeiHuoDanBean>>> getZhiPeiChuHuoDanList(@Field("storeId") int storeId, @Field("code") String code, @Field("type") int type);


    /**
     * 直配出货单详情
     */
    @POST("orderAppController/getZhiPeiChuHuoDanDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<PHDDetailBean>>> getZhiPeiChuHuoDanDetail(@Field("storeId") int storeId, @Field("code") String code);


    /**
     * 获取商品价格变动列表
     */
    @POST("orderAppController/storePriceTagChange")
    @FormUrlEncoded
    Observable<HttpResult<List<PrintLabelBean>>> getStorePriceTagChange(@Field("storeId") int storeId);


    /**
     * 添加价格标签打印日志
     */
    @POST("orderAppController/addPriceTagLog")
    @FormUrlEncoded
    Observable<HttpResult> addPriceTagLog(@Field("storeId") int storeId, @Field("goodscode") String goodsCode, @Field("barcode") String barCode, @Field("type") String type, @Field("price") double price);

    /**
     * 查询银行
     */
    @POST("orderAppController/queryBank")
    @FormUrlEncoded
    Observable<HttpResult<List<BankBean>>> queryBank(@Field("storeId") int storeId, @Field("bigBank") String bigBank, @Field("smallBank") String smallBank);


    /**
     * 获取展业项目
     */
    @POST("orderAppController/getExhibitProjectList")
    @FormUrlEncoded
    Observable<HttpResult<List<ExhibitBean>>> getExhibitProjectList(@Field("storeId") int storeId);

    /**
     * 报名展业
     */
    @POST("orderAppController/enrollByStore")
    @FormUrlEncoded
    Observable<HttpResult> enroll(@Field("storeId") int storeId, @Field("project_store_id") String uuid);

    /**
     * 展业项目上传图片
     */
    @Multipart
    @POST("orderAppController/uploadProjectImage")
    Observable<HttpResult> updatePicture(@Part("storeId") RequestBody storeId, @Part("project_store_id") RequestBody uuid, @PartMap() Map<String, RequestBody> files);

    /**
     * 删除门店项目图片
     */
    @POST("orderAppController/deleteProjectImage")
    @FormUrlEncoded
    Observable<HttpResult> deletePicture(@Field("storeId") int storeId,
                                         @Field("imageName") String image_name);

    /**
     * 取消报名
     */
    @POST("orderAppController/cancelStoreEnroll")
    @FormUrlEncoded
    Observable<HttpResult> cancleEnroll(@Field("storeId") int storeId,
                                        @Field("projectstoreid") String uuid);

    /**
     * 查询报名
     */
    @POST("orderAppController/queryEnroll")
    @FormUrlEncoded
    Observable<HttpResult> queryEnroll(@Field("storeId") int storeId,
                                       @Field("project_store_id") String uuid);

    /**
     * 获取教官订单
     */
    @POST("orderAppController/getInstructorOrder")
    @FormUrlEncoded
    Observable<HttpResult<List<InstructorOrderBean>>> getInstructorOrder(@Field("storeId") int storeId);

    /**
     * 获取教官订单详情
     */
    @POST("orderAppController/getInstructorOrderDetail")
    @FormUrlEncoded
    Observable<HttpResult<List<InstructorOrderDetailBean>>> getInstructorOrderDetail(@Field("storeId") int storeId,
                                                                                     @Field("uuid") String uuid);

    /**
     * 更新教官订单商品
     */
    @POST("orderAppController/updateInstructorOrderGoods")
    @FormUrlEncoded
    Observable<HttpResult<Double>> updateInstructorOrderGoods(@Field("storeId") int storeId,
                                                              @Field("gid") String sid,
                                                              @Field("qty") double qty,
                                                              @Field("total") double price);

    /**
     * 删除教官订单商品
     */
    @POST("orderAppController/deleteInstructorOrderGoods")
    @FormUrlEncoded
    Observable<HttpResult> deleteInstructorOrderGoods(@Field("storeId") int storeId,
                                                      @Field("gid") String uuid);

    /**
     * 提交教官订单
     */
    @POST("orderAppController/commitInstructorOrder")
    @FormUrlEncoded
    Observable<HttpResult> commitInstructorOrder(@Field("storeId") int storeId,
                                                 @Field("uuid") String uuid);

    /**
     * 获取领奖兑奖分组列表
     */
    @POST("orderAppController/getClaimPrizeSort")
    @FormUrlEncoded
    Observable<HttpResult<List<RewardTypeBean>>> getClaimPrizeSort(@Field("storeId") int storeId);

    /**
     * 获取领奖兑奖指定类别下的商品
     */
    @POST("orderAppController/getClaimPrizeGoods")
    @FormUrlEncoded
    Observable<HttpResult<List<RewardGoodsBean>>> getClaimPrizeGoods(@Field("storeId") int storeId, @Field("sortCode") int sortType, @Field("goodsName") String goodsName);

    /**
     * 获取 goGuan 登录信息
     */
    @POST("orderAppController/goGuanLoginInfo")
    @FormUrlEncoded
    Observable<HttpResult<String>> getGoGuanLoginInfo(@Field("storeId") int storeId);


}
