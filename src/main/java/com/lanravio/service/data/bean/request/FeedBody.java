/*
 * Completion report for a feed task. Its constructors chain, each adding one optional part: first
 * uniqueId, then a like count pair.
 */
package com.lanravio.service.data.bean.request;

/**
 * Reports a feed task done. sign is md5(deviceId + package + feedId + source + "42").
 */
public class FeedBody {
    public String feedId;
    public String source;
    public String sign;
    public String action;
    /**
     * Gson writes the field name as the key, so the spelling isSlient is what the backend
     * receives.
     */
    public boolean isSlient;
    public String uniqueId;
    /**
     * Null unless the seven-argument constructor is used, and Gson then leaves it out.
     */
    public LikeCountCommitRequest likeCount;

    public FeedBody(String feedId, String source, String sign, String action, boolean isSlient) {
        this.feedId = feedId;
        this.source = source;
        this.sign = sign;
        this.action = action;
        this.isSlient = isSlient;
    }

    public FeedBody(String feedId, String source, String sign, String action, boolean isSlient, String uniqueId) {
        this(feedId, source, sign, action, isSlient);
        this.uniqueId = uniqueId;
    }

    public FeedBody(String feedId, String source, String sign, String action, boolean isSlient, String uniqueId, LikeCountCommitRequest likeCount) {
        this(feedId, source, sign, action, isSlient, uniqueId);
        this.likeCount = likeCount;
    }

    /**
     * The video's like count before the task (totalCount) and after it (result).
     */
    public static class LikeCountCommitRequest {
        public int totalCount;
        public int result;

        /**
         * For example, a video with 120 likes before the task and 121 after gives totalCount 120
         * and result 121.
         */
        public LikeCountCommitRequest(int totalCount, int result) {
            this.totalCount = totalCount;
            this.result = result;
        }
    }
}
