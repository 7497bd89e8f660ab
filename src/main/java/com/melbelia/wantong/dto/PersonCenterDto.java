/*
 * Gathers a user's profile and account summary into one bean: identity and contact fields, role
 * fields, social counts, balances, points, and several red-packet and prize indicators. Types are
 * mixed: amounts use int, double or BigDecimal, and several is-prefixed fields are Strings rather
 * than booleans, so each field must be read with its own type. Every method is a plain getter or
 * setter, and none computes, validates or converts a value.
 */
package com.melbelia.wantong.dto;

import java.math.BigDecimal;

public class PersonCenterDto {
    /**
     * Primitive int, so an absent value reads as 0, not null.
     */
    private int ingot;//元宝数量

    /**
     * An int flag, and nothing here limits it to 0 or 1.
     */
    private int alreadyShowDialog;

    /**
     * alreadyBuyAdProduct : 是否开通广告
     */
    private int alreadyBuyAdProduct;
    /**
     * videoLikeNumbe : 视频总获赞数
     */
    private int videoLikeNumbe;
    /**
     * favorites : 收藏数量
     */
    private int favorites;
    /**
     * sex : 性别
     * giftCouponse : 领券代金券数量
     */

    private int sex;
    /**
     * Stored as a double, so fractional values are accepted.
     */
    private double giftCouponse;
    /**
     * notShowXianBao : 未领取现金红包数量
     * notShowYuanBao : 未领取元宝红包数量
     * prizeEnable : 是否有可领取的抽奖
     */

    private int notShowXianBao;
    /**
     * notShowXianBao and notShowYuanBao are separate int counters, each 0 until set.
     */
    private int notShowYuanBao;
    /**
     * A boxed Boolean rather than boolean, so it is null until set. Unboxing it, as in if
     * (dto.getPrizeEnable()), throws NullPointerException when it is null;
     * Boolean.TRUE.equals(dto.getPrizeEnable()) treats null as false.
     */
    private Boolean prizeEnable;
    /**
     * recruitsStatus : 招募状态
     * reward : 可提现金额
     */

    private String recruitsStatus;
    /**
     * A BigDecimal that is null until set. BigDecimal.equals also compares scale, so 1.0 and 1.00
     * are not equal there, while compareTo treats them as equal.
     */
    private BigDecimal reward;
    /**
     * mobile : 手机号码
     * paymentPassword : 支付密码
     */

    private String mobile;
    private String paymentPassword;
    /**
     * isShopkeeper : 是否店主
     */

    private String isShopkeeper;
    /**
     * Plain String with no format check, null until set.
     */
    private String memberInvitationCode;

    public String getMemberInvitationCode() {
        return memberInvitationCode;
    }

    public void setMemberInvitationCode(String memberInvitationCode) {
        this.memberInvitationCode = memberInvitationCode;
    }

    /**
     * isMaker : 是否是媒体号
     * isAnchor : 主播状态
     * avatar : 头像
     * balance : 可用余额
     * consumePoints : 可用积分
     * couponNum : 优惠券数
     * fans : 粉丝数
     * follows : 添加人数
     * grade : 等级
     * messageNum : 消息数
     * nickname : 昵称
     * rewardPoints : 领取积分
     */

    private String isMaker;
    /**
     * isMaker, isAnchor and the isShopkeeper field above are Strings, not booleans, so their
     * values are compared as text.
     */
    private String isAnchor;
    /**
     * userId and id are two distinct fields, and nothing here keeps them equal.
     */
    private String userId;
    private String avatar;
    /**
     * balance is a double while consumePoints, couponNum, rewardPoints and reward are BigDecimal,
     * so mixing them in arithmetic needs a conversion such as BigDecimal.valueOf(balance).
     */
    private double balance;
    private BigDecimal consumePoints;
    /**
     * A BigDecimal. intValue() drops any fraction, for example 2.7 becomes 2.
     */
    private BigDecimal couponNum;
    /**
     * fans, follows, grade and messageNum are primitive ints, 0 until set.
     */
    private int fans;
    private int follows;
    private int grade;
    private String id;
    private int messageNum;
    private String nickname;
    private BigDecimal rewardPoints;

    public int getIngot() {
        return ingot;
    }

    public void setIngot(int ingot) {
        this.ingot = ingot;
    }

    /**
     * Returns the raw int with no boolean view, so callers decide which values mean the dialog was
     * shown.
     */
    public int getAlreadyShowDialog() {
        return alreadyShowDialog;
    }

    public void setAlreadyShowDialog(int alreadyShowDialog) {
        this.alreadyShowDialog = alreadyShowDialog;
    }

    public int getAlreadyBuyAdProduct() {
        return alreadyBuyAdProduct;
    }

    public void setAlreadyBuyAdProduct(int alreadyBuyAdProduct) {
        this.alreadyBuyAdProduct = alreadyBuyAdProduct;
    }

    public int getVideoLikeNumbe() {
        return videoLikeNumbe;
    }

    public void setVideoLikeNumbe(int videoLikeNumbe) {
        this.videoLikeNumbe = videoLikeNumbe;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getNotShowXianBao() {
        return notShowXianBao;
    }

    public void setNotShowXianBao(int notShowXianBao) {
        this.notShowXianBao = notShowXianBao;
    }

    public int getNotShowYuanBao() {
        return notShowYuanBao;
    }

    public void setNotShowYuanBao(int notShowYuanBao) {
        this.notShowYuanBao = notShowYuanBao;
    }

    /**
     * Returns the wrapper itself, so an unset field comes back as null, not false.
     */
    public Boolean getPrizeEnable() {
        return prizeEnable;
    }

    public void setPrizeEnable(Boolean prizeEnable) {
        this.prizeEnable = prizeEnable;
    }

    public String getRecruitsStatus() {
        return recruitsStatus;
    }

    public void setRecruitsStatus(String recruitsStatus) {
        this.recruitsStatus = recruitsStatus;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public String getIsShopkeeper() {
        return isShopkeeper;
    }

    public void setIsShopkeeper(String isShopkeeper) {
        this.isShopkeeper = isShopkeeper;
    }

    public String getIsMaker() {
        return isMaker;
    }

    public void setIsMaker(String isMaker) {
        this.isMaker = isMaker;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public BigDecimal getConsumePoints() {
        return consumePoints;
    }

    public void setConsumePoints(BigDecimal consumePoints) {
        this.consumePoints = consumePoints;
    }

    public BigDecimal getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(BigDecimal couponNum) {
        this.couponNum = couponNum;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public BigDecimal getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(BigDecimal rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getGiftCouponse() {
        return giftCouponse;
    }

    public void setGiftCouponse(double giftCouponse) {
        this.giftCouponse = giftCouponse;
    }
}
