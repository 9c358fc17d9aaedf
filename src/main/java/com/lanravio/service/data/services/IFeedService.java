/*
 * Reads the task feed and reports back. getFeedByTag and getMoreFeedByTag hit the same path and
 * differ only by the cursor query, which Retrofit omits when null, so passing a null cursor to the
 * second sends the same request as the first.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.data.bean.request.FeedBody;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * The task feed and the report of a task done.
 */
public interface IFeedService {

    @GET("/v1/feed/list")
    Observable<BaseBean<List<FeedTask>>> getFeedByTag(@Query("tag") String tag);

    @GET("/v1/feed/list")
    Observable<BaseBean<List<FeedTask>>> getMoreFeedByTag(@Query("tag") String tag, @Query("cursor") String cursor);

    @GET("/v1/feed/init")
    Observable<BaseBean<List<FeedTask>>> initFeedByTag(@Query("tag") String tag, @Query("isBigV") boolean isBigV);

    @POST("/v1/feed/feedback")
    Observable<BaseBean<String>> callFeedBack(@Body FeedBody body);
}
