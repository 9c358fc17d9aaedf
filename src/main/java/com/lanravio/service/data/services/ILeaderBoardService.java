/*
 * Reads leaderboards and withdrawal records and posts a withdrawal. The GET calls return their own
 * response types rather than a BaseBean, while withdraw answers a BaseBean<String>.
 */
package com.lanravio.service.data.services;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.data.bean.reponse.Contributor;
import com.lanravio.service.data.bean.reponse.Popular;
import com.lanravio.service.data.bean.reponse.Withdraw;
import com.lanravio.service.data.bean.request.WithdrawBody;

import io.reactivex.Observable;
import retrofit2.http.*;

/**
 * Leaderboards and withdrawals.
 */
public interface ILeaderBoardService {

    @GET("/v1/leaderboard/popular")
    Observable<Popular> leaderBoardPopular();

    @GET("/v1/leaderboard/contributor")
    Observable<Contributor> leaderBoardContributor();

    @GET("/v1/leaderboard/withdrawRecord")
    Observable<Withdraw> withdrawRecord(@Query("type") String type);

    /**
     * Paged form of the same path: page is sent as a String query parameter, and the one-argument
     * overload sends no page at all.
     */
    @GET("/v1/leaderboard/withdrawRecord")
    Observable<Withdraw> withdrawRecord(@Query("type") String type, @Query("page") String page);

    @POST("/v1/leaderboard/withdraw")
    Observable<BaseBean<String>> withdraw(@Body WithdrawBody body);
}
