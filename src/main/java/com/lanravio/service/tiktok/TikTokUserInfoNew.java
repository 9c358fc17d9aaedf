/*
 * Data classes for one account: UserInfo pairs a User (ids, nickname, avatar, privacy flag) with a
 * Status of counters. TikTokSessionNew writes and reads them with Gson, which matches JSON keys to
 * field names, so these field names are the stored format and renaming one loses the saved value.
 */
package com.lanravio.service.tiktok;

import java.io.Serializable;

/**
 * Has no members of its own and only groups UserInfo and its nested classes.
 */
public class TikTokUserInfoNew {

    /**
     * Serializable needs every field type to be serializable as well, which is why User and Status
     * implement it too.
     */
    public static class UserInfo implements Serializable {
        private User user;
        /**
         * Named stats although its type is Status; putTikTokUserInfo reads its followingCount as
         * the follow baseline.
         */
        private Status stats;

        public User getUser() { return user; }
        public void setUser(User user) { this.user = user; }
        public Status getStats() { return stats; }
        public void setStats(Status stats) { this.stats = stats; }

        public static class User implements Serializable {
            private String id;
            private String uniqueId;
            private String nickname;
            private String avatarMedium;
            /**
             * Read by TikTokSessionNew.getIsSecret; it is false when the JSON lacks the key, as
             * any missing boolean is.
             */
            private boolean secret;
            /**
             * Has only a setter, so the value can be written and serialized but not read through
             * this class.
             */
            private boolean openFavorite;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getUniqueId() { return uniqueId; }
            public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public String getAvatarMedium() { return avatarMedium; }
            public void setAvatarMedium(String avatarMedium) { this.avatarMedium = avatarMedium; }
            public boolean isSecret() { return secret; }
            public void setSecret(boolean secret) { this.secret = secret; }
            public void setOpenFavorite(boolean openFavorite) { this.openFavorite = openFavorite; }
        }

        public static class Status implements Serializable {
            private int followingCount;
            private int followerCount;
            /**
             * Like openFavorite: it is set and serialized, but has no getter.
             */
            private int diggCount;
            private int heartCount;
            private int videoCount;

            public int getFollowingCount() { return followingCount; }
            public void setFollowingCount(int followingCount) { this.followingCount = followingCount; }
            public int getFollowerCount() { return followerCount; }
            public void setFollowerCount(int followerCount) { this.followerCount = followerCount; }
            public void setDiggCount(int diggCount) { this.diggCount = diggCount; }
            public int getHeartCount() { return heartCount; }
            public void setHeartCount(int heartCount) { this.heartCount = heartCount; }
            public int getVideoCount() { return videoCount; }
            public void setVideoCount(int videoCount) { this.videoCount = videoCount; }
        }
    }
}
