/*
 * Declares the client's HTTP contract for news, live, search, local-number, comment, community,
 * task, account and short-play features as one interface of annotated methods with no bodies and
 * no state. Each method pairs a verb annotation (GET, POST or DELETE) with a path, takes a request
 * object, a string map, plain String or int values, or nothing, and returns a BaseTask typed with
 * the expected response. Most paths are relative, but a few are absolute and embed %s placeholders
 * that line up with the method's parameters in declaration order. Several endpoints are declared
 * more than once, differing only in method name, cache annotation or response type, so callers
 * pick behaviour by choosing the method rather than the path.
 */
package com.pribevan.commone.api;

import com.core.network.BaseTask;
import com.pribevan.community.request.CommunityCommentRequest;
import com.pribevan.community.request.CommunitySubmitVideoRequest;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.community.request.PullBlackRequest;
import com.pribevan.community.request.ReportVideoRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.community.response.SubmitCommunityAddressResponse;
import com.pribevan.community.response.SubmitCommunityVideoResponse;
import com.pribevan.subordinate.request.SaveChooseSubordinateRequest;
import com.pribevan.web.bean.AccessTokenResponse;
import com.pribevan.web.bean.AppConfigRequest;
import com.pribevan.web.bean.AppConfigResponse;
import com.pribevan.web.bean.BindWechatRequest;
import com.pribevan.web.bean.BindWechatResponse;
import com.pribevan.web.bean.DuiBaRequest;
import com.pribevan.web.bean.DuiBaResponse;
import com.pribevan.widget.underFloor.NewsUnderFloorResponse;
import com.pribevan.xsb_core_net.annotation.DELETE;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.request.LocalFragmentRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.bean.MineDjhCommentBean;
import com.pribevan.xsb_news.bean.NewsOrCommentReportBean;
import com.pribevan.xsb_news.bean.VerifyRequest;
import com.pribevan.xsb_news.bean.VerifyResponse;
import com.pribevan.xsb_news.bean.VerifyResultResponse;
import com.pribevan.xsb_news.request.BatchSubscribeRequest;
import com.pribevan.xsb_news.request.DelNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.GetNewsVideoPlayRequest;
import com.pribevan.xsb_news.request.GetNewsVoiceAlbumProgrammeRequest;
import com.pribevan.xsb_news.request.GetQuKanDoTaskRequest;
import com.pribevan.xsb_news.request.GetWeatherDataRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.request.NewsDetailVerticalVideoViewPagerRequest;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;
import com.pribevan.xsb_news.request.NewsDetailZanOrCollectionRequest;
import com.pribevan.xsb_news.request.NewsHorizontalListRequest;
import com.pribevan.xsb_news.request.NewsKeyWordSearchRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.request.NewsLiveTabRequest;
import com.pribevan.xsb_news.request.NewsLocalNumberAttentionListRequest;
import com.pribevan.xsb_news.request.PushLocalNumberRequest;
import com.pribevan.xsb_news.request.QkCommentRequest;
import com.pribevan.xsb_news.request.QukanCommentRequest;
import com.pribevan.xsb_news.request.ReadTimeRequest;
import com.pribevan.xsb_news.request.SubmitCommentRequest;
import com.pribevan.xsb_news.request.VideoReadTimeRequest;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news.response.GetSearchConditionsResponse;
import com.pribevan.xsb_news.response.GetWeatherDataResponse;
import com.pribevan.xsb_news.response.MineAccountDetailResponse;
import com.pribevan.xsb_news.response.MsgResponse;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveInformationResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsHorizontalListResponse;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news.response.NewsLiveTabFragmentResponse;
import com.pribevan.xsb_news.response.NewsLocalNumberDetailResponse;
import com.pribevan.xsb_news.response.NewsMoreLocalNumberResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramDetailResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse;
import com.pribevan.xsb_news.response.NewsQuKanResponse;
import com.pribevan.xsb_news.response.NewsShortDramaHistoryResponse;
import com.pribevan.xsb_news.response.NewsTabResponse;
import com.pribevan.xsb_news.response.NewsVoiceAlbumProgrammeListResponse;
import com.pribevan.xsb_news.response.NumberDetailAttentionBeanResponse;
import com.pribevan.xsb_news.response.QukanCommentResponse;
import com.pribevan.xsb_news.response.UserTaskResponseBean;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;

