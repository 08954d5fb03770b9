/*
 * Holds one dish's vote as a single likeValue of LIKE, NONE or UNLIKE; the like and unlike
 * accessors read and write through it, so the two choices exclude each other.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FoodPraise implements Serializable {
    String id;
    String name;
    String image;
    String viceName;
    int merchantId;
    String merchantName;
    int timeType; // 午饭 还是 晚饭
    int likeId;
    int likeValue = NONE;
    int num = 0;
    boolean isHead = false;

    // 点赞
    public static final int LIKE = 1;
    // 没有选择
    public static final int NONE = 0;
    // 点踩
    public static final int UNLIKE = -1;
    // 是否点赞
    boolean isLike = false;
    // 是否点踩
    boolean isUnlike = false;

    public boolean isUnlike() {
        return UNLIKE == likeValue;
    }

    public boolean isLike() {
        return LIKE == likeValue;
    }

    /**
     * True replaces any unlike with LIKE; false clears only a like, so when likeValue is UNLIKE,
     * setLike(false) leaves it UNLIKE.
     */
    public void setLike(boolean like) {
        isLike = like;
        this.likeValue = like ? LIKE : (likeValue == LIKE ? NONE : likeValue);
    }

    /**
     * Mirrors setLike: false resets only an existing UNLIKE.
     */
    public void setUnlike(boolean unlike) {
        this.isUnlike = unlike;
        this.likeValue = unlike ? UNLIKE : (likeValue == UNLIKE ? NONE : likeValue);
    }
}