import java.util.List;
import java.util.Map;

public interface Api {
    /**
     * 获取首页导航栏标识符,根据标识符获取频道列表
     *
     * @return
     */
    @GET("app_nav/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsTabResponse>> getNavTabs();

    /**
     * 获取首页对应频道标识符列表
     *
     * @return
     */
    @GET("article/channel_list")
    BaseTask<RT<NewsListResponse>> getChannelList(NewsListRequest request);

    /**
     * 获取核稿信息
     *
     * @param request
     * @return
     */
    @GET("article/detail")
    BaseTask<RT<NewsDetailResponse>> getNewsDetail(GetNewsDetailRequest request);

    /**
     * Same path, request type, response type and absence of a cache annotation as getNewsDetail
     * above, so the two names reach article/detail in exactly the same way; a change to one
     * declaration does not carry over to the other, and they can drift apart if only one is
     * edited.
     */
    @GET("article/detail")
    BaseTask<RT<NewsDetailResponse>> getArticleDetail(GetNewsDetailRequest request);

    /**
     * Posts a single PushLocalNumberRequest to place/push and yields only a BaseResponse, so
     * callers learn success or failure and get no data back; the batch form further down uses a
     * different path (place/batch_push) and a different request type
     * (AttentionLocalNumberRequest).
     */
    @POST("place/push")
    BaseTask<RT<BaseResponse>> pushLocalNumber(PushLocalNumberRequest request);

    /**
     * 获取对应计数标识符对应的文章列表
     *
     * @param request
     * @return
     */
    @GET("article/channel_list_by_code")
    BaseTask<RT<NewsListResponse>> getChannelListByCode(NewsListRequest request);

    // 直播详情
    @GET("live/original/home")
    BaseTask<RT<NewsDetailLiveResponse>> getLiveHome(NewsDetailLiveRequest request);

    // 直播公告列表
    @GET("live/original/notice/list")
    BaseTask<RT<NewsDetailLiveNoticeResponse>> getLiveNoticeList(NewsDetailLiveRequest request);

    // 直播点赞
    @POST("live/original/like")
    BaseTask<RT<BaseResponse>> likeLiveStream(NewsDetailLiveRequest newsDetailLiveRequest);

    // 直播评论
    @POST("live/original/comment")
    BaseTask<RT<BaseResponse>> postLiveComment(NewsDetailLiveCommentRequest newsDetailLiveCommentRequest);

    // 直播评论列表
    @GET("live/original/comment/list")
    BaseTask<RT<NewsDetailLiveCommentResponse>> getLiveCommentList(NewsDetailLiveInformationRequest newsDetailLiveInformationRequest);

    // 频道列表
    @GET("article/live_channel_list")
    BaseTask<RT<NewsLiveTabFragmentResponse>> getLiveChannelTabs(NewsLiveTabRequest newsLiveTabRequest);

    // 直播详情资讯
    @GET("live/original/information/list")
    BaseTask<RT<NewsDetailLiveInformationResponse>> getLiveInformationList(NewsDetailLiveInformationRequest newsDetailLiveInformationRequest);

    /**
     * 获取横向列表
     *
     * @return
     */
    @GET("article/banner_list")
    BaseTask<RT<NewsHorizontalListResponse>> getBannerList(NewsHorizontalListRequest request);

    // 直播公告提醒
    @GET("live/original/notice/remind")
    BaseTask<RT<NewsDetailLiveNoticeResponse>> getLiveNoticeReminder(NewsDetailLiveRequest newsDetailLiveRequest);

    //普通搜索
    @GET("article/search")
    BaseTask<RT<NewsListResponse>> searchArticles(NewsKeyWordSearchRequest request);

    // 搜索联想词
    @GET("article/search/suggestion")
    BaseTask<RT<NewsHotSearchResponse>> getSearchSuggestion(NewsKeyWordSearchRequest request);

    /**
     * Identical in path, request and response to getSearchSuggestion just above; both return
     * NewsHotSearchResponse, the same type that getHotWords uses for hot_word/list, so suggestion
     * results and hot words can be handled by the same code.
     */
    @GET("article/search/suggestion")
    BaseTask<RT<NewsHotSearchResponse>> getSearchSuggestionList(NewsKeyWordSearchRequest request);

    // 搜索参数
    @GET("article/search_param")
    BaseTask<RT<GetSearchConditionsResponse>> getSearchParams();

    /**
     * 根据关键字搜索
     *
     * @param request
     * @return
     */
    @GET("article/post_list")
    BaseTask<RT<NewsListResponse>> getPostList(NewsKeyWordSearchRequest request);

    /**
     * 搜索条件
     *
     * @return
     */
    @GET("article/post_option_list")
    BaseTask<RT<GetSearchConditionsResponse>> getPostOptions();

    /**
     * 获取热搜词
     *
     * @return
     */
    @GET("hot_word/list")
    BaseTask<RT<NewsHotSearchResponse>> getHotWords();

    // 全部地方号
    @GET("app_nav/local_number_classfications")
    BaseTask<RT<SubmitCommunityAddressResponse>> getLocalNumberClassifications();

    /**
     * 地方号 type 类型 地方号列表查询
     */
    @GET("app_nav/local_number_classfications")
    BaseTask<RT<NewsMoreLocalNumberResponse>> getLocalNumberClassificationsMore();

    // 地方号详情频道列表
    @GET("article/channel_list")
    BaseTask<RT<NewsLocalNumberDetailResponse>> getLocalNumberDetailChannel(NewsListRequest newsListRequest);

    // 地方号订阅或者取消
    @POST("place/attention")
    BaseTask<RT<BaseResponse>> attendLocalNumber(AttentionLocalNumberRequest request);

    // 关注列表查询
    @GET("place/attention/list")
    BaseTask<RT<NumberDetailAttentionBeanResponse>> getAttentionLocalNumbers(NewsLocalNumberAttentionListRequest request);

    // 关注页面文章列表
    @GET("place/attention/article_list")
    BaseTask<RT<NewsListResponse>> getAttentionArticles(NewsListRequest request);

    /**
     * Second of three declarations for place/attention/article_list with the same NewsListRequest
     * and NewsListResponse: getAttentionArticles has no cache annotation, this one uses
     * CacheMode.AFTER, and the next uses ONLY_TO_CACHE, so choosing among them changes only how
     * the shared cache layer treats the call.
     */
    @GET("place/attention/article_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsListResponse>> getAttentionArticlesAfterCache(NewsListRequest request);

    /**
     * Third variant of place/attention/article_list; apart from the method name, its only
     * difference from the two declarations above is CacheMode.ONLY_TO_CACHE, so any change to the
     * request or response type must be made on all three to keep them interchangeable.
     */
    @GET("place/attention/article_list")
    @MvpNetIsCache( cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getAttentionArticlesCacheOnly(NewsListRequest request);

    // 关注列表批量关注
    @POST("place/batch_push")
    BaseTask<RT<BaseResponse>> batchPushLocalNumber(AttentionLocalNumberRequest batchSubscribeRequest);

    // 点赞
    @POST("favorite/like")
    BaseTask<RT<BaseResponse>> likeFavorite(NewsDetailZanOrCollectionRequest newsDetailZanOrCollectionRequest);

    // 收藏接口
    @POST("favorite/collect")
    BaseTask<RT<BaseResponse>> collectFavorite(NewsDetailZanOrCollectionRequest newsDetailZanOrCollectionRequest);

    // 获取频道列表，优先读缓存
    @GET("article/channel_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsListResponse>> getChannelListFirstCache(NewsListRequest newsListRequest);

    /**
     * Pairs with getChannelListFirstCache just above: same article/channel_list path,
     * NewsListRequest and NewsListResponse, but CacheMode.ONLY_TO_CACHE instead of FIRST. The same
     * path is also declared by getChannelList with no cache mode and by
     * getLocalNumberDetailChannel with a NewsLocalNumberDetailResponse, so four methods share one
     * endpoint.
     */
    @GET("article/channel_list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getChannelListCacheOnly(NewsListRequest newsListRequest);

    // 视频页面详情接口分页加载
    @GET("article/video_list_more")
    BaseTask<RT<NewsListResponse>> getMoreVerticalVideos(NewsDetailVerticalVideoViewPagerRequest newsDetailVerticalVideoViewPagerRequest);

    // 根据一级分类获取地方列表
    @GET("area/nav")
    BaseTask<RT<OtherCityListResponse>> getAreaNav(GetNewsLocalTabRequest getNewsLocalTabRequest);

    /**
     * Same area/nav path, GetNewsLocalTabRequest and OtherCityListResponse as getAreaNav above,
     * differing only by CacheMode.ONLY_IF_SUCCESS; callers that need the cache behaviour must call
     * this name, since getAreaNav carries no cache annotation at all.
     */
    @GET("area/nav")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_IF_SUCCESS)
    BaseTask<RT<OtherCityListResponse>> getAreaNavCached(GetNewsLocalTabRequest getNewsLocalTabRequest);

    // 获取所有地区
    @GET("area/area_list")
    BaseTask<RT<OtherCityListResponse>> getAreaList(LocalFragmentRequest context);

    /**
     * Easily confused with getAreaList just above: this one calls area/list (not area/area_list),
     * takes no request object and is cached with CacheMode.AFTER, while getAreaList sends a
     * LocalFragmentRequest without caching. All three area calls here, plus getLocalAreas, return
     * the same OtherCityListResponse type.
     */
    @GET("area/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<OtherCityListResponse>> getAllAreas();

    // 获取本地地方号
    @GET("area/local")
    BaseTask<RT<OtherCityListResponse>> getLocalAreas(LocalFragmentRequest context);

    //获取天气数据
    @GET("weather/tenant_weather")
    BaseTask<RT<GetWeatherDataResponse>> getWeatherData(GetWeatherDataRequest request);

    //阅读上报接口
    @GET("article/read_time")
    BaseTask<RT<BaseResponse>> reportReadTime(ReadTimeRequest request);

    //评论
    @POST("comment/create")
    BaseTask<RT<CommentResponse>> createComment(GetNewsCommentRequest request);

    @POST("comment/create/v2")
    BaseTask<RT<CommentResponse>> createCommentV2(@JSONPARAMS SubmitCommentRequest request);

    //删除评论
    @POST("comment/delete")
    BaseTask<RT<BaseResponse>> deleteNewsComment(DelNewsCommentRequest request);

    //评论点赞
    @POST("comment/like")
    BaseTask<RT<BaseResponse>> likeComment(GetNewsCommentZanRequest request);

    //获取评论列表
    @GET("comment/list")
    BaseTask<RT<NewsCommentResponse>> getComments(GetNewsCommentRequest request);

    //首页推荐文章列表
    @GET("article/getRecommendArticle")
    BaseTask<RT<NewsListResponse>> getRecommendArticles();

    // 按用户获取推荐列表
    @GET("http://203.0.113.10:3000/recsys/rec_list?user_id=%s")
    BaseTask<RT<List<NewsBean>>> getRecommendList(String userId);

    @POST("article/y5ARqQPsd1Hu70X7Wy_9m")
    BaseTask<RT<String>> postArticleData(@JSONPARAMS Map<String, String> params);


    /**
     * 获取发帖详情-评论列表
     *
     * @param request
     * @return
     */
    @GET("forum/video/comment_list")
    BaseTask<RT<NewsCommentResponse>> getVideoComments(GetNewsCommentRequest request);

    // 根据文章内容一的视频进行推荐
    @GET("article/video_list_more")
    BaseTask<RT<NewsListResponse>> getVerticalVideoListMore(NewsDetailVerticalVideoViewPagerRequest newsDetailVerticalVideoViewPagerRequest);

    /**
     * 融合获取评论列表
     *
     * @param newsId
     * @return
     */
    @GET("https://media.example/api/fusion/comments/20-%s")
    BaseTask<List<MineDjhCommentBean>> getDjhComments(int newsId);

    /**
     * 获取频道列表，优先读缓存
     *
     * @param request
     * @return
     */
    @GET("article/channel_list_by_code")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.FIRST)
    BaseTask<RT<NewsListResponse>> getChannelListByCodeFirstCache(NewsListRequest request);

    /**
     * Completes the trio for article/channel_list_by_code: getChannelListByCode has no cache
     * annotation, getChannelListByCodeFirstCache uses CacheMode.FIRST, and this one uses
     * CacheMode.ONLY_TO_CACHE, all with NewsListRequest and NewsListResponse, matching the same
     * trio declared for article/channel_list.
     */
    @GET("article/channel_list_by_code")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.ONLY_TO_CACHE)
    BaseTask<RT<NewsListResponse>> getChannelListByCodeCacheOnly(NewsListRequest request);

    /**
     * Takes no arguments and is cached with CacheMode.AFTER, like getNavTabs and getAccountDetail;
     * it reads minus1floor/config, while the article list for the same minus1floor prefix is
     * fetched separately by getUnderFloorArticleList with a NewsListRequest and no caching.
     */
    @GET("minus1floor/config")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<NewsUnderFloorResponse>> getUnderFloorConfig();

    /**
     * 负一楼文章列表
     *
     * @param request
     * @return
     */
    @GET("minus1floor/article_list")
    BaseTask<RT<NewsListResponse>> getUnderFloorArticleList(NewsListRequest request);

    /** 获取发帖长视频频道列表 */
    @GET("article/dfh_channel_list")
    BaseTask<RT<NewsListResponse>> getDfhChannelList(NewsListRequest request);

    /** 提交评论 */
    @POST("forum/post_comment")
    BaseTask<RT<CommentResponse>> postCommunityComment(CommunityCommentRequest communityCommentRequest);

    /**
     * 获取精彩视频列表
     *
     * @return
     */
    @GET("forum/video/list")
    BaseTask<RT<CommunityVideoListResponse>> getCommunityVideoList(CommunityVideoListRequest communityVideoListRequest);

    /**
     * Same forum/video/list path, CommunityVideoListRequest and CommunityVideoListResponse as
     * getCommunityVideoList above, so either name produces the same request; note that syncDoTask
     * further down also declares CommunityVideoListResponse as its result type.
     */
    @GET("forum/video/list")
    BaseTask<RT<CommunityVideoListResponse>> getForumVideoList(CommunityVideoListRequest communityVideoListRequest);

    // 点赞
    @POST("forum/like")
    BaseTask<RT<BaseResponse>> likeCommunityPost(CommunityZanRequest communityZanRequest);

    // 提交发帖
    @POST("forum/post_thread")
    BaseTask<RT<SubmitCommunityVideoResponse>> postCommunityThread(CommunitySubmitVideoRequest communitySubmitVideoRequest);

    /**
     * 举报发帖
     */
    @POST("forum/report")
    BaseTask<RT<BaseResponse>> reportCommunityVideo(ReportVideoRequest m);

    /**
     * 新建举报
     */
    @POST("account_complain/create")
    BaseTask<RT<String>> createComplain(@JSONPARAMS Map<String, String> params);

    /**
     * 投诉类型
     */
    @GET("account_complain/type")
    BaseTask<RT<List<NewsOrCommentReportBean>>> getComplainTypes();

    //活体识别上报
    @POST("live_detection/init")
    BaseTask<RT<VerifyResponse>> initVerification(@JSONPARAMS VerifyRequest request);

    //活体检测结果
    @GET("live_detection/describe?certifyId=%s")
    BaseTask<RT<VerifyResultResponse>> getVerifyResult(String certify_id);

    //拉黑用户
    @POST("forum/pull_black")
    BaseTask<RT<BaseResponse>> pullBlackUser(PullBlackRequest request);

    /**
     * The path holds two %s placeholders and the method takes two Strings, so id lands in the id
     * query field and day in the day field by position; swapping the parameter order would swap
     * the values sent.
     */
    @GET("quklive/channel/item/list?id=%s&day=%s")
    BaseTask<RT<NewsQuKanProgramResponse>> getQuKanItemList(String id, String day);

    /**
     * One %s placeholder in the query string matching the single id parameter; this returns
     * NewsQuKanResponse for the channel itself, while getQuKanItemList above returns
     * NewsQuKanProgramResponse for the channel's items.
     */
    @GET("quklive/channel/info?id=%s")
    BaseTask<RT<NewsQuKanResponse>> getQuKanChannelInfo(String id);

    /**
     * The parameter is named id, but its value fills the item_id query field, so callers must pass
     * an item identifier here, not the channel identifier used by the two methods above.
     */
    @GET("quklive/channel/item/play_url?item_id=%s")
    BaseTask<RT<NewsQuKanProgramDetailResponse>> getQuKanItemPlayUrl(String id);

    /**
     * Shares its QkCommentRequest and MsgResponse types with postQuKanComment below; the two
     * differ only by the /reply path suffix, so the endpoint path alone distinguishes a reply from
     * a top-level comment.
     */
    @POST("quklive/nativeapp/comment/reply")
    BaseTask<RT<MsgResponse>> replyQuKanComment(QkCommentRequest qkCommentRequest);

    /**
     * Posts a top-level comment with the same request and response types as the reply method
     * above.
     */
    @POST("quklive/nativeapp/comment")
    BaseTask<RT<MsgResponse>> postQuKanComment(QkCommentRequest qkCommentRequest);

    /**
     * The comment list takes a QukanCommentRequest, a different class from the QkCommentRequest
     * used for posting, and returns QukanCommentResponse, so the posting and listing calls cannot
     * share one request object.
     */
    @GET("quklive/nativeapp/comment/list")
    BaseTask<RT<QukanCommentResponse>> getQuKanCommentList(QukanCommentRequest qukanCommentRequest);

    // 便捷登陆
    @GET("duiba/score_mall_login")
    BaseTask<RT<DuiBaResponse>> loginDuiBaScoreMall(DuiBaRequest t);


    /**
     * 获取视频播放接口
     *
     * @param getNewsVideoPlayRequest
     * @return
     */
    @POST("article/video/play")
    BaseTask<RT<GetWeatherDataResponse>> getNewsVideoPlay(GetNewsVideoPlayRequest getNewsVideoPlayRequest);

    // 任务同步
    @POST("task/sync_do_task")
    BaseTask<RT<CommunityVideoListResponse>> syncDoTask(@JSONPARAMS NewsDetailVideoReadRequest newsDetailVideoReadRequest);

    // 获取token
    @GET("zbtxz/get_access_token")
    BaseTask<RT<AccessTokenResponse>> getAccessToken();

    // 第三方授权绑定
    @POST("zbtxz/bind_third_act")
    BaseTask<RT<BindWechatResponse>> bindThirdPartyAccount(@JSONPARAMS BindWechatRequest third_type);

    // 第三方任务
    @POST("user_center/do_third_task")
    BaseTask<RT<BaseResponse>> doThirdPartyTask(GetQuKanDoTaskRequest getQuKanDoTaskRequest);

    // 任务列表
    @GET("user_center/task?type=%s&current=%s")
    BaseTask<RT<UserTaskResponseBean>> getUserTask(int type, int current);

    // 短视频上报接口
    @POST("article/articleVideoTimePush")
    BaseTask<RT<BaseResponse>> pushVideoReadTime(@JSONPARAMS VideoReadTimeRequest videoReadTimeRequest);

    // 专题分组列表
    @GET("article/subject_group_list")
    BaseTask<RT<NewsListResponse>> getSubjectGroupList(NewsDetailTopicListRequest newsDetailTopicListRequest);

    /**
     * Writes to app_nav/update_by_user with a BatchSubscribeRequest and gets back only a
     * BaseResponse; the navigation tabs read by getNavTabs come from app_nav/list, and that read
     * is cached with CacheMode.AFTER.
     */
    @POST("app_nav/update_by_user")
    BaseTask<RT<BaseResponse>> updateUserNavTabs(BatchSubscribeRequest batchSubscribeRequest);

    /**
     * Sends an AppConfigRequest to tenant/jssdk/authority with GET and returns an
     * AppConfigResponse; the response type comes from the same web.bean package as the DuiBa and
     * account-binding beans used by loginDuiBaScoreMall and bindThirdPartyAccount.
     */
    @GET("tenant/jssdk/authority")
    BaseTask<RT<AppConfigResponse>> getJssdkAuthority(AppConfigRequest appConfigRequest);

    /**
     * 删除新内容
     *
     * @param docId
     */
    @DELETE("https://media.example/api/fusion/sblog/manage/news/%s")
    BaseTask<Object> deleteSblogNews(String docId);

    /**
     * 保存短剧历史
     */
    @POST("shortPlay/saveHistory")
    BaseTask<RT<BaseResponse>> saveShortPlayHistory();

    /**
     * 获取短剧历史
     */
    @GET("shortPlay/getHistoryList")
    BaseTask<RT<NewsShortDramaHistoryResponse>> getShortPlayHistory();

    /**
     * POST with no parameters, returning status only; it pairs with cancelShortPlayLike further
     * down, and getShortPlayLikeList reads the liked plays back in the same
     * NewsShortDramaHistoryResponse type used for history.
     */
    @POST("shortPlay/like")
    BaseTask<RT<BaseResponse>> likeShortPlay();

    // 获取我喜欢的短剧
    @GET("shortPlay/getLikeList")
    BaseTask<RT<NewsShortDramaHistoryResponse>> getShortPlayLikeList();

    /**
     * Counterpart of likeShortPlay: also a parameterless POST under the shortPlay prefix that
     * returns only a BaseResponse.
     */
    @POST("shortPlay/cancelLike")
    BaseTask<RT<BaseResponse>> cancelShortPlayLike();

    /**
     * Posts a SaveChooseSubordinateRequest from the subordinate package to area/update; as with
     * the other area writes, the result carries only a BaseResponse status and no area data, so
     * callers that need the updated areas must fetch them again.
     */
    @POST("area/update")
    BaseTask<RT<BaseResponse>> updateSubordinateArea(SaveChooseSubordinateRequest request);

    /**
     * GET to article/audio_album_list with a GetNewsVoiceAlbumProgrammeRequest, returning a
     * NewsVoiceAlbumProgrammeListResponse and carrying no cache annotation, unlike
     * getAccountDetail just below, which is cached with CacheMode.AFTER.
     */
    @GET("article/audio_album_list")
    BaseTask<RT<NewsVoiceAlbumProgrammeListResponse>> getAudioAlbumList(GetNewsVoiceAlbumProgrammeRequest getNewsVoiceAlbumProgrammeRequest);

    //获取账号详情
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    @GET("user_mumber/account_detail")
    BaseTask<RT<MineAccountDetailResponse>> getAccountDetail();
}
